// Plain stand-in for Minecraft's host class of this name; see the README.
package net.minecraft.world.phys.shapes;

/** Plain stand-in for Minecraft's voxel shape. */
public final class VoxelShape {
    private final boolean empty;

    VoxelShape(boolean empty) {
        this.empty = empty;
    }

    public boolean isEmpty() {
        return this.empty;
    }
}
