// Plain stand-in for Minecraft's host class of this name; see the README.
package net.minecraft.util.random;

import java.util.ArrayList;
import java.util.List;

/** Plain stand-in for Minecraft's weighted list. */
public final class WeightedList<E> {
    private final List<Weighted<E>> entries = new ArrayList<>();

    public List<Weighted<E>> unwrap() {
        return this.entries;
    }

    public void add(E value, int weight) {
        this.entries.add(new Weighted<>(value, weight));
    }
}
