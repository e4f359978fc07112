// Plain stand-in for Minecraft's host class of this name; see the README.
package net.minecraft.core.component;

/** Plain stand-in for Minecraft's data component type. */
public final class DataComponentType<T> {
}
