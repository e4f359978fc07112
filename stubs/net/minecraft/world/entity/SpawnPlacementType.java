// Plain stand-in for Minecraft's host class of this name; see the README.
package net.minecraft.world.entity;

/** Plain stand-in for Minecraft's kind of spawn placement. */
public interface SpawnPlacementType {
}
