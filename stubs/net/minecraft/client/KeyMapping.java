// Plain stand-in for Minecraft's host class of this name; see the README.
package net.minecraft.client;

/** Plain stand-in for Minecraft's key binding. */
public class KeyMapping {
}
