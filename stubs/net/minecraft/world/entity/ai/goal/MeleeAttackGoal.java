// Plain stand-in for Minecraft's host class of this name; see the README.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;

/** Plain stand-in for Minecraft's melee goal. */
public class MeleeAttackGoal extends Goal {
    private final double speedModifier;
    private int cooldown;

    /**
     * followingTargetEvenIfNotSeen is ignored here, unlike the game.
     */
    public MeleeAttackGoal(PathfinderMob mob, double speedModifier, boolean followingTargetEvenIfNotSeen) {
        super(mob, Flag.MOVE, Flag.LOOK);
        this.speedModifier = speedModifier;
    }

    @Override
    public boolean canUse() {
        LivingEntity target = this.mob.getTarget();
        return target != null && target.isAlive();
    }

    @Override
    public void tick() {
        LivingEntity target = this.mob.getTarget();
        this.mob.getLookControl().setLookAt(target, 30.0F, 30.0F);
        this.mob.getNavigation().moveTo(target, this.speedModifier);
        if (this.cooldown > 0) {
            this.cooldown--;
        } else if (this.mob.isWithinMeleeAttackRange(target)) {
            this.cooldown = 20;
            this.mob.doHurtTarget((ServerLevel) this.mob.level(), target);
        }
    }
}
