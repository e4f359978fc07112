// Plain stand-in for Minecraft's host class of this name; see the README.
package net.minecraft.world.level;

/** Plain stand-in for Minecraft's game modes. */
public enum GameType {
    SURVIVAL, CREATIVE, ADVENTURE, SPECTATOR
}
