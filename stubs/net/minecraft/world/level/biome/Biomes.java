// Plain stand-in for Minecraft's host class of this name; see the README.
package net.minecraft.world.level.biome;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

/** Plain stand-in for Minecraft's vanilla biome keys. */
public final class Biomes {
    public static final ResourceKey<Biome> PLAINS = register("plains");
    public static final ResourceKey<Biome> FOREST = register("forest");
    public static final ResourceKey<Biome> DESERT = register("desert");
    public static final ResourceKey<Biome> TAIGA = register("taiga");
    public static final ResourceKey<Biome> DRIPSTONE_CAVES = register("dripstone_caves");
    public static final ResourceKey<Biome> LUSH_CAVES = register("lush_caves");
    public static final ResourceKey<Biome> STONY_PEAKS = register("stony_peaks");
    public static final ResourceKey<Biome> JAGGED_PEAKS = register("jagged_peaks");
    public static final ResourceKey<Biome> WINDSWEPT_HILLS = register("windswept_hills");

    private Biomes() {
    }

    public static void bootstrap() {
        // Loading this class registers its entries.
    }

    /**
     * Each key gets an empty biome in a fixed registry here; Minecraft's Biomes only creates keys,
     * and biomes load from data.
     */
    private static ResourceKey<Biome> register(String path) {
        ResourceKey<Biome> key = ResourceKey.create(Registries.BIOME, Identifier.withDefaultNamespace(path));
        Registry.register(BuiltInRegistries.BIOME, key, new Biome());
        return key;
    }
}
