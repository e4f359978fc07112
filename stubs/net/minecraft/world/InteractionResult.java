package net.minecraft.world;

/** Plain stand-in for Minecraft's interaction outcomes. */
public enum InteractionResult {
    SUCCESS, CONSUME, FAIL, PASS
}
