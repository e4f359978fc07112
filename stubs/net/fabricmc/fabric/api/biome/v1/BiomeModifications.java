// Plain stand-in for Fabric's host class of this name; see the README.
package net.fabricmc.fabric.api.biome.v1;

import java.util.function.Predicate;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.level.biome.MobSpawnSettings;

/** Plain stand-in for Fabric's biome modifications. */
public final class BiomeModifications {
    private BiomeModifications() {
    }

    public static void addSpawn(Predicate<BiomeSelectionContext> selector, MobCategory category,
                                EntityType<?> type, int weight, int min, int max) {
        BuiltInRegistries.BIOME.listElements().forEach(biome -> {
            if (selector.test(biome::is)) {
                biome.value().getMobSettings().addSpawn(category, weight, new MobSpawnSettings.SpawnerData(type, min, max));
            }
        });
    }
}
