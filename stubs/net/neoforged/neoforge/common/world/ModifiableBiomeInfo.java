// Plain stand-in for NeoForge's host class of this name; see the README.
package net.neoforged.neoforge.common.world;

import net.minecraft.world.level.biome.Biome;

/** Plain stand-in for NeoForge's modifiable biome info. */
public interface ModifiableBiomeInfo {
    /** Holds only the builder. */
    interface BiomeInfo {
        /** Gives biome modifiers the biome's spawn settings. */
        final class Builder {
            private final MobSpawnSettingsBuilder mobSpawnSettings;

            public Builder(Biome biome) {
                this.mobSpawnSettings = new MobSpawnSettingsBuilder(biome.getMobSettings());
            }

            public MobSpawnSettingsBuilder getMobSpawnSettings() {
                return this.mobSpawnSettings;
            }
        }
    }
}
