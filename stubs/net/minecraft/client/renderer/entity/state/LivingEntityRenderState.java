// Plain stand-in for Minecraft's host class of this name; see the README.
package net.minecraft.client.renderer.entity.state;

/** Plain stand-in for Minecraft's living entity render state; angles in degrees. */
public class LivingEntityRenderState extends EntityRenderState {

    /** Head yaw relative to the body. */
    public float yRot;
    public float xRot;
    public float bodyRot;
    public float walkAnimationPos;
    public float walkAnimationSpeed;
}
