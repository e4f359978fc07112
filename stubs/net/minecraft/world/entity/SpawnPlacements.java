// Plain stand-in for Minecraft's host class of this name; see the README.
package net.minecraft.world.entity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.levelgen.Heightmap;

/** Plain stand-in for Minecraft's spawn placement table. */
public final class SpawnPlacements {
    private static final Map<EntityType<?>, Data> DATA = new HashMap<>();

    private SpawnPlacements() {
    }

    public static <T extends Entity> void register(EntityType<T> type, SpawnPlacementType placement,
                                                   Heightmap.Types heightmap, SpawnPredicate<T> predicate) {
        if (DATA.containsKey(type)) {
            throw new IllegalStateException("Spawn placement already registered for " + type);
        }
        replace(type, placement, heightmap, predicate);
    }

    /** Host: overwrites the type's rule. */
    public static <T extends Entity> void replace(EntityType<T> type, SpawnPlacementType placement,
                                                  Heightmap.Types heightmap, SpawnPredicate<T> predicate) {
        DATA.put(type, new Data(placement, heightmap, predicate));
    }

    @SuppressWarnings("unchecked")
    public static <T extends Entity> boolean checkSpawnRules(EntityType<T> type, ServerLevelAccessor level,
                                                             EntitySpawnReason reason, BlockPos pos, RandomSource random) {
        Data data = DATA.get(type);
        return data == null || ((SpawnPredicate<T>) data.predicate()).test(type, level, reason, pos, random);
    }

    public static SpawnPlacementType getPlacementType(EntityType<?> type) {
        // An unregistered type throws NullPointerException here. The game returns a
        // no-restrictions placement instead.
        return DATA.get(type).placement();
    }

    public static Heightmap.Types getHeightmapType(EntityType<?> type) {
        // An unregistered type throws NullPointerException here. The game falls back to a default
        // heightmap instead.
        return DATA.get(type).heightmap();
    }

    /** A type's spawn rule. */
    public interface SpawnPredicate<T extends Entity> {
        boolean test(EntityType<T> type, ServerLevelAccessor level, EntitySpawnReason reason, BlockPos pos, RandomSource random);
    }

    private record Data(SpawnPlacementType placement, Heightmap.Types heightmap, SpawnPredicate<?> predicate) {
    }
}
