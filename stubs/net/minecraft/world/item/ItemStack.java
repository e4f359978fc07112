// Plain stand-in for Minecraft's host class of this name; see the README.
package net.minecraft.world.item;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.tags.TagKey;
import net.minecraft.tags.TagLoader;
import net.minecraft.world.level.ItemLike;

/** Plain stand-in for Minecraft's item stack. */
public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(Items.AIR, 0);
    private final Item item;
    private final int count;

    public ItemStack(ItemLike item) {
        this(item, 1);
    }

    public ItemStack(ItemLike item, int count) {
        this.item = item.asItem();
        this.count = count;
    }

    public Item getItem() {
        return this.item;
    }

    public boolean isEmpty() {
        return this.item == Items.AIR || this.count <= 0;
    }

    public int getCount() {
        return this.count;
    }

    public boolean is(Item item) {
        return this.item == item;
    }

    public boolean is(TagKey<Item> tag) {
        return TagLoader.contains(tag, BuiltInRegistries.ITEM.getKey(this.item));
    }

    /**
     * Reads the item's shared components; in Minecraft each stack carries its own patched
     * component map.
     */
    public <T> T get(DataComponentType<? extends T> type) {
        return this.item.components().get(type);
    }

    public int getMaxStackSize() {
        return this.get(DataComponents.MAX_STACK_SIZE);
    }

    public Rarity getRarity() {
        return this.get(DataComponents.RARITY);
    }
}
