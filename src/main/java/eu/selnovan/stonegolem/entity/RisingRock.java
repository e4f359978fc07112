package eu.selnovan.stonegolem.entity;

import eu.selnovan.stonegolem.config.StoneGolemBalance;
import eu.selnovan.stonegolem.registry.ModSounds;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.BlockParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.minecraft.world.phys.AABB;

/**
 * A pillar of stone that erupts from the ground:
 * <ol>
 *   <li>it rises out of the ground with a sound and a burst of particles,</li>
 *   <li>anything standing on it — player or mob — is launched high into the air,</li>
 *   <li>it holds briefly, then sinks back into the ground.</li>
 * </ol>
 * Has no physics of its own; its scale is synced to clients.
 */
public class RisingRock extends Entity {

    /** Multiplies the rock's height and radius. */
    private static final EntityDataAccessor<Float> DATA_SCALE =
            SynchedEntityData.defineId(RisingRock.class, EntityDataSerializers.FLOAT);

    /** Height / radius of a rock at scale 1.0. */
    public static final float BASE_HEIGHT = 3.5F;
    private static final float BASE_RADIUS = 0.75F;
    /** Ids of entities this rock has already launched. */
    private final Set<Integer> launched = new HashSet<>();
    /**
     * Defaults to false, so players are launched unless this is set.
     */
    private boolean sparesPlayers;

    public RisingRock(EntityType<? extends RisingRock> type, Level level) {
        super(type, level);
        // No collision, gravity or pushing, so the rock stays exactly where it was spawned.
        this.noPhysics = true;
    }

    /** When true, players are not launched by this rock. */
    public void setSparesPlayers(boolean sparesPlayers) {
        this.sparesPlayers = sparesPlayers;
    }

    public void setScale(float scale) {
        this.entityData.set(DATA_SCALE, scale);
    }

    public float getScale() {
        return this.entityData.get(DATA_SCALE);
    }

    /** Total lifetime: rise 4 -> hold 6 -> sink 30. */
    public static int lifetime() {
        return StoneGolemBalance.ROCK_RISE_TICKS + StoneGolemBalance.ROCK_HOLD_TICKS
                + StoneGolemBalance.ROCK_SINK_TICKS;
    }

    /**
     * Fraction of the rock's height currently out of the ground.
     */
    public float getEmergence(float partialTicks) {
        // partialTicks lets rendering interpolate between ticks.
        float age = this.tickCount + partialTicks;
        int rise = StoneGolemBalance.ROCK_RISE_TICKS;
        int sinkStart = rise + StoneGolemBalance.ROCK_HOLD_TICKS;
        if (age < rise) {
            return Mth.clamp(age / rise, 0.0F, 1.0F);
        }
        if (age < sinkStart) {
            return 1.0F;
        }
        // The sink eases in quadratically. At age 25, sink is 0.5, so 0.75 of the height remains.
        // At age 40 nothing remains.
        float sink = (age - sinkStart) / StoneGolemBalance.ROCK_SINK_TICKS;
        return 1.0F - Mth.clamp(sink * sink, 0.0F, 1.0F);
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        builder.define(DATA_SCALE, 1.0F);
    }

    @Override
    public void tick() {
        super.tick();
        // Clients only advance age for rendering. Sound, particles and launching run on the
        // server.
        if (!(this.level() instanceof ServerLevel level)) {
            return;
        }
        // Erupt: one sound + burst of stone as it breaks the surface.
        if (this.tickCount == 1) {
            // Bigger rocks sound deeper: scale 1 gives pitch 0.9, scale 2 gives 0.6.
            this.playSound(ModSounds.ROCK_ERUPT.get(), 1.5F, 1.2F - this.getScale() * 0.3F);
            burstParticles(level, 40);
        }
        // Launch during the rise; afterwards only occasional particle wisps, not every tick.
        if (this.tickCount <= StoneGolemBalance.ROCK_RISE_TICKS) {
            // tickCount is checked after super.tick() has advanced it, so the rise window is
            // server ticks 1 to 4.
            launchEntities(level);
        } else if (this.tickCount > StoneGolemBalance.ROCK_RISE_TICKS + StoneGolemBalance.ROCK_HOLD_TICKS
                && this.tickCount % 4 == 0) {
            // Wisps fall on ticks 12, 16, up to 40.
            burstParticles(level, 4);
        }
        if (this.tickCount >= lifetime()) {
            this.discard();
        }
    }

    /**
     * Finds entities standing on the rock during the rise window and hurls them upward. Each
     * gets yeeted at most once (tracked by entity id).
     */
    private void launchEntities(ServerLevel level) {
        // The box covers the full scaled height whatever the current emergence. At scale 1 it is
        // 1.5 wide and spans from 0.5 below the base to 3.5 above it.
        double r = BASE_RADIUS * this.getScale();
        AABB box = new AABB(this.getX() - r, this.getY() - 0.5,
                this.getZ() - r, this.getX() + r, this.getY() + BASE_HEIGHT * this.getScale(), this.getZ() + r);
        for (LivingEntity entity : level.getEntitiesOfClass(LivingEntity.class, box, this::canLaunch)) {
            // add returns false for an id already present, so an entity inside the box on several
            // rise ticks is launched only once.
            if (this.launched.add(entity.getId())) {
                double vy = entity instanceof Player ? StoneGolemBalance.ROCK_LAUNCH_VELOCITY_PLAYER : StoneGolemBalance.ROCK_LAUNCH_VELOCITY;
                // Vertical speed is replaced, not added, and horizontal speed is cut to 20%, so
                // the throw is near-vertical.
                entity.setDeltaMovement(entity.getDeltaMovement().x * 0.2, vy, entity.getDeltaMovement().z * 0.2);
                // Flags the changed velocity so it is sent to clients.
                entity.needsSync = true;
                entity.syncVelocity = true;
                // Fall distance gathered before the launch is dropped. Only the descent after the
                // throw counts.
                entity.resetFallDistance();
            }
        }
    }

    private boolean canLaunch(LivingEntity entity) {
        // Dead entities, golems and spectators are never launched.
        if (!entity.isAlive() || entity instanceof StoneGolem || entity.isSpectator()) {
            return false;
        }
        if (this.sparesPlayers && entity instanceof Player) {
            return false;
        }
        // Players who are flying are left alone.
        return !(entity instanceof Player player) || !player.getAbilities().flying;
    }

    private void burstParticles(ServerLevel level, int count) {
        // The block just under the base textures the particles. Air falls back to stone, so a
        // particle texture is always available.
        BlockState below =
                level.getBlockState(BlockPos.containing(this.getX(), this.getY() - 0.5, this.getZ()));
        if (below.isAir()) {
            below = Blocks.STONE.defaultBlockState();
        }
        double r = BASE_RADIUS * this.getScale();
        level.sendParticles(new BlockParticleOption(
                        ParticleTypes.BLOCK, below),
                this.getX(), this.getY() + 0.1, this.getZ(), count, r, 0.1, r, 0.15);
    }

    @Override
    public boolean hurtServer(ServerLevel level, DamageSource source, float amount) {
        // The rock cannot be damaged.
        return false;
    }

    @Override
    public boolean isPickable() {
        // Not pickable, so it cannot be targeted or hit directly.
        return false;
    }

    @Override
    protected void readAdditionalSaveData(ValueInput input) {
    }

    @Override
    protected void addAdditionalSaveData(ValueOutput output) {
    }
}
