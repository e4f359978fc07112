// Plain stand-in for Minecraft's host class of this name; see the README.
package net.minecraft.world.entity;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.core.BlockPos;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/** Plain stand-in for Minecraft's entity. */
public abstract class Entity {
    private static int nextId;
    private final int id = ++nextId;
    private final EntityType<?> type;
    private final Level level;
    private final Set<String> tags = new HashSet<>();
    protected final SynchedEntityData entityData;
    protected final RandomSource random = RandomSource.create();
    public int tickCount;
    public boolean firstTick = true;
    public boolean noPhysics;
    public boolean needsSync;
    public boolean syncVelocity;
    private Vec3 position = Vec3.ZERO;
    private Vec3 deltaMovement = Vec3.ZERO;
    private float yRot;
    private float xRot;
    private EntityDimensions dimensions;
    private AABB bb;
    protected boolean onGround;
    private boolean removed;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        SynchedEntityData.Builder builder = new SynchedEntityData.Builder(this);
        this.defineSynchedData(builder);
        this.entityData = builder.build();
        this.dimensions = type.getDimensions();
        this.setPos(0.0D, 0.0D, 0.0D);
    }

    protected void defineSynchedData(SynchedEntityData.Builder builder) {
    }

    public void onSyncedDataUpdated(EntityDataAccessor<?> accessor) {
    }

    public void tick() {
        // Only counts ticks; the game's tick also runs fire, fluid, portal and other per-tick
        // checks.
        this.tickCount++;
        this.firstTick = false;
    }

    public Level level() {
        return this.level;
    }

    public EntityType<?> getType() {
        return this.type;
    }

    public int getId() {
        return this.id;
    }

    public SynchedEntityData getEntityData() {
        return this.entityData;
    }

    public RandomSource getRandom() {
        return this.random;
    }

    public Set<String> entityTags() {
        return this.tags;
    }

    public double getX() {
        return this.position.x;
    }

    public double getY() {
        return this.position.y;
    }

    public double getZ() {
        return this.position.z;
    }

    public double getEyeY() {
        return this.position.y + this.getEyeHeight();
    }

    public Vec3 position() {
        return this.position;
    }

    public BlockPos blockPosition() {
        return BlockPos.containing(this.getX(), this.getY(), this.getZ());
    }

    public void setPos(double x, double y, double z) {
        this.position = new Vec3(x, y, z);
        float w = this.dimensions.width() / 2.0F;
        this.bb = new AABB(x - w, y, z - w, x + w, y + this.dimensions.height(), z + w);
    }

    public void snapTo(double x, double y, double z, float yRot, float xRot) {
        this.setPos(x, y, z);
        this.setYRot(yRot);
        this.setXRot(xRot);
    }

    public float getYRot() {
        return this.yRot;
    }

    public void setYRot(float yRot) {
        this.yRot = yRot;
    }

    public float getXRot() {
        return this.xRot;
    }

    public void setXRot(float xRot) {
        this.xRot = xRot;
    }

    public void lookAt(EntityAnchorArgument.Anchor anchor, Vec3 target) {
        Vec3 from = new Vec3(this.getX(), anchor == EntityAnchorArgument.Anchor.EYES ? this.getEyeY() : this.getY(), this.getZ());
        Vec3 d = target.subtract(from);
        this.setYRot(yawOf(d));
        // The game wraps both angles into -180 to 180; yaw is not wrapped here, so yawOf can
        // return values down toward -270.
        this.setXRot((float) -Math.toDegrees(Math.atan2(d.y, d.horizontalDistance())));
    }

    /** Host. */
    public static float yawOf(Vec3 d) {
        return (float) Math.toDegrees(Math.atan2(d.z, d.x)) - 90.0F;
    }

    public AABB getBoundingBox() {
        return this.bb;
    }

    public float getBbWidth() {
        return this.dimensions.width();
    }

    public float getBbHeight() {
        return this.dimensions.height();
    }

    public float getEyeHeight() {
        return this.dimensions.eyeHeight();
    }

    public EntityDimensions getDefaultDimensions(Pose pose) {
        return this.type.getDimensions();
    }

    public void refreshDimensions() {
        // The game uses the entity's current pose; here the standing size is always taken.
        this.dimensions = this.getDefaultDimensions(Pose.STANDING);
        this.setPos(this.getX(), this.getY(), this.getZ());
    }

    public Vec3 getDeltaMovement() {
        return this.deltaMovement;
    }

    public void setDeltaMovement(double x, double y, double z) {
        this.deltaMovement = new Vec3(x, y, z);
    }

    public void push(double x, double y, double z) {
        this.deltaMovement = this.deltaMovement.add(x, y, z);
    }

    public boolean onGround() {
        return this.onGround;
    }

    /**
     * Does nothing here; the game zeroes the fall distance.
     */
    public void resetFallDistance() {
    }

    public BlockState getBlockStateOn() {
        return this.level.getBlockState(BlockPos.containing(this.getX(), this.getY() - 0.2D, this.getZ()));
    }

    public double distanceToSqr(Vec3 pos) {
        return this.position.distanceToSqr(pos);
    }

    public double distanceToSqr(Entity other) {
        return this.distanceToSqr(other.position());
    }

    public boolean isAlive() {
        return !this.removed;
    }

    public boolean isRemoved() {
        return this.removed;
    }

    public void discard() {
        this.removed = true;
    }

    public void kill(ServerLevel level) {
        this.discard();
    }

    public boolean isSpectator() {
        return false;
    }

    public boolean isPickable() {
        return true;
    }

    public DamageSources damageSources() {
        return this.level.damageSources();
    }

    public boolean hurtServer(ServerLevel level, DamageSource source, float amount) {
        return false;
    }

    public boolean isInvulnerableTo(ServerLevel level, DamageSource source) {
        // The game also counts the invulnerable flag, fire immunity and fall-immune types; here
        // only removal does.
        return this.removed;
    }

    public void handleEntityEvent(byte id) {
    }

    public void playSound(SoundEvent sound, float volume, float pitch) {
    }

    protected void playStepSound(BlockPos pos, BlockState state) {
    }

    public void gameEvent(GameEvent event) {
    }

    public void saveWithoutId(ValueOutput output) {
        // The game writes position as a Pos list alongside motion, rotation and many more fields;
        // here only x, y and z doubles are stored.
        output.putDouble("x", this.getX());
        output.putDouble("y", this.getY());
        output.putDouble("z", this.getZ());
        this.addAdditionalSaveData(output);
    }

    public void load(ValueInput input) {
        this.setPos(input.getDoubleOr("x", 0.0D), input.getDoubleOr("y", 0.0D), input.getDoubleOr("z", 0.0D));
        this.readAdditionalSaveData(input);
    }

    protected void addAdditionalSaveData(ValueOutput output) {
    }

    protected void readAdditionalSaveData(ValueInput input) {
    }
}
