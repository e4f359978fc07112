// Plain stand-in for Minecraft's host class of this name; see the README.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.phys.Vec3;

/** Plain stand-in for Minecraft's navigation. */
public class PathNavigation {
    private final Mob mob;
    private Vec3 target;
    private double speedModifier;

    public PathNavigation(Mob mob) {
        this.mob = mob;
    }

    public boolean moveTo(Entity entity, double speedModifier) {
        return this.moveTo(entity.getX(), entity.getY(), entity.getZ(), speedModifier);
    }

    public boolean moveTo(double x, double y, double z, double speedModifier) {
        this.target = new Vec3(x, y, z);
        this.speedModifier = speedModifier;
        // This always returns true. The game returns false when no path is found.
        return true;
    }

    public void stop() {
        this.target = null;
    }

    public void tick() {
        if (this.target == null) {
            return;
        }
        Vec3 d = this.target.subtract(this.mob.position());
        if (d.horizontalDistanceSqr() < 0.25D) {
            this.target = null;
            return;
        }
        // The mob steers straight at the target, with no path-finding around blocks.
        Vec3 step = new Vec3(d.x, 0.0D, d.z).normalize()
                .scale(this.mob.getAttributeValue(Attributes.MOVEMENT_SPEED) * this.speedModifier);
        this.mob.setDeltaMovement(step.x, this.mob.getDeltaMovement().y, step.z);
        this.mob.setYRot(Entity.yawOf(d));
        this.mob.yBodyRot = this.mob.getYRot();
    }
}
