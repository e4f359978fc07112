// Plain stand-in for Minecraft's host class of this name; see the README.
package net.minecraft.gametest.framework;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/** Plain stand-in for Minecraft's game test helper. */
public class GameTestHelper {
    private final ServerLevel level;
    private final BlockPos origin;
    private final List<GameTestSequence> sequences = new ArrayList<>();
    private Runnable succeedWhen;
    boolean passed;
    String lastMessage = "";

    GameTestHelper(ServerLevel level, BlockPos origin) {
        this.level = level;
        this.origin = origin;
    }

    public ServerLevel getLevel() {
        return this.level;
    }

    /**
     * This only offsets from the arena origin, whereas Minecraft's helper also applies the test
     * structure's rotation.
     */
    public BlockPos absolutePos(BlockPos pos) {
        return this.origin.offset(pos.getX(), pos.getY(), pos.getZ());
    }

    public <E extends Entity> E spawn(EntityType<E> type, BlockPos pos) {
        return this.place(type.create(this.level, EntitySpawnReason.STRUCTURE), pos);
    }

    public Player makeMockPlayer(GameType type) {
        return this.makeMockServerPlayer(type);
    }

    /** A player on the floor at the arena origin. */
    public ServerPlayer makeMockServerPlayer(GameType type) {
        return this.place(new ServerPlayer(this.level, type), BlockPos.ZERO.above());
    }

    private <E extends Entity> E place(E entity, BlockPos pos) {
        Vec3 at = Vec3.atBottomCenterOf(this.absolutePos(pos));
        entity.snapTo(at.x, at.y, at.z, 0.0F, 0.0F);
        this.level.addFreshEntity(entity);
        return entity;
    }

    public void setBlock(BlockPos pos, Block block) {
        this.level.setBlockAndUpdate(this.absolutePos(pos), block.defaultBlockState());
    }

    public GameTestSequence startSequence() {
        GameTestSequence sequence = new GameTestSequence(this);
        this.sequences.add(sequence);
        return sequence;
    }

    public void succeed() {
        this.passed = true;
    }

    public void succeedWhen(Runnable check) {
        this.succeedWhen = check;
    }

    public void assertTrue(boolean condition, String message) {
        if (!condition) {
            throw new GameTestAssertException(message);
        }
    }

    public void assertFalse(boolean condition, String message) {
        this.assertTrue(!condition, message);
    }

    public <N> void assertValueEqual(N actual, N expected, String name) {
        this.assertTrue(Objects.equals(actual, expected), "Expected " + name + " to be " + expected + ", but was " + actual);
    }

    public void assertBlockPresent(Block block, BlockPos pos) {
        Block found = this.level.getBlockState(this.absolutePos(pos)).getBlock();
        this.assertTrue(found == block, "Expected " + BuiltInRegistries.BLOCK.getKey(block) + " at " + pos
                + ", but found " + BuiltInRegistries.BLOCK.getKey(found));
    }

    public void assertItemEntityPresent(Item item, BlockPos pos, double distance) {
        Vec3 center = Vec3.atBottomCenterOf(this.absolutePos(pos));
        this.assertTrue(!this.level.getEntitiesOfClass(ItemEntity.class, new AABB(this.absolutePos(pos)).inflate(distance),
                        e -> e.getItem().is(item) && e.position().distanceToSqr(center) <= distance * distance).isEmpty(),
                "Expected " + BuiltInRegistries.ITEM.getKey(item) + " item within " + distance + " of " + pos);
    }

    /** Runs a retried check; false while it throws. */
    boolean attempt(Runnable check) {
        try {
            check.run();
            return true;
        } catch (GameTestAssertException e) {
            this.lastMessage = e.getMessage();
            return false;
        }
    }

    void tick() {
        if (this.succeedWhen != null && this.attempt(this.succeedWhen)) {
            this.passed = true;
        }
        this.sequences.forEach(GameTestSequence::tick);
    }
}
