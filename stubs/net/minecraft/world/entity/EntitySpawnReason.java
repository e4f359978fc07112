// Plain stand-in for Minecraft's host class of this name; see the README.
package net.minecraft.world.entity;

/** Plain stand-in for Minecraft's reason an entity is spawned. */
public enum EntitySpawnReason {
    NATURAL, STRUCTURE, MOB_SUMMONED, SPAWN_ITEM_USE, TRIGGERED, LOAD, COMMAND
}
