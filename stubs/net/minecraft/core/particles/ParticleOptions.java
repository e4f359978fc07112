// Plain stand-in for Minecraft's host class of this name; see the README.
package net.minecraft.core.particles;

/** Plain stand-in for Minecraft's particle options. */
public interface ParticleOptions {
}
