// Plain stand-in for Minecraft's host class of this name; see the README.
package net.minecraft.client.model.geom;

import net.minecraft.resources.Identifier;

/** Plain stand-in for Minecraft's model layer location. */
public record ModelLayerLocation(Identifier model, String layer) {
}
