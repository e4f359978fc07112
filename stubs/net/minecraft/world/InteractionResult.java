// Plain stand-in for Minecraft's host class of this name; see the README.
package net.minecraft.world;

/** Plain stand-in for Minecraft's interaction outcomes. */
public enum InteractionResult {
    SUCCESS, CONSUME, FAIL, PASS
}
