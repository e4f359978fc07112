// Plain stand-in for Minecraft's host class of this name; see the README.
package net.minecraft.world.item;

import net.minecraft.core.component.DataComponentMap;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.component.DataComponents;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.ItemLike;

/** Plain stand-in for Minecraft's item. */
public class Item implements ItemLike {
    private final DataComponentMap components;

    public Item(Properties properties) {
        this.components = properties.components;
    }

    public DataComponentMap components() {
        return this.components;
    }

    public int getDefaultMaxStackSize() {
        return this.components.get(DataComponents.MAX_STACK_SIZE);
    }

    @Override
    public Item asItem() {
        return this;
    }

    /** Plain stand-in for the item properties builder. */
    public static class Properties {
        final DataComponentMap components = new DataComponentMap();
        EntityType<?> spawnEggType;

        /**
         * Only stack size and rarity get defaults here; Minecraft's items also start with others,
         * such as empty lore and enchantments.
         */
        public Properties() {
            this.components.set(DataComponents.MAX_STACK_SIZE, 64);
            this.components.set(DataComponents.RARITY, Rarity.COMMON);
        }

        /**
         * Minecraft's properties keep this id, and the item constructor needs it; this stub drops
         * it.
         */
        public Properties setId(ResourceKey<Item> id) {
            // The registry keeps the id; the item needs none of its own.
            return this;
        }

        public Properties stacksTo(int maxStackSize) {
            return this.component(DataComponents.MAX_STACK_SIZE, maxStackSize);
        }

        public Properties rarity(Rarity rarity) {
            return this.component(DataComponents.RARITY, rarity);
        }

        public <T> Properties component(DataComponentType<T> type, T value) {
            this.components.set(type, value);
            return this;
        }

        public Properties spawnEgg(EntityType<?> type) {
            this.spawnEggType = type;
            return this;
        }
    }
}
