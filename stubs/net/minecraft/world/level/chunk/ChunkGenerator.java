package net.minecraft.world.level.chunk;

import net.minecraft.core.*;
import net.minecraft.util.random.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.biome.*;

/** Plain stand-in for Minecraft's chunk generator. */
public class ChunkGenerator {
    public WeightedList<MobSpawnSettings.SpawnerData> getMobsAt(Level level, StructureManager structures,
                                                                MobCategory category, BlockPos pos) {
        return level.getBiome(pos).value().getMobSettings().getMobs(category);
    }
}
