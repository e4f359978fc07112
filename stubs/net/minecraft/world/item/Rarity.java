// Plain stand-in for Minecraft's host class of this name; see the README.
package net.minecraft.world.item;

/** Plain stand-in for Minecraft's item rarity. */
public enum Rarity {
    COMMON, UNCOMMON, RARE, EPIC
}
