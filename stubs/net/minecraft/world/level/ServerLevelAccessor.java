package net.minecraft.world.level;

import net.minecraft.core.*;
import net.minecraft.world.level.biome.*;
import net.minecraft.world.level.levelgen.*;

/** Plain stand-in for Minecraft's server level accessor. */
public interface ServerLevelAccessor extends BlockGetter {
    int getHeight(Heightmap.Types type, int x, int z);

    Holder<Biome> getBiome(BlockPos pos);
}
