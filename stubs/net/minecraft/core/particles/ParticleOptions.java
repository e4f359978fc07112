package net.minecraft.core.particles;

/** Plain stand-in for Minecraft's particle options. */
public interface ParticleOptions {
}
