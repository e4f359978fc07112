// Plain stand-in for Minecraft's host class of this name; see the README.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

/** Plain stand-in for Minecraft's block getter. */
public interface BlockGetter {
    BlockState getBlockState(BlockPos pos);
}
