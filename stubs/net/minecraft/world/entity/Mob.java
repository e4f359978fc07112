// Plain stand-in for Minecraft's host class of this name; see the README.
package net.minecraft.world.entity;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.LookControl;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.ai.sensing.Sensing;
import net.minecraft.world.level.Level;

/** Plain stand-in for Minecraft's mob. */
public abstract class Mob extends LivingEntity {
    protected int xpReward;
    protected final GoalSelector goalSelector = new GoalSelector();
    protected final GoalSelector targetSelector = new GoalSelector();
    private final PathNavigation navigation = new PathNavigation(this);
    private final LookControl lookControl = new LookControl(this);
    private final Sensing sensing = new Sensing(this);
    private LivingEntity target;
    private boolean noAi;

    protected Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
        // Goals are registered on every level here, including client ones. The game registers them
        // only when the level is not client-side.
        this.registerGoals();
    }

    public static AttributeSupplier.Builder createMobAttributes() {
        return new AttributeSupplier.Builder();
    }

    protected void registerGoals() {
    }

    @Override
    protected void serverAiStep() {
        if (this.level().isClientSide()) {
            return;
        }
        if (this.tickCount % 5 == 0) {
            this.updateControlFlags();
        }
        if (!this.noAi) {
            this.targetSelector.tick();
            this.goalSelector.tick();
            this.navigation.tick();
            this.customServerAiStep((ServerLevel) this.level());
        }
    }

    /**
     * All three flags are always re-enabled here. The game turns them off while a mob passenger
     * controls this mob, and turns off jumping while it rides a boat.
     */
    protected void updateControlFlags() {
        this.goalSelector.enableControlFlag(Goal.Flag.MOVE);
        this.goalSelector.enableControlFlag(Goal.Flag.JUMP);
        this.goalSelector.enableControlFlag(Goal.Flag.LOOK);
    }

    protected void customServerAiStep(ServerLevel level) {
    }

    public LivingEntity getTarget() {
        return this.target;
    }

    public void setTarget(LivingEntity target) {
        this.target = target;
    }

    public PathNavigation getNavigation() {
        return this.navigation;
    }

    public LookControl getLookControl() {
        return this.lookControl;
    }

    public Sensing getSensing() {
        return this.sensing;
    }

    public void setNoAi(boolean noAi) {
        this.noAi = noAi;
    }

    /** Nothing despawns here, so persistence changes nothing. */
    public void setPersistenceRequired() {
    }

    public boolean isWithinMeleeAttackRange(LivingEntity target) {
        return this.getBoundingBox().inflate(1.0D, 0.0D, 1.0D).intersects(target.getBoundingBox());
    }

    /**
     * This stub applies only damage and the attack sound. The game's attack also applies knockback
     * and enchantment effects.
     */
    public boolean doHurtTarget(ServerLevel level, Entity target) {
        boolean hurt = target.hurtServer(level, this.damageSources().mobAttack(this),
                (float) this.getAttributeValue(Attributes.ATTACK_DAMAGE));
        if (hurt) {
            this.playAttackSound();
        }
        return hurt;
    }

    protected void playAttackSound() {
    }

    protected SoundEvent getAmbientSound() {
        return null;
    }
}
