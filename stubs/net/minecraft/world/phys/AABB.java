// Plain stand-in for Minecraft's host class of this name; see the README.
package net.minecraft.world.phys;

import net.minecraft.core.BlockPos;

/** Plain stand-in for Minecraft's axis-aligned box. */
public class AABB {
    public final double minX;
    public final double minY;
    public final double minZ;
    public final double maxX;
    public final double maxY;
    public final double maxZ;

    /**
     * Corners are kept as passed, unlike Minecraft's AABB, which takes the min and max of each
     * axis pair; here a maxX below minX gives an inverted box that contains no point.
     */
    public AABB(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
        this.minX = minX;
        this.minY = minY;
        this.minZ = minZ;
        this.maxX = maxX;
        this.maxY = maxY;
        this.maxZ = maxZ;
    }

    public AABB(BlockPos pos) {
        this(pos.getX(), pos.getY(), pos.getZ(), pos.getX() + 1, pos.getY() + 1, pos.getZ() + 1);
    }

    public static AABB ofSize(Vec3 center, double width, double height, double depth) {
        return new AABB(center.x - width / 2, center.y - height / 2, center.z - depth / 2,
                center.x + width / 2, center.y + height / 2, center.z + depth / 2);
    }

    public AABB inflate(double amount) {
        return this.inflate(amount, amount, amount);
    }

    public AABB inflate(double x, double y, double z) {
        return new AABB(this.minX - x, this.minY - y, this.minZ - z, this.maxX + x, this.maxY + y, this.maxZ + z);
    }

    public AABB move(double dx, double dy, double dz) {
        return new AABB(this.minX + dx, this.minY + dy, this.minZ + dz, this.maxX + dx, this.maxY + dy, this.maxZ + dz);
    }

    public boolean intersects(AABB other) {
        return this.minX < other.maxX && this.maxX > other.minX && this.minY < other.maxY && this.maxY > other.minY
                && this.minZ < other.maxZ && this.maxZ > other.minZ;
    }

    public boolean contains(Vec3 point) {
        return point.x >= this.minX && point.x < this.maxX && point.y >= this.minY && point.y < this.maxY
                && point.z >= this.minZ && point.z < this.maxZ;
    }

    public Vec3 getCenter() {
        return new Vec3((this.minX + this.maxX) / 2, (this.minY + this.maxY) / 2, (this.minZ + this.maxZ) / 2);
    }
}
