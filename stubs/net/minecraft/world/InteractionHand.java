// Plain stand-in for Minecraft's host class of this name; see the README.
package net.minecraft.world;

/** Plain stand-in for Minecraft's hands. */
public enum InteractionHand {
    MAIN_HAND, OFF_HAND
}
