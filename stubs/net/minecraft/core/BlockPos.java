// Plain stand-in for Minecraft's host class of this name; see the README.
package net.minecraft.core;

/** Plain stand-in for Minecraft's block position. */
public record BlockPos(int x, int y, int z) {
    public static final BlockPos ZERO = new BlockPos(0, 0, 0);

    public static BlockPos containing(double x, double y, double z) {
        return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    public int getX() {
        return this.x;
    }

    public int getY() {
        return this.y;
    }

    public int getZ() {
        return this.z;
    }

    public BlockPos offset(int dx, int dy, int dz) {
        return new BlockPos(this.x + dx, this.y + dy, this.z + dz);
    }

    public BlockPos above() {
        return this.above(1);
    }

    public BlockPos above(int n) {
        return this.offset(0, n, 0);
    }

    public BlockPos below() {
        return this.below(1);
    }

    public BlockPos below(int n) {
        return this.offset(0, -n, 0);
    }

    public BlockPos relative(Direction direction) {
        return this.offset(direction.getStepX(), direction.getStepY(), direction.getStepZ());
    }

    public BlockPos atY(int y) {
        return new BlockPos(this.x, y, this.z);
    }

    public double distSqr(BlockPos other) {
        double dx = this.x - other.x;
        double dy = this.y - other.y;
        double dz = this.z - other.z;
        return dx * dx + dy * dy + dz * dz;
    }

    /**
     * With no mutable variant in this stub, this returns itself; Minecraft's MutableBlockPos
     * returns a fresh copy instead.
     */
    public BlockPos immutable() {
        return this;
    }
}
