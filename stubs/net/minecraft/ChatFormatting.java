// Plain stand-in for Minecraft's host class of this name; see the README.
package net.minecraft;

/** Plain stand-in for Minecraft's chat colours and formats. */
public enum ChatFormatting {
    GRAY, WHITE, RED, GREEN, YELLOW, GOLD, BOLD, ITALIC, RESET
}
