package net.minecraft.world.entity;

/** Plain stand-in for Minecraft's entity pose. */
public enum Pose {
    STANDING
}
