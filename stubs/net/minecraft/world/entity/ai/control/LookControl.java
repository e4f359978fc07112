// Plain stand-in for Minecraft's host class of this name; see the README.
package net.minecraft.world.entity.ai.control;

import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.phys.Vec3;

/** Plain stand-in for Minecraft's look control. */
public class LookControl {
    private final Mob mob;

    public LookControl(Mob mob) {
        this.mob = mob;
    }

    public void setLookAt(Entity entity, float yMaxRotSpeed, float xMaxRotAngle) {
        this.setLookAt(entity.getX(), entity.getEyeY(), entity.getZ());
    }

    /** Turns the head (yHeadRot, xRot), not the body. */
    public void setLookAt(double x, double y, double z) {
        float yRot = this.mob.getYRot();
        this.mob.lookAt(EntityAnchorArgument.Anchor.EYES, new Vec3(x, y, z));
        this.mob.setYHeadRot(this.mob.getYRot());
        this.mob.setYRot(yRot);
    }
}
