// Plain stand-in for Minecraft's host class of this name; see the README.
package net.minecraft.server.level;

import net.minecraft.world.level.chunk.ChunkGenerator;

/** Plain stand-in for Minecraft's server chunk source. */
public class ServerChunkCache {
    private final ChunkGenerator generator = new ChunkGenerator();

    public ChunkGenerator getGenerator() {
        return this.generator;
    }
}
