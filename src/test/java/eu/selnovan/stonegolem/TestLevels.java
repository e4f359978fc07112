package eu.selnovan.stonegolem;

import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;

/** The tests' own scenes: a fresh level on a start's server with a stone floor at y 0. */
public final class TestLevels {

    private TestLevels() {
    }

    /** A level the server ticks, floored with stone from -radius to radius around the origin. */
    public static ServerLevel stoneFloor(MinecraftServer server, int radius) {
        ServerLevel level = new ServerLevel(server);
        server.addLevel(level);
        for (int x = -radius; x <= radius; x++) {
            for (int z = -radius; z <= radius; z++) {
                level.setBlockAndUpdate(new BlockPos(x, 0, z), Blocks.STONE.defaultBlockState());
            }
        }
        return level;
    }

    /** Creates an entity standing on the floor at the bottom centre of block (x, 1, z). */
    public static <T extends Entity> T spawn(Level level, EntityType<T> type, int x, int z) {
        T entity = type.create(level, EntitySpawnReason.TRIGGERED);
        entity.snapTo(x + 0.5D, 1.0D, z + 0.5D, 0.0F, 0.0F);
        level.addFreshEntity(entity);
        return entity;
    }
}
