// Plain stand-in for Minecraft's host class of this name; see the README.
package net.minecraft.world.item;

import java.util.function.Function;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.block.Blocks;

/** Plain stand-in for Minecraft's vanilla items. */
public final class Items {
    public static final Item AIR = register("air", Item::new);
    public static final Item STONE = register("stone", p -> new BlockItem(Blocks.STONE, p));
    public static final Item COBBLESTONE = register("cobblestone", p -> new BlockItem(Blocks.COBBLESTONE, p));
    public static final Item DIAMOND_BLOCK = register("diamond_block", p -> new BlockItem(Blocks.DIAMOND_BLOCK, p));
    /**
     * Tools here only stack to one; Minecraft's also carry durability and tool or weapon
     * components.
     */
    public static final Item IRON_PICKAXE = register("iron_pickaxe", p -> new Item(p.stacksTo(1)));
    public static final Item IRON_SWORD = register("iron_sword", p -> new Item(p.stacksTo(1)));
    public static final Item DIAMOND_PICKAXE = register("diamond_pickaxe", p -> new Item(p.stacksTo(1)));
    public static final Item DIAMOND_SWORD = register("diamond_sword", p -> new Item(p.stacksTo(1)));

    private Items() {
    }

    public static void bootstrap() {
        // Loading this class registers its entries.
    }

    private static Item register(String path, Function<Item.Properties, Item> factory) {
        ResourceKey<Item> key = ResourceKey.create(Registries.ITEM, Identifier.withDefaultNamespace(path));
        return Registry.register(BuiltInRegistries.ITEM, key, factory.apply(new Item.Properties().setId(key)));
    }
}
