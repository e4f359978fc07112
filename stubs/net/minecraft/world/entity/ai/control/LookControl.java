package net.minecraft.world.entity.ai.control;

import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.world.entity.*;
import net.minecraft.world.phys.Vec3;

/** Plain stand-in for Minecraft's look control. */
public class LookControl {
    private final Mob mob;
    private Vec3 wanted;

    public LookControl(Mob mob) {
        this.mob = mob;
    }

    public void setLookAt(Entity entity, float yMaxRotSpeed, float xMaxRotAngle) {
        this.setLookAt(entity.getX(), entity.getEyeY(), entity.getZ());
    }

    public void setLookAt(double x, double y, double z) {
        this.wanted = new Vec3(x, y, z);
    }

    public void tick() {
        if (this.wanted != null) {
            float yRot = this.mob.getYRot();
            this.mob.lookAt(EntityAnchorArgument.Anchor.EYES, this.wanted);
            this.mob.setYHeadRot(this.mob.getYRot());
            this.mob.setYRot(yRot);
            this.wanted = null;
        }
    }
}
