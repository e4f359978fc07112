// Plain stand-in for Minecraft's host class of this name; see the README.
package net.minecraft.world.entity;

/** Plain stand-in for Minecraft's spawn placement kinds. */
public final class SpawnPlacementTypes {
    public static final SpawnPlacementType ON_GROUND = new SpawnPlacementType() { };

    private SpawnPlacementTypes() {
    }
}
