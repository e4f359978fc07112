// Plain stand-in for Minecraft's host class of this name; see the README.
package net.minecraft.world.level.block;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.state.BlockState;

/** Plain stand-in for Minecraft's block. */
public class Block implements ItemLike {
    private final BlockState defaultState;

    public Block(Properties properties) {
        this.defaultState = new BlockState(this, properties.air, properties.collision, properties.replaceable);
    }

    public final BlockState defaultBlockState() {
        return this.defaultState;
    }

    @Override
    public Item asItem() {
        // No block-to-item table: the item is the registered BlockItem of this block.
        return BuiltInRegistries.ITEM.stream().filter(item -> item instanceof BlockItem blockItem && blockItem.getBlock() == this)
                .findFirst().orElse(Items.AIR);
    }

    /** Plain stand-in for the block properties builder. */
    public static final class Properties {
        private boolean collision = true;
        private boolean replaceable;
        private boolean air;

        private Properties() {
        }

        public static Properties of() {
            return new Properties();
        }

        public Properties noCollision() {
            this.collision = false;
            return this;
        }

        public Properties replaceable() {
            this.replaceable = true;
            return this;
        }

        public Properties air() {
            this.air = true;
            return this;
        }
    }
}
