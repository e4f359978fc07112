package net.minecraft.world.level.material;

/** Plain stand-in for Minecraft's fluid state. */
public final class FluidState {
    public boolean isEmpty() {
        return true;
    }
}
