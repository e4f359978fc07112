// Plain stand-in for Mojang's host class of this name; see the README.
package com.mojang.datafixers.util;

/** Plain stand-in for DataFixerUpper's pair. */
public record Pair<F, S>(F first, S second) {
    public static <F, S> Pair<F, S> of(F first, S second) {
        return new Pair<>(first, second);
    }

    public F getFirst() {
        return this.first;
    }

    public S getSecond() {
        return this.second;
    }
}
