// Plain stand-in for Minecraft's host class of this name; see the README.
package net.minecraft.world.level.chunk;

import net.minecraft.world.level.Level;
import net.minecraft.world.level.levelgen.Heightmap;

/** Plain stand-in for Minecraft's chunk. */
public record LevelChunk(Level level, int chunkX, int chunkZ) {
    public int getHeight(Heightmap.Types type, int x, int z) {
        return this.level.getHeight(type, this.chunkX * 16 + x, this.chunkZ * 16 + z) - 1;
    }
}
