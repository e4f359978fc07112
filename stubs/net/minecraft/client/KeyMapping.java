package net.minecraft.client;

/** Plain stand-in for Minecraft's key binding. */
public class KeyMapping {
}
