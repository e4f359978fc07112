// Plain stand-in for Minecraft's host class of this name; see the README.
package net.minecraft.server.level;

import com.mojang.datafixers.util.Pair;

import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.StructureManager;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.chunk.LevelChunk;

/** Plain stand-in for Minecraft's server level. */
public class ServerLevel extends Level implements ServerLevelAccessor {
    private final MinecraftServer server;
    private final ServerChunkCache chunkSource = new ServerChunkCache();
    private final StructureManager structureManager = new StructureManager();

    public ServerLevel(MinecraftServer server) {
        super(false);
        this.server = server;
    }

    public MinecraftServer getServer() {
        return this.server;
    }

    public ServerChunkCache getChunkSource() {
        return this.chunkSource;
    }

    public StructureManager structureManager() {
        return this.structureManager;
    }

    public LevelChunk getChunk(int chunkX, int chunkZ) {
        return new LevelChunk(this, chunkX, chunkZ);
    }

    public int sendParticles(ParticleOptions particle, double x, double y, double z, int count, double dx, double dy,
                             double dz, double speed) {
        // This sends nothing and returns the requested count, whereas Minecraft returns how many
        // players it sent the particles to.
        return count;
    }

    /**
     * This is empty here, whereas Minecraft sends the event to players tracking the entity.
     */
    public void broadcastEntityEvent(Entity entity, byte id) {
    }

    /** The level has one biome: here if it matches, else nowhere. */
    public Pair<BlockPos, Holder<Biome>> findClosestBiome3d(Predicate<Holder<Biome>> filter, BlockPos pos, int radius,
                                                            int horizontalStep, int verticalStep) {
        Holder<Biome> biome = this.getBiome(pos);
        return filter.test(biome) ? Pair.of(pos, biome) : null;
    }
}
