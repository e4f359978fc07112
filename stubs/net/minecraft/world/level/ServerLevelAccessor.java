// Plain stand-in for Minecraft's host class of this name; see the README.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.levelgen.Heightmap;

/** Plain stand-in for Minecraft's server level accessor. */
public interface ServerLevelAccessor extends BlockGetter {
    int getHeight(Heightmap.Types type, int x, int z);

    Holder<Biome> getBiome(BlockPos pos);
}
