// Plain stand-in for Minecraft's host class of this name; see the README.
package net.minecraft.world.entity.monster;

/** Plain stand-in for Minecraft's marker of hostile mobs. */
public interface Enemy {
}
