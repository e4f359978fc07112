// Plain stand-in for Minecraft's host class of this name; see the README.
package net.minecraft.util;

import java.util.Random;

/** Plain stand-in for Minecraft's random source. */
public final class RandomSource extends Random {
    private RandomSource(long seed) {
        super(seed);
    }

    public static RandomSource create() {
        return new RandomSource(System.nanoTime());
    }

    public static RandomSource create(long seed) {
        return new RandomSource(seed);
    }
}
