// Plain stand-in for Minecraft's host class of this name; see the README.
package net.minecraft.core.particles;

/** Plain stand-in for Minecraft's particle types. */
public final class ParticleTypes {
    public static final ParticleType<BlockParticleOption> BLOCK = new ParticleType<>();
    public static final ParticleType<?> EXPLOSION = new ParticleType<>();

    private ParticleTypes() {
    }
}
