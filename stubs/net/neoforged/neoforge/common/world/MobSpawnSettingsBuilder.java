// Plain stand-in for NeoForge's host class of this name; see the README.
package net.neoforged.neoforge.common.world;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.biome.MobSpawnSettings;

/** Plain stand-in for NeoForge's spawn settings builder. */
public final class MobSpawnSettingsBuilder {
    private final MobSpawnSettings settings;

    MobSpawnSettingsBuilder(MobSpawnSettings settings) {
        this.settings = settings;
    }

    public void addSpawn(EntityType<?> type, int weight, int min, int max) {
        this.settings.addSpawn(type.getCategory(), weight, new MobSpawnSettings.SpawnerData(type, min, max));
    }
}
