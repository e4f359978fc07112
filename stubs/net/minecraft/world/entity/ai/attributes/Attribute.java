// Plain stand-in for Minecraft's host class of this name; see the README.
package net.minecraft.world.entity.ai.attributes;

/** Plain stand-in for Minecraft's attribute. */
public record Attribute(String name, double defaultValue) {
}
