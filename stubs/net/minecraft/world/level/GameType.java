package net.minecraft.world.level;

/** Plain stand-in for Minecraft's game modes. */
public enum GameType {
    SURVIVAL, CREATIVE, ADVENTURE, SPECTATOR
}
