package net.minecraft.world.entity.monster;

/** Plain stand-in for Minecraft's marker of hostile mobs. */
public interface Enemy {
}
