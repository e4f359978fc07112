// Plain stand-in for Minecraft's host class of this name; see the README.
package net.minecraft.world.entity.ai.goal.target;

import java.util.Comparator;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;

/** Plain stand-in for Minecraft's nearest-attackable-target goal. */
public class NearestAttackableTargetGoal<T extends LivingEntity> extends Goal {
    private final Class<T> targetType;
    private final int interval;
    private final Selector selector;
    private LivingEntity found;

    /**
     * mustSee and mustReach are ignored here. The game uses them for sight and path checks.
     */
    public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, int interval, boolean mustSee, boolean mustReach,
                                       Selector selector) {
        super(mob, Flag.TARGET);
        this.targetType = targetType;
        this.interval = interval;
        this.selector = selector;
    }

    /**
     * Continuing repeats this roll and search. Stopping leaves the target set, while the game's
     * target goals clear it.
     */
    @Override
    public boolean canUse() {
        if (this.interval > 0 && this.mob.getRandom().nextInt(this.interval) != 0) {
            return false;
        }
        double range = this.mob.getAttributeValue(Attributes.FOLLOW_RANGE);
        this.found = this.mob.level().getEntitiesOfClass(this.targetType, this.mob.getBoundingBox().inflate(range),
                e -> e != this.mob && e.isAlive() && e.distanceToSqr(this.mob) <= range * range
                        && this.selector.test(e, (ServerLevel) this.mob.level()) && this.mob.canAttack(e)).stream()
                .min(Comparator.comparingDouble(e -> e.distanceToSqr(this.mob))).orElse(null);
        return this.found != null;
    }

    @Override
    public void start() {
        this.mob.setTarget(this.found);
    }

    /** Which candidates may be targeted. */
    public interface Selector {
        boolean test(LivingEntity target, ServerLevel level);
    }
}
