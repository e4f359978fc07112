package eu.selnovan.stonegolem.registry;

import eu.selnovan.stonegolem.Constants;
import eu.selnovan.stonegolem.platform.Services;

import java.util.List;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.ChatFormatting;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.SpawnEggItem;
import net.minecraft.world.item.component.ItemLore;

/**
 * Items register during class initialisation through the shared register helper.
 */
public final class ModItems {

    private ModItems() {
    }

    public static void init() {
        // Entry-point hook — triggers static init, registering items with the loader.
    }

    /**
     * On Fabric, reading ModEntities.STONE_GOLEM here triggers ModEntities initialisation first, so
     * the entity type exists before the egg is built. On NeoForge the factory runs in the item
     * registry event, which is posted after the entity type event, so the holder is bound by then.
     */
    public static final Supplier<Item> STONE_GOLEM_SPAWN_EGG = register("stone_golem_spawn_egg",
            properties -> new SpawnEggItem(properties.spawnEgg(ModEntities.STONE_GOLEM.get())));

    /**
     * Capped at 16 per stack. The tooltip lore uses a translation key, so its text comes from
     * language files.
     */
    public static final Supplier<Item> GOLEM_CORE = register("golem_core",
            properties -> new Item(properties.stacksTo(16)
                    .rarity(Rarity.UNCOMMON)
                    .component(DataComponents.LORE, new ItemLore(
                            List.of(Component.translatable("item.stonegolem.golem_core.tooltip")
                                    .withStyle(ChatFormatting.GRAY, ChatFormatting.ITALIC))))));

    /**
     * setId must receive the same id that the item is registered under. Both come from
     * Constants.id(name), so they cannot drift apart.
     */
    private static Supplier<Item> register(String name, Function<Item.Properties, Item> factory) {
        ResourceKey<Item> key = ResourceKey.create(Registries.ITEM, Constants.id(name));
        return Services.REGISTRAR.register(Registries.ITEM, name, () -> factory.apply(new Item.Properties().setId(key)));
    }
}
