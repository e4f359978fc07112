package net.minecraft.core.component;

/** Plain stand-in for Minecraft's data component type. */
public final class DataComponentType<T> {
}
