// Plain stand-in for Minecraft's host class of this name; see the README.
package net.minecraft.world.entity.ai.goal;

import java.util.List;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;

/** Plain stand-in for Minecraft's look-at-player goal. */
public class LookAtPlayerGoal extends Goal {
    private final Class<? extends LivingEntity> lookAtType;
    private final float lookDistance;
    private LivingEntity lookAt;

    public LookAtPlayerGoal(Mob mob, Class<? extends LivingEntity> lookAtType, float lookDistance) {
        super(mob, Flag.LOOK);
        this.lookAtType = lookAtType;
        this.lookDistance = lookDistance;
    }

    @Override
    public boolean canUse() {
        List<? extends LivingEntity> near = this.mob.level().getEntitiesOfClass(this.lookAtType,
                this.mob.getBoundingBox().inflate(this.lookDistance), e -> e != this.mob);
        // This takes the first match, not the nearest as the game does.
        this.lookAt = near.isEmpty() ? null : near.getFirst();
        // Continuing re-rolls this 2% chance, while the game keeps looking for a set time.
        return this.lookAt != null && this.mob.getRandom().nextFloat() < 0.02F;
    }

    @Override
    public void tick() {
        this.mob.getLookControl().setLookAt(this.lookAt, 10.0F, 10.0F);
    }
}
