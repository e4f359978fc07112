// Plain stand-in for Minecraft's host class of this name; see the README.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.Mob;

/** Plain stand-in for Minecraft's random look goal. */
public class RandomLookAroundGoal extends Goal {

    public RandomLookAroundGoal(Mob mob) {
        super(mob, Flag.MOVE, Flag.LOOK);
    }

    @Override
    public boolean canUse() {
        return this.mob.getRandom().nextFloat() < 0.02F;
    }

    @Override
    public void start() {
        double angle = Math.PI * 2.0D * this.mob.getRandom().nextDouble();
        this.mob.getLookControl().setLookAt(this.mob.getX() + Math.cos(angle), this.mob.getEyeY(), this.mob.getZ() + Math.sin(angle));
    }
}
