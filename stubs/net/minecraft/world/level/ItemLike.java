// Plain stand-in for Minecraft's host class of this name; see the README.
package net.minecraft.world.level;

import net.minecraft.world.item.Item;

/** Plain stand-in for Minecraft's item-like. */
public interface ItemLike {
    Item asItem();
}
