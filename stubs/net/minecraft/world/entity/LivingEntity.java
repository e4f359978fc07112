// Plain stand-in for Minecraft's host class of this name; see the README.
package net.minecraft.world.entity;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/** Plain stand-in for Minecraft's living entity. */
public abstract class LivingEntity extends Entity {
    private final AttributeSupplier attributes;
    private final ItemStack[] hands = {ItemStack.EMPTY, ItemStack.EMPTY};
    /** Host: the effects that commands give, by id, with their amplifiers; none wears off. */
    public final Map<Identifier, Integer> effects = new HashMap<>();
    private float health;
    public float yBodyRot;
    public float yHeadRot;
    public int deathTime;
    private LivingEntity lastHurtByMob;
    private int lastHurtByMobTimestamp;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        this.attributes = DefaultAttributes.getSupplier(type);
        if (this.attributes == null) {
            throw new IllegalStateException("No default attributes for " + type);
        }
        this.health = this.getMaxHealth();
    }

    @Override
    public void tick() {
        super.tick();
        // The game also forgets an attacker that has died; here only the 100-tick timeout clears
        // it.
        if (this.lastHurtByMob != null && this.tickCount - this.lastHurtByMobTimestamp > 100) {
            this.lastHurtByMob = null;
        }
        if (this.isDeadOrDying()) {
            if (++this.deathTime >= 20) {
                this.discard();
            }
        } else {
            this.serverAiStep();
        }
        if (!this.noPhysics) {
            this.travel();
        }
    }

    protected void serverAiStep() {
    }

    /** Moves axis by axis (Y, X, Z) against blocking blocks, then gravity and drag. */
    private void travel() {
        Vec3 d = this.getDeltaMovement();
        double[] move = {d.x, d.y, d.z};
        AABB b = this.getBoundingBox();
        double[] box = {b.minX, b.minY, b.minZ, b.maxX, b.maxY, b.maxZ};
        List<double[]> blocks = new ArrayList<>();
        for (int x = (int) Math.floor(box[0] + Math.min(0, d.x)); x <= Math.floor(box[3] + Math.max(0, d.x)); x++) {
            for (int y = (int) Math.floor(box[1] + Math.min(0, d.y)); y <= Math.floor(box[4] + Math.max(0, d.y)); y++) {
                for (int z = (int) Math.floor(box[2] + Math.min(0, d.z)); z <= Math.floor(box[5] + Math.max(0, d.z)); z++) {
                    if (this.level().getBlockState(new BlockPos(x, y, z)).blocksMotion()) {
                        blocks.add(new double[]{x, y, z, x + 1, y + 1, z + 1});
                    }
                }
            }
        }
        // The game also clips Y first but then the larger of X and Z, and steps up ledges; here X
        // always precedes Z.
        for (int axis : new int[]{1, 0, 2}) {
            for (double[] block : blocks) {
                move[axis] = clip(box, block, axis, move[axis]);
            }
            box[axis] += move[axis];
            box[axis + 3] += move[axis];
        }
        this.setPos(this.getX() + move[0], this.getY() + move[1], this.getZ() + move[2]);
        this.onGround = d.y < 0 && move[1] != d.y;
        // 0.546 is 0.91 times ordinary block friction 0.6; the game reads each block's friction,
        // so ice slides here like stone.
        double drag = this.onGround ? 0.546D : 0.91D;
        this.setDeltaMovement(move[0] != d.x ? 0 : d.x * drag, ((move[1] != d.y ? 0 : d.y) - 0.08D) * 0.98D,
                move[2] != d.z ? 0 : d.z * drag);
    }

    private static double clip(double[] box, double[] block, int axis, double move) {
        for (int i = 0; i < 3; i++) {
            if (i != axis && (box[i] >= block[i + 3] - 1.0E-7D || box[i + 3] <= block[i] + 1.0E-7D)) {
                return move;
            }
        }
        if (move > 0 && box[axis + 3] <= block[axis] + 1.0E-7D) {
            return Math.min(move, block[axis] - box[axis + 3]);
        }
        if (move < 0 && box[axis] >= block[axis + 3] - 1.0E-7D) {
            return Math.max(move, block[axis + 3] - box[axis]);
        }
        return move;
    }

    public double getAttributeValue(Holder<Attribute> attribute) {
        double value = this.attributes.getValue(attribute);
        if (attribute == Attributes.MOVEMENT_SPEED) {
            return value * Math.max(0.0D, 1.0D - 0.15D * this.effectLevel("slowness"));
        }
        // Only slowness and weakness are applied here; other effects and attribute modifiers, such
        // as speed or strength, change nothing.
        return attribute == Attributes.ATTACK_DAMAGE ? Math.max(0.0D, value - 4.0D * this.effectLevel("weakness")) : value;
    }

    /** The effect's level: its amplifier plus one, or 0 without it. */
    private int effectLevel(String effect) {
        return this.effects.getOrDefault(Identifier.withDefaultNamespace(effect), -1) + 1;
    }

    public float getHealth() {
        return this.health;
    }

    public float getMaxHealth() {
        return (float) this.getAttributeValue(Attributes.MAX_HEALTH);
    }

    public boolean isDeadOrDying() {
        return this.health <= 0.0F;
    }

    @Override
    public boolean isAlive() {
        return super.isAlive() && !this.isDeadOrDying();
    }

    @Override
    public boolean hurtServer(ServerLevel level, DamageSource source, float amount) {
        if (this.isDeadOrDying() || this.isInvulnerableTo(level, source)) {
            return false;
        }
        // Resistance takes a fifth off a level.
        float resisted = amount * (float) Math.max(0.0D, 1.0D - 0.2D * this.effectLevel("resistance"));
        // Armour, absorption and the game's short invulnerability after a hit are not applied
        // here, so repeated hits in one tick all land.
        this.health = Math.max(0.0F, this.health - resisted);
        if (source.getEntity() instanceof LivingEntity attacker) {
            this.lastHurtByMob = attacker;
            this.lastHurtByMobTimestamp = this.tickCount;
        }
        if (this.isDeadOrDying()) {
            this.dropLoot(level);
        }
        return true;
    }

    /** Dies at once, whatever protects it, as the game's kill does. */
    @Override
    public void kill(ServerLevel level) {
        if (!this.isDeadOrDying()) {
            this.health = 0.0F;
            this.dropLoot(level);
        }
    }

    /** Drops the type's loot table: item entries, optional set_count. */
    private void dropLoot(ServerLevel level) {
        Identifier id = this.getType().key.identifier();
        InputStream in = this.getType().noLootTable ? null : Thread.currentThread().getContextClassLoader()
                .getResourceAsStream("data/" + id.getNamespace() + "/loot_table/entities/" + id.getPath() + ".json");
        if (in == null) {
            return;
        }
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            for (JsonElement pool : JsonParser.parseReader(reader).getAsJsonObject().getAsJsonArray("pools")) {
                List<JsonElement> entries = pool.getAsJsonObject().getAsJsonArray("entries").asList();
                for (int roll = this.number(pool.getAsJsonObject().get("rolls")); roll > 0; roll--) {
                    // Entries are drawn with equal chance; the game honours each entry's weight,
                    // its conditions such as killed_by_player, and its other functions.
                    JsonObject entry = entries.get(this.random.nextInt(entries.size())).getAsJsonObject();
                    int count = 1;
                    for (JsonElement function : entry.has("functions") ? entry.getAsJsonArray("functions") : new JsonArray()) {
                        if (function.getAsJsonObject().get("function").getAsString().equals("minecraft:set_count")) {
                            count = this.number(function.getAsJsonObject().get("count"));
                        }
                    }
                    if (entry.get("type").getAsString().equals("minecraft:item") && count > 0) {
                        Item item = BuiltInRegistries.ITEM.getValue(Identifier.parse(entry.get("name").getAsString()));
                        level.addFreshEntity(new ItemEntity(level, this.getX(), this.getY(), this.getZ(), new ItemStack(item, count)));
                    }
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private int number(JsonElement element) {
        if (element.isJsonPrimitive()) {
            return element.getAsInt();
        }
        // An object is read as a uniform range with integer bounds; the game also has binomial and
        // other number providers.
        int min = element.getAsJsonObject().get("min").getAsInt();
        return min + this.random.nextInt(element.getAsJsonObject().get("max").getAsInt() - min + 1);
    }

    public LivingEntity getLastHurtByMob() {
        return this.lastHurtByMob;
    }

    public int getLastHurtByMobTimestamp() {
        return this.lastHurtByMobTimestamp;
    }

    public boolean canAttack(LivingEntity target) {
        return !(target instanceof Player player && (player.isCreative() || player.isSpectator()));
    }

    public float getYHeadRot() {
        return this.yHeadRot;
    }

    public void setYHeadRot(float yHeadRot) {
        this.yHeadRot = yHeadRot;
    }

    public ItemStack getItemInHand(InteractionHand hand) {
        return this.hands[hand.ordinal()];
    }

    public void setItemInHand(InteractionHand hand, ItemStack stack) {
        this.hands[hand.ordinal()] = stack;
    }

    public ItemStack getMainHandItem() {
        return this.getItemInHand(InteractionHand.MAIN_HAND);
    }

    /**
     * The game falls back to generic hurt and death sounds; both return null here.
     */
    protected SoundEvent getHurtSound(DamageSource source) {
        return null;
    }

    protected SoundEvent getDeathSound() {
        return null;
    }

    @Override
    protected void addAdditionalSaveData(ValueOutput output) {
        output.putFloat("health", this.health);
    }

    @Override
    protected void readAdditionalSaveData(ValueInput input) {
        this.health = input.getFloatOr("health", this.getMaxHealth());
    }
}
