// Plain stand-in for Minecraft's host class of this name; see the README.
package net.minecraft.network.syncher;

/** Plain stand-in for Minecraft's synced data key. */
public record EntityDataAccessor<T>(int id) {
}
