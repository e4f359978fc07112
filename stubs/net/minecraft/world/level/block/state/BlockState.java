// Plain stand-in for Minecraft's host class of this name; see the README.
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.tags.TagKey;
import net.minecraft.tags.TagLoader;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

/** Plain stand-in for Minecraft's block state. */
public record BlockState(Block block, boolean air, boolean collision, boolean replaceable) {
    private static final FluidState NO_FLUID = new FluidState();

    public Block getBlock() {
        return this.block;
    }

    public boolean is(Block other) {
        return this.block == other;
    }

    public boolean is(TagKey<Block> tag) {
        return TagLoader.contains(tag, BuiltInRegistries.BLOCK.getKey(this.block));
    }

    public boolean isAir() {
        return this.air;
    }

    public boolean canBeReplaced() {
        return this.replaceable;
    }

    public boolean blocksMotion() {
        return this.collision;
    }

    /**
     * Only a full cube or an empty shape here; Minecraft uses each block's own shape, such as a
     * slab's half cube.
     */
    public VoxelShape getCollisionShape(BlockGetter level, BlockPos pos) {
        return this.collision ? Shapes.block() : Shapes.empty();
    }

    public FluidState getFluidState() {
        return NO_FLUID;
    }
}
