// Plain stand-in for Minecraft's host class of this name; see the README.
package net.minecraft.util.random;

/** Plain stand-in for Minecraft's weighted entry. */
public record Weighted<E>(E value, int weight) {
}
