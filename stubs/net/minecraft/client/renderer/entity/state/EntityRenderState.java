// Plain stand-in for Minecraft's host class of this name; see the README.
package net.minecraft.client.renderer.entity.state;

/** Plain stand-in for Minecraft's entity render state: what a renderer copies out of an entity. */
public class EntityRenderState {

    public double x;
    public double y;
    public double z;
    public float ageInTicks;
    public int lightCoords;
    public int outlineColor;
}
