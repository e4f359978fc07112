// Plain stand-in for Minecraft's host class of this name; see the README.
package net.minecraft.world.entity.player;

/** Plain stand-in for Minecraft's chat visibility option. */
public enum ChatVisiblity {
    FULL, SYSTEM, HIDDEN
}
