/*
 * Drives a golem mob through a synced state machine: dormant and crouched, awakening, active,
 * stomping, summoning and settling back down. Each server AI step in customServerAiStep advances a
 * per-state tick counter, counts down the stomp and summon cooldowns and resolves any queued melee
 * slam, and tickActive picks the next special attack. State changes go through setState, which
 * adds sound and a game event, or through applyState, which updates the synced byte, hitbox, tick
 * counter and goal control flags together. Clients see only the synced state and entity event 4
 * and turn them into animation states and hitbox changes. The player-created flag turns the golem
 * into a protector that spares players and hunts hostile mobs other than creepers.
 */
package eu.selnovan.stonegolem.entity;

import eu.selnovan.stonegolem.config.StoneGolemBalance;
import eu.selnovan.stonegolem.registry.ModEntities;
import eu.selnovan.stonegolem.registry.ModSounds;
import eu.selnovan.stonegolem.registry.ModTags;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.BlockParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

import org.jspecify.annotations.Nullable;

/**
 * A stone golem that sits dormant and crouched until it wakes, then fights
 * with a delayed slam, a stomp shockwave and summoned rising rocks.
 */
public class StoneGolem extends PathfinderMob {
    /**
     * Current GolemState stored as its ordinal byte and synced to clients. Saves store booleans
     * instead, so the ordinal only matters on the network, but clients and server must agree on
     * GolemState's order.
     */
    private static final EntityDataAccessor<Byte> DATA_STATE =
            SynchedEntityData.defineId(StoneGolem.class, EntityDataSerializers.BYTE);

    /**
     * Hitbox used while crouched (DORMANT or SETTLING); other states use the size registered for
     * the entity type. applyState and onSyncedDataUpdated call refreshDimensions so that a switch
     * between the two takes effect.
     */
    private static final EntityDimensions DORMANT_DIMENSIONS =
            EntityDimensions.scalable(1.8F, 3.0F).withEyeHeight(2.2F);

    /**
     * Every control flag the golem toggles. Disabling them freezes movement, looking, jumping and
     * goal targeting without removing the registered goals, so they can be turned back on later.
     */
    private static final Goal.Flag[] AI_FLAGS = {
            Goal.Flag.MOVE, Goal.Flag.LOOK, Goal.Flag.JUMP, Goal.Flag.TARGET
    };

    /**
     * Client-side animation clocks. The state-driven ones are started and stopped in
     * setupAnimationStates; the attack clock is instead restarted by entity event 4.
     */
    public final AnimationState dormantAnimationState = new AnimationState();
    public final AnimationState awakenAnimationState = new AnimationState();
    public final AnimationState settleAnimationState = new AnimationState();
    public final AnimationState stompAnimationState = new AnimationState();
    public final AnimationState attackAnimationState = new AnimationState();
    public final AnimationState summonAnimationState = new AnimationState();

    /**
     * Server AI steps spent in the current state; applyState resets it to zero, and the windup and
     * transition checks read it.
     */
    private int stateTicks;
    /**
     * Consecutive ACTIVE steps with no living target; once it reaches RETURN_TO_DORMANT_TICKS, a
     * golem that is not player-created goes to SETTLING.
     */
    private int ticksWithoutTarget;
    /**
     * Both cooldowns count down once per server AI step, and zero means the stomp or summon may
     * start again. Both are saved.
     */
    private int stompCooldown;
    private int summonCooldown;
    /**
     * Set for golems made by players. It makes them persistent, spares players from attacks,
     * stomps and rocks, enables targeting of hostile mobs and stops the golem from ever settling.
     */
    private boolean playerCreated;
    /**
     * Ground position chosen under the target when SUMMONING starts; it is cleared when the rocks
     * are raised and is never saved.
     */
    @Nullable
    private BlockPos summonPos;
    /**
     * Steps left until a queued slam lands, and the entity it was aimed at; a nonzero slamTicks
     * blocks new slams, stomps and summons.
     */
    private int slamTicks;
    @Nullable
    private LivingEntity slamTarget;

    public StoneGolem(EntityType<? extends StoneGolem> entityType, Level level) {
        super(entityType, level);
        this.xpReward = StoneGolemBalance.EXPERIENCE;
        // Start dormant, with all AI disabled until the golem wakes.
        for (Goal.Flag flag : AI_FLAGS) {
            // The Mob constructor has already registered the goals at this point. Disabling flags
            // instead of removing goals lets applyStateToAi turn them back on later.
            this.goalSelector.disableControlFlag(flag);
            this.targetSelector.disableControlFlag(flag);
        }
    }

    /**
     * Base attributes for registration. A fall damage multiplier of zero removes fall damage, and
     * an explosion knockback resistance of 1 cancels explosion knockback entirely.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Mob.createMobAttributes()
                .add(Attributes.MAX_HEALTH, StoneGolemBalance.MAX_HEALTH)
                .add(Attributes.ARMOR, StoneGolemBalance.ARMOR)
                .add(Attributes.ATTACK_DAMAGE, StoneGolemBalance.ATTACK_DAMAGE)
                .add(Attributes.ATTACK_KNOCKBACK, StoneGolemBalance.ATTACK_KNOCKBACK)
                .add(Attributes.MOVEMENT_SPEED, StoneGolemBalance.MOVEMENT_SPEED)
                .add(Attributes.KNOCKBACK_RESISTANCE, StoneGolemBalance.KNOCKBACK_RESISTANCE)
                .add(Attributes.EXPLOSION_KNOCKBACK_RESISTANCE, 1.0D)
                .add(Attributes.FOLLOW_RANGE, 24.0D)
                .add(Attributes.STEP_HEIGHT, StoneGolemBalance.STEP_HEIGHT)
                .add(Attributes.FALL_DAMAGE_MULTIPLIER, 0.0D);
    }

    /**
     * Spawns only on blocks tagged as spawnable-on: below y 40 when covered
     * from the sky, or anywhere in biomes tagged for surface spawns.
     */
    public static boolean checkStoneGolemSpawnRules(EntityType<StoneGolem> entityType,
                                                    ServerLevelAccessor level,
                                                    EntitySpawnReason spawnReason,
                                                    BlockPos pos,
                                                    RandomSource random) {
        // The block under the spawn position must carry the spawnable-on tag; this check comes
        // first and so also applies to surface biome spawns.
        if (!level.getBlockState(pos.below()).is(ModTags.Blocks.STONE_GOLEM_SPAWNABLE_ON)) {
            return false;
        }
        // Underground means below the top motion-blocking block of the column, so a cave floor
        // under a hill counts while the bottom of an open pit does not.
        boolean underground = pos.getY() < level.getHeight(
                Heightmap.Types.MOTION_BLOCKING, pos.getX(), pos.getZ());
        // Both conditions are needed. A position below the depth limit but open to the sky, or
        // covered but above it, falls through to the biome check.
        if (pos.getY() < StoneGolemBalance.UNDERGROUND_MAX_Y && underground) {
            return true;
        }
        return level.getBiome(pos).is(ModTags.Biomes.STONE_GOLEM_SURFACE_SPAWNS);
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        super.defineSynchedData(builder);
        // New golems start DORMANT, which matches the frozen AI set up in the constructor.
        builder.define(DATA_STATE, (byte) GolemState.DORMANT.ordinal());
    }

    @Override
    protected void registerGoals() {
        // The melee goal attacks through doHurtTarget, which only queues a slam. The goals at
        // priorities 5 to 7 are idle behaviour and run only after applyStateToAi re-enables the
        // goal flags.
        this.goalSelector.addGoal(1, new MeleeAttackGoal(this, 1.0D, true));
        this.goalSelector.addGoal(5, new WaterAvoidingRandomStrollGoal(this, 0.6D));
        this.goalSelector.addGoal(6, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.goalSelector.addGoal(7, new RandomLookAroundGoal(this));
        this.targetSelector.addGoal(1, new HurtByTargetGoal(this));
        // The predicate rejects every candidate unless the golem is player-created, then accepts
        // only hostile mobs that are not creepers; the argument 5 makes the goal look for
        // candidates only now and then rather than every tick.
        this.targetSelector.addGoal(2, new NearestAttackableTargetGoal<>(this, Mob.class,
                5, false, false,
                (target, level) -> this.playerCreated
                        && target instanceof Enemy
                        && !(target instanceof Creeper)));
    }

    public GolemState getState() {
        // Reads the synced byte, so it gives the same answer on the client and the server.
        return GolemState.byId(this.entityData.get(DATA_STATE));
    }

    private void setState(GolemState state) {
        // applyState does the bookkeeping. The sounds and the ENTITY_ACTION game event below are
        // added only for live transitions; save loading calls applyState directly.
        applyState(state);
        switch (state) {
            case AWAKENING -> this.playSound(ModSounds.STONE_GOLEM_AWAKEN.get(), 1.5F, 1.0F);
            case SETTLING -> this.playSound(ModSounds.STONE_GOLEM_SETTLE.get(), 1.0F, 1.0F);
            case STOMPING -> this.playSound(ModSounds.STONE_GOLEM_STOMP_WINDUP.get(), 1.5F, 1.0F);
            case SUMMONING -> this.playSound(ModSounds.STONE_GOLEM_SUMMON.get(), 1.5F, 1.0F);
            default -> {}
        }
        this.gameEvent(GameEvent.ENTITY_ACTION);
    }

    /** Switches state without sound or game event - shared with save loading. */
    private void applyState(GolemState state) {
        this.entityData.set(DATA_STATE, (byte) state.ordinal());
        // Crouched and standing states have different hitboxes, so the box is rebuilt on every
        // state change.
        this.refreshDimensions();
        // Every windup and timeout counts from this reset, so each entry into a state starts its
        // timing afresh.
        this.stateTicks = 0;
        applyStateToAi(state);
        // For states whose isAwake is false, the target and path are dropped so a settling or
        // dormant golem does not keep chasing.
        if (!state.isAwake()) {
            this.setTarget(null);
            this.getNavigation().stop();
        }
    }

    /**
     * Only ACTIVE hands the goal flags back to the vanilla logic. Every other state freezes the
     * goal selector, but awake states keep the target selector's TARGET flag, so a target survives
     * a stomp or summon.
     */
    private void applyStateToAi(GolemState state) {
        if (state == GolemState.ACTIVE) {
            // The vanilla update sets the goal selector's flags; TARGET on the target selector is
            // enabled separately because the non-awake states turn it off.
            super.updateControlFlags();
            this.targetSelector.enableControlFlag(Goal.Flag.TARGET);
        } else {
            for (Goal.Flag flag : AI_FLAGS) {
                this.goalSelector.disableControlFlag(flag);
            }
            if (!state.isAwake()) {
                this.targetSelector.disableControlFlag(Goal.Flag.TARGET);
            }
        }
    }

    @Override
    protected void updateControlFlags() {
        // Routes the base class's flag refresh through the state, so vanilla code cannot switch
        // goals back on while the golem is dormant or mid-attack.
        applyStateToAi(this.getState());
    }

    public boolean isPlayerCreated() {
        return this.playerCreated;
    }

    public void setPlayerCreated(boolean playerCreated) {
        this.playerCreated = playerCreated;
        if (playerCreated) {
            // Persistence keeps player-made golems from despawning; setting the flag back to false
            // does not clear persistence.
            this.setPersistenceRequired();
        }
    }

    @Override
    public boolean canAttack(LivingEntity target) {
        // Player-created golems never attack players.
        if (this.playerCreated && target instanceof Player) {
            return false;
        }
        return super.canAttack(target);
    }

    public boolean isDormant() {
        return this.getState() == GolemState.DORMANT;
    }

    /**
     * Starts the wake-up sequence from DORMANT or SETTLING.
     *
     * @return whether the wake-up was accepted; other states refuse
     */
    public boolean wakeUp() {
        GolemState state = this.getState();
        // SETTLING can be interrupted mid-crouch. Any other state returns false, so repeated hits
        // do not restart a wake-up already in progress.
        if (state == GolemState.DORMANT || state == GolemState.SETTLING) {
            this.setState(GolemState.AWAKENING);
            return true;
        }
        return false;
    }

    @Override
    protected void customServerAiStep(ServerLevel level) {
        // The superclass step runs first. Then the state counter and both cooldowns advance once
        // per step, before any state logic reads them.
        super.customServerAiStep(level);
        this.stateTicks++;
        if (this.stompCooldown > 0) {
            this.stompCooldown--;
        }
        if (this.summonCooldown > 0) {
            this.summonCooldown--;
        }
        // The slam is resolved before the state switch and in every state, so a pending slam still
        // lands if the golem leaves ACTIVE in the meantime.
        this.tickSlam(level);
        switch (this.getState()) {
            case AWAKENING -> {
                // The counter is incremented before this check, so AWAKENING lasts exactly
                // AWAKEN_TICKS steps. The no-target counter is cleared so the new ACTIVE state
                // gets its full grace period.
                if (this.stateTicks >= StoneGolemBalance.AWAKEN_TICKS) {
                    this.ticksWithoutTarget = 0;
                    this.setState(GolemState.ACTIVE);
                }
            }
            case SETTLING -> {
                if (this.stateTicks >= StoneGolemBalance.SETTLE_TICKS) {
                    this.setState(GolemState.DORMANT);
                }
            }
            case STOMPING -> this.tickStomp(level);
            case SUMMONING -> this.tickSummon(level);
            // Stopping navigation every step keeps a dormant golem in place even if something else
            // sets a path.
            case DORMANT -> this.getNavigation().stop();
            case ACTIVE -> this.tickActive();
        }
    }

    /**
     * Chooses the next special attack while ACTIVE. A stomp wins when it is ready and the target
     * is close; otherwise a summon starts when it is ready and the target is in the range band and
     * visible.
     */
    private void tickActive() {
        LivingEntity target = this.getTarget();
        if (target == null || !target.isAlive()) {
            // Player-created golems never settle, so they stay awake as guards. The prefix
            // increment counts this step before the comparison.
            if (!this.playerCreated && ++this.ticksWithoutTarget >= StoneGolemBalance.RETURN_TO_DORMANT_TICKS) {
                this.setState(GolemState.SETTLING);
            }
            return;
        }
        this.ticksWithoutTarget = 0;
        // Range is measured to the target's edge. For example, with a trigger range of 3 and a
        // target 0.6 wide, the stomp fires within 3.3 blocks; squared values are compared so no
        // square root is needed.
        double stompRange = StoneGolemBalance.STOMP_TRIGGER_RANGE + target.getBbWidth() / 2.0D;
        double distanceSqr = this.distanceToSqr(target);
        // No special attack starts while a slam is pending or while the golem is in the air.
        if (this.slamTicks > 0 || !this.onGround()) {
            return;
        }
        if (this.stompCooldown <= 0 && distanceSqr <= stompRange * stompRange) {
            this.setState(GolemState.STOMPING);
        } else if (this.summonCooldown <= 0
                && distanceSqr >= StoneGolemBalance.SUMMON_MIN_RANGE * StoneGolemBalance.SUMMON_MIN_RANGE
                && distanceSqr <= StoneGolemBalance.SUMMON_MAX_RANGE * StoneGolemBalance.SUMMON_MAX_RANGE
                && this.getSensing().hasLineOfSight(target)) {
            // The rocks need solid ground within five blocks under the target. If there is none,
            // the state does not change and the cooldown is not spent, so the check repeats next
            // step.
            BlockPos groundPos = findGroundBelow(this.level(), target.blockPosition());
            if (groundPos != null) {
                this.summonPos = groundPos;
                this.setState(GolemState.SUMMONING);
            }
        }
    }

    /** First position at or below {@code start}, within five blocks, that stands on a block with collision. */
    @Nullable
    private static BlockPos findGroundBelow(Level level, BlockPos start) {
        // Checks start and the four positions below it. For example, for a target whose feet are
        // at y 66 above a floor block at y 63, the search returns y 64 on the third check.
        BlockPos pos = start;
        for (int i = 0; i < 5; i++) {
            // Tests the collision shape rather than checking for air, so plants, fluids and other
            // blocks without collision are passed through.
            if (!level.getBlockState(pos.below()).getCollisionShape(level, pos.below()).isEmpty()) {
                return pos;
            }
            pos = pos.below();
        }
        // Returns null once all five levels fail, for example over a deep drop.
        return null;
    }

    /**
     * SUMMONING runs an 18-tick windup facing the target, raises the rocks on
     * tick 18 and returns to ACTIVE on tick 26.
     */
    private void tickSummon(ServerLevel level) {
        // Navigation is stopped every step so the golem stays put through windup and recovery.
        this.getNavigation().stop();
        LivingEntity target = this.getTarget();
        if (target != null && this.stateTicks < StoneGolemBalance.SUMMON_WINDUP_TICKS) {
            this.getLookControl().setLookAt(target, 30.0F, 30.0F);
        }
        // Windup telegraph: block particles at the summon position.
        if (this.summonPos != null && this.stateTicks < StoneGolemBalance.SUMMON_WINDUP_TICKS
                && this.stateTicks % 3 == 0) {
            BlockState ground = level.getBlockState(this.summonPos.below());
            level.sendParticles(new BlockParticleOption(ParticleTypes.BLOCK, ground),
                    this.summonPos.getX() + 0.5D, this.summonPos.getY() + 0.1D, this.summonPos.getZ() + 0.5D,
                    8, 0.6D, 0.05D, 0.6D, 0.05D);
        }
        // Testing for equality makes the strike happen once; later steps fall to the recovery
        // check, which returns to ACTIVE after SUMMON_RECOVERY_TICKS more steps.
        if (this.stateTicks == StoneGolemBalance.SUMMON_WINDUP_TICKS) {
            this.summonRocks(level);
        } else if (this.stateTicks >= StoneGolemBalance.SUMMON_WINDUP_TICKS + StoneGolemBalance.SUMMON_RECOVERY_TICKS) {
            this.setState(GolemState.ACTIVE);
        }
    }

    /** Strike tick: a full-size rock at the summon position, two smaller ones at random offsets around it. */
    private void summonRocks(ServerLevel level) {
        // The cooldown is set before the null check, so the summon is spent even when no position
        // is left.
        this.summonCooldown = StoneGolemBalance.SUMMON_COOLDOWN_TICKS;
        BlockPos center = this.summonPos;
        // summonPos is consumed here, so every later summon needs a fresh position from
        // tickActive.
        this.summonPos = null;
        if (center == null) {
            return;
        }
        spawnRock(level, center.getX() + 0.5D, center.getY(), center.getZ() + 0.5D, 1.0F);
        for (int i = 0; i < StoneGolemBalance.SUMMON_EXTRA_ROCKS; i++) {
            double angle = this.random.nextDouble() * Math.PI * 2.0D;
            // Extra rocks land 1.6 to 2.2 blocks horizontally from the centre of the main block,
            // in a random direction.
            double distance = 1.6D + this.random.nextDouble() * 0.6D;
            double x = center.getX() + 0.5D + Math.cos(angle) * distance;
            double z = center.getZ() + 0.5D + Math.sin(angle) * distance;
            // The search starts one block above the centre's height, so a helper rock can sit up
            // to one block higher or three blocks lower. Spots with no ground are skipped, not
            // retried.
            BlockPos helperGround = findGroundBelow(level, BlockPos.containing(x, center.getY() + 1, z));
            if (helperGround != null) {
                // Helper rocks are scaled between 0.55 and 0.70 of the main rock.
                spawnRock(level, x, helperGround.getY(), z, 0.55F + this.random.nextFloat() * 0.15F);
            }
        }
        this.gameEvent(GameEvent.ENTITY_ACTION);
    }

    private void spawnRock(ServerLevel level, double x, double y, double z, float scale) {
        // If create returns null, the rock is skipped without error.
        RisingRock rock = ModEntities.RISING_ROCK.get().create(level, EntitySpawnReason.MOB_SUMMONED);
        if (rock != null) {
            rock.setScale(scale);
            // Rocks from a player-created golem spare players, in line with the stomp and
            // targeting rules.
            rock.setSparesPlayers(this.playerCreated);
            rock.snapTo(x, y, z, this.random.nextFloat() * 360.0F, 0.0F);
            level.addFreshEntity(rock);
        }
    }

    /** Ticks until the next summon. */
    public int getSummonCooldown() {
        return this.summonCooldown;
    }

    /**
     * STOMPING runs a 15-tick windup facing the target, strikes on tick 15
     * and returns to ACTIVE on tick 21. The golem stays in place throughout.
     */
    private void tickStomp(ServerLevel level) {
        this.getNavigation().stop();
        LivingEntity target = this.getTarget();
        if (target != null && this.stateTicks < StoneGolemBalance.STOMP_WINDUP_TICKS) {
            this.getLookControl().setLookAt(target, 30.0F, 30.0F);
        }
        // Testing for equality makes the strike happen once; recovery then runs until stateTicks
        // reaches STOMP_WINDUP_TICKS plus STOMP_RECOVERY_TICKS.
        if (this.stateTicks == StoneGolemBalance.STOMP_WINDUP_TICKS) {
            this.performStomp(level);
        } else if (this.stateTicks >= StoneGolemBalance.STOMP_WINDUP_TICKS + StoneGolemBalance.STOMP_RECOVERY_TICKS) {
            this.setState(GolemState.ACTIVE);
        }
    }

    /** Strike tick: shockwave around the golem's feet that damages and knocks up everything in range. */
    private void performStomp(ServerLevel level) {
        // The cooldown starts at the strike, not when the windup began.
        this.stompCooldown = StoneGolemBalance.STOMP_COOLDOWN_TICKS;
        double radius = StoneGolemBalance.STOMP_RADIUS;
        // The box is only a coarse pre-filter: the radius is added sideways and one block up and
        // down around the golem's own box.
        AABB area = this.getBoundingBox().inflate(radius, 1.0D, radius);
        List<LivingEntity> victims = level.getEntitiesOfClass(
                LivingEntity.class, area, this::isStompVictim);
        for (LivingEntity victim : victims) {
            Vec3 offset = victim.position().subtract(this.position());
            // The real test is a horizontal circle reaching the radius plus both half-widths. For
            // example, with a radius of 3 and half-widths of 0.7 and 0.3, a victim offset 3 and
            // 2.5 on the two axes gives 15.25, within 16, and is hit.
            if (offset.horizontalDistanceSqr()
                    > (radius + this.getBbWidth() / 2.0D + victim.getBbWidth() / 2.0D)
                    * (radius + this.getBbWidth() / 2.0D + victim.getBbWidth() / 2.0D)) {
                continue;
            }
            // Knockback follows only a hit that the damage call accepted, so victims that reject
            // the damage are not launched.
            if (victim.hurtServer(level, this.damageSources().mobAttack(this), StoneGolemBalance.STOMP_DAMAGE)) {
                // Knockback resistance scales both launch components and is clamped at zero; a
                // resistance of 0.4 leaves 60 percent.
                double scale = Math.max(0.0D, 1.0D - victim.getAttributeValue(Attributes.KNOCKBACK_RESISTANCE));
                // A victim almost exactly at the golem's centre gets no outward push, which avoids
                // normalising a zero vector; it is only launched upward.
                Vec3 outward = offset.horizontalDistanceSqr() > 1.0E-4D
                        ? new Vec3(offset.x, 0.0D, offset.z).normalize() : Vec3.ZERO;
                victim.push(outward.x * StoneGolemBalance.STOMP_OUTWARD_VELOCITY * scale,
                        StoneGolemBalance.STOMP_LAUNCH_VELOCITY * scale,
                        outward.z * StoneGolemBalance.STOMP_OUTWARD_VELOCITY * scale);
            }
        }
        BlockState ground = this.getBlockStateOn();
        if (ground.isAir()) {
            // Stone stands in for the particle block when the golem is standing on air.
            ground = Blocks.STONE.defaultBlockState();
        }
        BlockParticleOption particle = new BlockParticleOption(ParticleTypes.BLOCK, ground);
        // The 120 block particles spread about half the radius each way across the ground plane.
        level.sendParticles(particle, this.getX(), this.getY() + 0.1D, this.getZ(),
                120, radius / 2.0D, 0.05D, radius / 2.0D, 0.2D);
        level.sendParticles(ParticleTypes.EXPLOSION, this.getX(), this.getY() + 0.2D, this.getZ(), 1, 0.0D, 0.0D, 0.0D, 0.0D);
        this.playSound(ModSounds.STONE_GOLEM_STOMP.get(), 2.0F, 1.0F);
        this.gameEvent(GameEvent.HIT_GROUND);
    }

    private boolean isStompVictim(LivingEntity entity) {
        // Other stone golems are never hit, wild or player-made, so golems do not damage each
        // other.
        if (entity == this || !entity.isAlive() || entity instanceof StoneGolem) {
            return false;
        }
        // Player-created golems spare players; creative and spectator players are always spared.
        if (entity instanceof Player player) {
            return !this.playerCreated && !player.isCreative() && !player.isSpectator();
        }
        return true;
    }

    /** Ticks until the next stomp. */
    public int getStompCooldown() {
        return this.stompCooldown;
    }

    @Override
    public boolean doHurtTarget(ServerLevel level, Entity target) {
        // Called by the melee goal. It returns true to start the goal's attack cooldown even
        // though no damage is dealt yet, and it refuses non-living targets and any call while a
        // slam is pending.
        if (this.slamTicks <= 0 && target instanceof LivingEntity livingTarget) {
            this.slamTicks = StoneGolemBalance.SLAM_WINDUP_TICKS;
            this.slamTarget = livingTarget;
            // Event 4 plays the attack animation client-side; the hit
            // itself lands server-side in tickSlam a few ticks later.
            level.broadcastEntityEvent(this, (byte) 4);
            return true;
        }
        return false;
    }

    private void tickSlam(ServerLevel level) {
        // Decrements once per server AI step and fires on the step where the count reaches zero.
        if (this.slamTicks > 0 && --this.slamTicks <= 0) {
            LivingEntity target = this.slamTarget;
            this.slamTarget = null;
            // The impact point is two blocks out in front of the golem.
            Vec3 look = Vec3.directionFromRotation(0.0F, this.getYRot());
            // Subtracting 0.5 from the golem's y picks the block just under its feet level, so the
            // particles come from the ground at the impact point.
            BlockPos impact = BlockPos.containing(this.getX() + look.x * 2.0D,
                    this.getY() - 0.5D, this.getZ() + look.z * 2.0D);
            BlockState ground = level.getBlockState(impact);
            // Particles and sound play even when the slam misses.
            level.sendParticles(new BlockParticleOption(ParticleTypes.BLOCK,
                            ground.isAir() ? Blocks.STONE.defaultBlockState() : ground),
                    impact.getX() + 0.5D, impact.getY() + 1.1D, impact.getZ() + 0.5D,
                    30, 0.5D, 0.05D, 0.5D, 0.15D);
            this.playSound(ModSounds.STONE_GOLEM_SLAM.get(), 1.5F, 1.0F);
            // The target must still be alive and within melee reach when the slam lands, so
            // stepping away during the windup dodges it. super.doHurtTarget applies the normal
            // melee damage.
            if (target != null && target.isAlive() && this.isWithinMeleeAttackRange(target)
                    && super.doHurtTarget(level, target)) {
                double resistance = Math.max(0.0D, 1.0D - target.getAttributeValue(Attributes.KNOCKBACK_RESISTANCE));
                // The extra lift is purely vertical and scaled by how much knockback the target
                // does not resist.
                target.push(0.0D, StoneGolemBalance.MELEE_LIFT * resistance, 0.0D);
            }
        }
    }

    @Override
    protected void playAttackSound() {
        // The slam plays its own sound in tickSlam.
    }

    // Invulnerable while AWAKENING, except to damage that bypasses invulnerability.
    @Override
    public boolean isInvulnerableTo(ServerLevel level, DamageSource source) {
        // Returning true here makes the base damage handling reject the hit, so hits during the
        // wake-up neither hurt the golem nor restart it.
        if (this.getState() == GolemState.AWAKENING
                && !source.is(DamageTypeTags.BYPASSES_INVULNERABILITY)) {
            return true;
        }
        return super.isInvulnerableTo(level, source);
    }

    @Override
    public boolean hurtServer(ServerLevel level, DamageSource source, float amount) {
        // The multiplier is applied before the base damage handling, so armor then acts on the
        // scaled amount. For example, 8 damage with a multiplier of 1.5 goes in as 12.
        boolean hurt = super.hurtServer(level, source, amount * getDamageMultiplier(source));
        // Being hurt by a living attacker wakes the golem.
        if (hurt && this.isAlive() && source.getEntity() instanceof LivingEntity) {
            // getEntity is the responsible attacker, so a projectile fired by a living shooter
            // also wakes the golem. wakeUp does nothing when the golem is already awake.
            this.wakeUp();
        }
        return hurt;
    }

    /** Damage multiplier from tagged weapons and tagged damage types. */
    public static float getDamageMultiplier(DamageSource source) {
        ItemStack weapon = source.getWeaponItem();
        // Weapon multipliers need the direct and the causing entity to be the same, meaning a hit
        // by the attacker itself rather than by something it fired. If an item carries both tags,
        // the effective tag wins.
        if (weapon != null && !weapon.isEmpty() && source.getDirectEntity() == source.getEntity()) {
            if (weapon.is(ModTags.Items.EFFECTIVE_AGAINST_STONE_GOLEM)) {
                return StoneGolemBalance.EFFECTIVE_WEAPON_MULTIPLIER;
            }
            if (weapon.is(ModTags.Items.INEFFECTIVE_AGAINST_STONE_GOLEM)) {
                return StoneGolemBalance.INEFFECTIVE_WEAPON_MULTIPLIER;
            }
        }
        // Damage types tagged as ineffective are halved as well.
        if (source.is(ModTags.DamageTypes.INEFFECTIVE_AGAINST_STONE_GOLEM)) {
            return StoneGolemBalance.INEFFECTIVE_DAMAGE_TYPE_MULTIPLIER;
        }
        // Only one multiplier ever applies, because a tagged weapon returns before the damage type
        // is checked.
        return 1.0F;
    }

    private static boolean isCrouched(GolemState state) {
        return state == GolemState.DORMANT || state == GolemState.SETTLING;
    }

    @Override
    public EntityDimensions getDefaultDimensions(Pose pose) {
        // The crouched dimensions are scalable, so the entity's scale still applies to them.
        return isCrouched(this.getState()) ? DORMANT_DIMENSIONS : super.getDefaultDimensions(pose);
    }

    @Override
    public void onSyncedDataUpdated(EntityDataAccessor<?> accessor) {
        super.onSyncedDataUpdated(accessor);
        // Clients learn about state changes only through this sync, so their hitbox is rebuilt
        // here to match the server's.
        if (DATA_STATE.equals(accessor)) {
            this.refreshDimensions();
        }
    }

    @Override
    public void tick() {
        if (this.firstTick) {
            // Match the bounding box to the current state on the first tick.
            this.refreshDimensions();
        }
        super.tick();
        if (!this.getState().isAwake()) {
            // Keep the head still and facing forward while not awake.
            this.setYHeadRot(this.yBodyRot);
            // This runs after super.tick, so it overrides any rotation applied during this tick.
            this.setXRot(0.0F);
        }
        if (this.level().isClientSide()) {
            // Animation clocks run only on the client, driven by the synced state.
            this.setupAnimationStates();
        }
    }

    /**
     * The attack clock is not handled here because entity event 4 starts it, not a state.
     */
    private void setupAnimationStates() {
        GolemState state = this.getState();
        this.updateAnimation(this.dormantAnimationState, state == GolemState.DORMANT);
        this.updateAnimation(this.awakenAnimationState, state == GolemState.AWAKENING);
        this.updateAnimation(this.settleAnimationState, state == GolemState.SETTLING);
        this.updateAnimation(this.stompAnimationState, state == GolemState.STOMPING);
        this.updateAnimation(this.summonAnimationState, state == GolemState.SUMMONING);
    }

    private void updateAnimation(AnimationState animationState, boolean condition) {
        if (condition) {
            // startIfStopped leaves a running animation alone, so staying in a state does not
            // restart its animation every tick.
            animationState.startIfStopped(this.tickCount);
        } else {
            animationState.stop();
        }
    }

    @Override
    public void handleEntityEvent(byte id) {
        if (id == 4) {
            // Matches the event id broadcast by doHurtTarget; start restarts the animation even if
            // it is still playing.
            this.attackAnimationState.start(this.tickCount);
        } else {
            super.handleEntityEvent(id);
        }
    }

    @Nullable
    @Override
    protected SoundEvent getAmbientSound() {
        // Only an ACTIVE golem makes ambient sounds; in every other state it stays quiet.
        return this.getState() == GolemState.ACTIVE ? ModSounds.STONE_GOLEM_AMBIENT.get() : null;
    }

    @Nullable
    @Override
    protected SoundEvent getHurtSound(DamageSource source) {
        return ModSounds.STONE_GOLEM_HURT.get();
    }

    @Nullable
    @Override
    protected SoundEvent getDeathSound() {
        return ModSounds.STONE_GOLEM_DEATH.get();
    }

    @Override
    protected void playStepSound(BlockPos pos, BlockState state) {
        // The block stepped on is ignored; the golem's own step sound always plays.
        this.playSound(ModSounds.STONE_GOLEM_STEP.get(), 1.0F, 1.0F);
    }

    @Override
    protected void addAdditionalSaveData(ValueOutput output) {
        super.addAdditionalSaveData(output);
        // Only the player-created flag, a dormant flag and both cooldowns are saved, so a pending
        // summon position or slam is lost on reload.
        output.putBoolean("player_created", this.playerCreated);
        // An awakening golem is saved as awake.
        output.putBoolean("dormant", !this.getState().isAwake() && this.getState() != GolemState.AWAKENING);
        output.putInt("stomp_cooldown", this.stompCooldown);
        output.putInt("summon_cooldown", this.summonCooldown);
    }

    @Override
    protected void readAdditionalSaveData(ValueInput input) {
        super.readAdditionalSaveData(input);
        this.playerCreated = input.getBooleanOr("player_created", false);
        // Missing keys load as a wild, dormant golem. Every saved state comes back as DORMANT or
        // ACTIVE through applyState, which plays no sound and emits no game event.
        this.applyState(input.getBooleanOr("dormant", true) ? GolemState.DORMANT : GolemState.ACTIVE);
        this.stompCooldown = input.getIntOr("stomp_cooldown", 0);
        this.summonCooldown = input.getIntOr("summon_cooldown", 0);
    }
}
