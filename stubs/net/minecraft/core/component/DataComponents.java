// Plain stand-in for Minecraft's host class of this name; see the README.
package net.minecraft.core.component;

import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.component.ItemLore;

/** Plain stand-in for Minecraft's data component types. */
public final class DataComponents {
    public static final DataComponentType<ItemLore> LORE = new DataComponentType<>();
    public static final DataComponentType<Integer> MAX_STACK_SIZE = new DataComponentType<>();
    public static final DataComponentType<Rarity> RARITY = new DataComponentType<>();

    private DataComponents() {
    }
}
