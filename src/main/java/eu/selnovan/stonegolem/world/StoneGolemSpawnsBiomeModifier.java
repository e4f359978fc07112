/*
 * Adds Stone Golem spawn entries to biomes during NeoForge biome modification. The single
 * stateless INSTANCE is both the modifier and the value its unit codec decodes to. modify acts
 * only in the ADD phase and only on biomes carrying the spawn tag. There it adds one spawn entry
 * whose weight is read from StoneGolemBalance at that moment and whose group size uses the fixed
 * minimum and maximum.
 */
package eu.selnovan.stonegolem.world;

import com.mojang.serialization.MapCodec;

import eu.selnovan.stonegolem.config.StoneGolemBalance;
import eu.selnovan.stonegolem.registry.ModEntities;
import eu.selnovan.stonegolem.registry.ModTags;

import net.minecraft.core.Holder;
import net.minecraft.core.RegistryAccess;
import net.minecraft.world.level.biome.Biome;
import net.neoforged.neoforge.common.world.BiomeModifier;
import net.neoforged.neoforge.common.world.ModifiableBiomeInfo;

/**
 * Adds Stone Golem spawns to any biome tagged {@link ModTags.Biomes#SPAWNS_STONE_GOLEM}.
 */
public final class StoneGolemSpawnsBiomeModifier implements BiomeModifier {
    public static final StoneGolemSpawnsBiomeModifier INSTANCE = new StoneGolemSpawnsBiomeModifier();
    /**
     * MapCodec.unit reads no fields and always yields INSTANCE.
     */
    public static final MapCodec<StoneGolemSpawnsBiomeModifier> CODEC = MapCodec.unit(INSTANCE);

    private StoneGolemSpawnsBiomeModifier() {
    }

    @Override
    public void modify(RegistryAccess registries, Holder<Biome> biome, Phase phase,
                       ModifiableBiomeInfo.BiomeInfo.Builder builder) {
        // modify is called once per phase, so checking for ADD keeps each tagged biome to a single
        // spawn entry.
        if (phase == Phase.ADD && biome.is(ModTags.Biomes.SPAWNS_STONE_GOLEM)) {
            // Weight is read at call time from the balance settings.
            builder.getMobSpawnSettings().addSpawn(
                    ModEntities.STONE_GOLEM.get(), StoneGolemBalance.spawnWeight(),
                    StoneGolemBalance.SPAWN_MIN_GROUP, StoneGolemBalance.SPAWN_MAX_GROUP);
        }
    }

    @Override
    public MapCodec<? extends BiomeModifier> codec() {
        return CODEC;
    }
}
