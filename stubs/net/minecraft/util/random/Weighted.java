package net.minecraft.util.random;

/** Plain stand-in for Minecraft's weighted entry. */
public record Weighted<E>(E value, int weight) {
}
