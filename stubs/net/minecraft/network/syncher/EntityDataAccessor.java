package net.minecraft.network.syncher;

/** Plain stand-in for Minecraft's synced data key. */
public record EntityDataAccessor<T>(int id) {
}
