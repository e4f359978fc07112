package eu.selnovan.stonegolem.entity;

import eu.selnovan.stonegolem.registry.ModEntities;
import eu.selnovan.stonegolem.registry.ModTags;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;

import org.jspecify.annotations.Nullable;

/**
 * Builds a player-created Stone Golem: a head block on a two-block body column with one shoulder
 * block on each side of the upper body block, along either horizontal axis. The cells beside the
 * lower body block are not part of the shape.
 */
public final class StoneGolemBuilding {

    /** One side of each horizontal axis; the shoulder opposite it is found by negating its step. */
    private static final Direction[] SHOULDER_SIDES = {Direction.EAST, Direction.SOUTH};

    private StoneGolemBuilding() {
    }

    /**
     * Every NeoForge placement arrives here, so the placed block itself is checked before the
     * shape is.
     */
    public static void onBlockPlaced(Level level, BlockPos pos) {
        if (level instanceof ServerLevel serverLevel
                && level.getBlockState(pos).is(ModTags.Blocks.STONE_GOLEM_HEAD)) {
            tryBuild(serverLevel, pos);
        }
    }

    /**
     * Consumes the shape under {@code headPos} and stands a waking golem at the column's base.
     *
     * @return the built golem, or null when the blocks do not form the shape; then nothing is removed
     */
    @Nullable
    public static StoneGolem tryBuild(ServerLevel level, BlockPos headPos) {
        BlockPos upper = headPos.below();
        BlockPos lower = upper.below();
        if (!level.getBlockState(headPos).is(ModTags.Blocks.STONE_GOLEM_HEAD)
                || !isBody(level, upper) || !isBody(level, lower)) {
            return null;
        }
        for (Direction side : SHOULDER_SIDES) {
            BlockPos shoulder = upper.relative(side);
            BlockPos otherShoulder = upper.offset(-side.getStepX(), 0, -side.getStepZ());
            if (isBody(level, shoulder) && isBody(level, otherShoulder)) {
                // The golem is created before any block is removed, so a failed creation consumes
                // nothing.
                StoneGolem golem = ModEntities.STONE_GOLEM.get().create(level, EntitySpawnReason.TRIGGERED);
                if (golem == null) {
                    return null;
                }
                for (BlockPos pos : new BlockPos[] {headPos, upper, lower, shoulder, otherShoulder}) {
                    level.setBlockAndUpdate(pos, Blocks.AIR.defaultBlockState());
                }
                golem.setPlayerCreated(true);
                golem.snapTo(lower.getX() + 0.5D, lower.getY(), lower.getZ() + 0.5D, 0.0F, 0.0F);
                level.addFreshEntity(golem);
                golem.wakeUp();
                return golem;
            }
        }
        return null;
    }

    private static boolean isBody(Level level, BlockPos pos) {
        return level.getBlockState(pos).is(ModTags.Blocks.STONE_GOLEM_BODY);
    }
}
