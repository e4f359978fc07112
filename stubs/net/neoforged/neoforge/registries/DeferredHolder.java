// Plain stand-in for NeoForge's host class of this name; see the README.
package net.neoforged.neoforge.registries;

import java.util.function.Supplier;

import net.minecraft.resources.Identifier;

/** Plain stand-in for NeoForge's deferred holder. */
public final class DeferredHolder<R, T extends R> implements Supplier<T> {
    private final Identifier id;
    private T value;

    DeferredHolder(Identifier id) {
        this.id = id;
    }

    @Override
    public T get() {
        if (this.value == null) {
            throw new IllegalStateException("Registry entry not present yet: " + this.id);
        }
        return this.value;
    }

    void bind(T value) {
        this.value = value;
    }
}
