// Plain stand-in for Minecraft's host class of this name; see the README.
package net.minecraft.world.level.biome;

/** Plain stand-in for Minecraft's biome. */
public class Biome {
    private final MobSpawnSettings mobSettings = new MobSpawnSettings();

    public MobSpawnSettings getMobSettings() {
        return this.mobSettings;
    }
}
