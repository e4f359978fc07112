// Plain stand-in for Minecraft's host class of this name; see the README.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.level.ItemLike;

/** Plain stand-in for Minecraft's creative tab. */
public class CreativeModeTab {
    private final List<ItemStack> displayItems = new ArrayList<>();

    public List<ItemStack> getDisplayItems() {
        return this.displayItems;
    }

    /** Plain stand-in for the tab contents output. */
    public interface Output {
        void accept(ItemStack stack);

        default void accept(ItemLike item) {
            this.accept(new ItemStack(item));
        }
    }
}
