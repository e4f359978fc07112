// Plain stand-in for Minecraft's host class of this name; see the README.
package net.minecraft.world.item;

import net.minecraft.world.level.block.Block;

/** Plain stand-in for Minecraft's block item. */
public class BlockItem extends Item {
    private final Block block;

    public BlockItem(Block block, Properties properties) {
        super(properties);
        this.block = block;
    }

    public Block getBlock() {
        return this.block;
    }
}
