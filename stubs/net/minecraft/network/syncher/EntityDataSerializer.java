package net.minecraft.network.syncher;

/** Plain stand-in for Minecraft's synced value codec. */
public interface EntityDataSerializer<T> {
}
