// Plain stand-in for Minecraft's host class of this name; see the README.
package net.minecraft.world.level.levelgen;

/** Plain stand-in for Minecraft's heightmaps. */
public final class Heightmap {
    private Heightmap() {
    }

    /** The heightmap kinds; here each counts the blocks that block motion. */
    public enum Types {
        WORLD_SURFACE, OCEAN_FLOOR, MOTION_BLOCKING, MOTION_BLOCKING_NO_LEAVES
    }
}
