// Plain stand-in for Minecraft's host class of this name; see the README.
package net.minecraft.world.phys.shapes;

/** Plain stand-in for Minecraft's shape helpers. */
public final class Shapes {
    private static final VoxelShape BLOCK = new VoxelShape(false);
    private static final VoxelShape EMPTY = new VoxelShape(true);

    private Shapes() {
    }

    public static VoxelShape block() {
        return BLOCK;
    }

    public static VoxelShape empty() {
        return EMPTY;
    }
}
