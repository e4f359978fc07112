// Plain stand-in for Fabric's host class of this name; see the README.
package net.fabricmc.fabric.api.biome.v1;

import net.minecraft.tags.TagKey;
import net.minecraft.world.level.biome.Biome;

/** Plain stand-in for Fabric's biome selection context. */
public interface BiomeSelectionContext {
    boolean hasTag(TagKey<Biome> tag);
}
