// Plain stand-in for NeoForge's host class of this name; see the README.
package net.neoforged.neoforge.event.entity;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.SpawnPlacementType;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.level.levelgen.Heightmap;
import net.neoforged.bus.api.Event;

/** Plain stand-in for NeoForge's spawn placement event. */
public final class RegisterSpawnPlacementsEvent extends Event {
    /** REPLACE is the only operation here, so every registration replaces. */
    public <T extends Entity> void register(EntityType<T> type, SpawnPlacementType placement, Heightmap.Types heightmap,
                                            SpawnPlacements.SpawnPredicate<T> predicate, Operation operation) {
        SpawnPlacements.replace(type, placement, heightmap, predicate);
    }

    /** How a registration treats an existing one. */
    public enum Operation {
        REPLACE
    }
}
