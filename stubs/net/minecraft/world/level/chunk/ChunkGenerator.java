// Plain stand-in for Minecraft's host class of this name; see the README.
package net.minecraft.world.level.chunk;

import net.minecraft.core.BlockPos;
import net.minecraft.util.random.WeightedList;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.StructureManager;
import net.minecraft.world.level.biome.MobSpawnSettings;

/** Plain stand-in for Minecraft's chunk generator. */
public class ChunkGenerator {
    public WeightedList<MobSpawnSettings.SpawnerData> getMobsAt(Level level, StructureManager structures,
                                                                MobCategory category, BlockPos pos) {
        return level.getBiome(pos).value().getMobSettings().getMobs(category);
    }
}
