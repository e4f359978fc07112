// Plain stand-in for Minecraft's host class of this name; see the README.
package net.minecraft.util;

/** Plain stand-in for Minecraft's inclusive range. */
public record InclusiveRange<T>(T minInclusive, T maxInclusive) {
}
