// Plain stand-in for Minecraft's host class of this name; see the README.
package net.minecraft.world.level;

/** Plain stand-in for Minecraft's structure lookup. */
public final class StructureManager {
}
