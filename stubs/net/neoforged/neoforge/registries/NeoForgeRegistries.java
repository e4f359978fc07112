// Plain stand-in for NeoForge's host class of this name; see the README.
package net.neoforged.neoforge.registries;

import com.mojang.serialization.MapCodec;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.neoforged.neoforge.common.world.BiomeModifier;

/** Plain stand-in for NeoForge's own registries. */
public final class NeoForgeRegistries {
    public static final Registry<MapCodec<? extends BiomeModifier>> BIOME_MODIFIER_SERIALIZERS = Registry.register(
            BuiltInRegistries.REGISTRY, Keys.BIOME_MODIFIER_SERIALIZERS.identifier(), new Registry<>(Keys.BIOME_MODIFIER_SERIALIZERS));

    private NeoForgeRegistries() {
    }

    /** Host: puts NeoForge's registries into the root registry (by class initialisation). */
    public static void init() {
    }

    /** The registry keys. */
    public static final class Keys {
        public static final ResourceKey<Registry<MapCodec<? extends BiomeModifier>>> BIOME_MODIFIER_SERIALIZERS =
                ResourceKey.createRegistryKey(Identifier.fromNamespaceAndPath("neoforge", "biome_modifier_serializers"));

        private Keys() {
        }
    }
}
