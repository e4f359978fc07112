// Plain stand-in for Minecraft's host class of this name; see the README.
package net.minecraft.core.particles;

import net.minecraft.world.level.block.state.BlockState;

/** Plain stand-in for Minecraft's block particle options. */
public record BlockParticleOption(ParticleType<BlockParticleOption> type, BlockState state) implements ParticleOptions {
}
