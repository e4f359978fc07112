// Plain stand-in for Minecraft's host class of this name; see the README.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.PathfinderMob;

/** Plain stand-in for Minecraft's stroll goal. */
public class WaterAvoidingRandomStrollGoal extends Goal {
    private final double speedModifier;

    public WaterAvoidingRandomStrollGoal(PathfinderMob mob, double speedModifier) {
        super(mob, Flag.MOVE);
        this.speedModifier = speedModifier;
    }

    @Override
    public boolean canUse() {
        return this.mob.getRandom().nextInt(120) == 0;
    }

    @Override
    public void start() {
        this.mob.getNavigation().moveTo(this.mob.getX() + this.mob.getRandom().nextInt(21) - 10, this.mob.getY(),
                this.mob.getZ() + this.mob.getRandom().nextInt(21) - 10, this.speedModifier);
    }
}
