// Plain stand-in for Minecraft's host class of this name; see the README.
package net.minecraft.world.level.block.entity;

/** Plain stand-in for Minecraft's block entity. */
public class BlockEntity {
}
