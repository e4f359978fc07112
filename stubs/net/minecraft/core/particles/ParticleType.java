// Plain stand-in for Minecraft's host class of this name; see the README.
package net.minecraft.core.particles;

/** Plain stand-in for Minecraft's particle type; a simple type is its own options. */
public class ParticleType<T extends ParticleOptions> implements ParticleOptions {
}
