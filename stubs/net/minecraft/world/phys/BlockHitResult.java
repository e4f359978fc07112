// Plain stand-in for Minecraft's host class of this name; see the README.
package net.minecraft.world.phys;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;

/** Plain stand-in for Minecraft's block hit result. */
public record BlockHitResult(Vec3 location, Direction direction, BlockPos blockPos, boolean inside) {
    public Vec3 getLocation() {
        return this.location;
    }

    public Direction getDirection() {
        return this.direction;
    }

    public BlockPos getBlockPos() {
        return this.blockPos;
    }
}
