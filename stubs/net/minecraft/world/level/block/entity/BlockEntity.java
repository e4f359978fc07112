package net.minecraft.world.level.block.entity;

/** Plain stand-in for Minecraft's block entity. */
public class BlockEntity {
}
