// Plain stand-in for Minecraft's host class of this name; see the README.
package net.minecraft.network.syncher;

/** Plain stand-in for Minecraft's synced value codec. */
public interface EntityDataSerializer<T> {
}
