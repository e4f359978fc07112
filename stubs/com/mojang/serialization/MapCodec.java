// Plain stand-in for Mojang's host class of this name; see the README.
package com.mojang.serialization;

/** Plain stand-in for DataFixerUpper's map codec. */
public record MapCodec<A>(A value) {
    public static <A> MapCodec<A> unit(A value) {
        return new MapCodec<>(value);
    }

    public A decode() {
        return this.value;
    }
}
