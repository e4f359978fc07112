// Plain stand-in for Minecraft's host class of this name; see the README.
package net.minecraft.world.level.material;

/** Plain stand-in for Minecraft's fluid state. */
public final class FluidState {
    public boolean isEmpty() {
        return true;
    }
}
