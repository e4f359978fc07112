// Plain stand-in for Minecraft's host class of this name; see the README.
package net.minecraft.world.item;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

/** Plain stand-in for Minecraft's vanilla creative tabs. */
public final class CreativeModeTabs {
    public static final ResourceKey<CreativeModeTab> SPAWN_EGGS = register("spawn_eggs");
    public static final ResourceKey<CreativeModeTab> INGREDIENTS = register("ingredients");
    public static final ResourceKey<CreativeModeTab> COMBAT = register("combat");
    public static final ResourceKey<CreativeModeTab> BUILDING_BLOCKS = register("building_blocks");

    private CreativeModeTabs() {
    }

    public static void bootstrap() {
        // Loading this class registers its entries.
    }

    private static ResourceKey<CreativeModeTab> register(String path) {
        ResourceKey<CreativeModeTab> key = ResourceKey.create(Registries.CREATIVE_MODE_TAB, Identifier.withDefaultNamespace(path));
        Registry.register(BuiltInRegistries.CREATIVE_MODE_TAB, key, new CreativeModeTab());
        return key;
    }
}
