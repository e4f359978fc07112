// Plain stand-in for Minecraft's host class of this name; see the README.
package net.minecraft.core;

import java.util.Optional;

import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;
import net.minecraft.tags.TagLoader;

/** Plain stand-in for Minecraft's registry holder. */
public interface Holder<T> {
    T value();

    Optional<ResourceKey<T>> unwrapKey();

    default boolean is(TagKey<T> tag) {
        return this.unwrapKey().map(key -> TagLoader.contains(tag, key.identifier())).orElse(false);
    }

    default boolean is(ResourceKey<T> key) {
        return this.unwrapKey().orElse(null) == key;
    }

    static <T> Holder<T> direct(T value) {
        return new Direct<>(value);
    }

    /** A registered entry. */
    record Reference<T>(ResourceKey<T> key, T value) implements Holder<T> {
        @Override
        public Optional<ResourceKey<T>> unwrapKey() {
            return Optional.of(this.key);
        }
    }

    /** An unregistered value. */
    record Direct<T>(T value) implements Holder<T> {
        @Override
        public Optional<ResourceKey<T>> unwrapKey() {
            return Optional.empty();
        }
    }
}
