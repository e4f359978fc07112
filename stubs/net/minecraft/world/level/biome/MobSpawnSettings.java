// Plain stand-in for Minecraft's host class of this name; see the README.
package net.minecraft.world.level.biome;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.util.InclusiveRange;
import net.minecraft.util.random.WeightedList;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;

/** Plain stand-in for Minecraft's mob spawn settings. */
public class MobSpawnSettings {
    private final Map<MobCategory, WeightedList<SpawnerData>> spawners = new HashMap<>();

    public WeightedList<SpawnerData> getMobs(MobCategory category) {
        return this.spawners.computeIfAbsent(category, c -> new WeightedList<>());
    }

    public void addSpawn(MobCategory category, int weight, SpawnerData data) {
        this.getMobs(category).add(data, weight);
    }

    /** Plain stand-in for a spawn entry. */
    public record SpawnerData(EntityType<?> type, InclusiveRange<Integer> count) {
        public SpawnerData(EntityType<?> type, int min, int max) {
            this(type, new InclusiveRange<>(min, max));
        }
    }
}
