// Plain stand-in for Minecraft's host class of this name; see the README.
package net.minecraft.core;

import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Stream;

import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

/** Plain stand-in for Minecraft's registry. */
public class Registry<T> {
    private final ResourceKey<? extends Registry<T>> key;
    private final Map<Identifier, Holder.Reference<T>> byId = new LinkedHashMap<>();
    private final Map<T, Holder.Reference<T>> byValue = new IdentityHashMap<>();

    public Registry(ResourceKey<? extends Registry<T>> key) {
        this.key = key;
    }

    public ResourceKey<? extends Registry<T>> key() {
        return this.key;
    }

    public static <T> T register(Registry<? super T> registry, Identifier id, T value) {
        registry.add(id, value);
        return value;
    }

    public static <T> T register(Registry<? super T> registry, ResourceKey<T> key, T value) {
        return register(registry, key.identifier(), value);
    }

    @SuppressWarnings("unchecked")
    private void add(Identifier id, Object value) {
        // Nothing freezes this stub, so adding after bootstrap still succeeds, whereas Minecraft's
        // registries throw once frozen.
        if (this.byId.containsKey(id)) {
            throw new IllegalStateException("Duplicate id " + id + " in " + this.key.identifier());
        }
        Holder.Reference<T> ref = new Holder.Reference<>(ResourceKey.create(this.key, id), (T) value);
        this.byId.put(id, ref);
        this.byValue.put((T) value, ref);
    }

    /**
     * A missing id gives null here, unlike Minecraft's defaulted registries such as blocks, items
     * and entity types, which give their default entry.
     */
    public T getValue(Identifier id) {
        return this.byId.containsKey(id) ? this.byId.get(id).value() : null;
    }

    public T getValue(ResourceKey<T> key) {
        return this.getValue(key.identifier());
    }

    public T getValueOrThrow(ResourceKey<T> key) {
        return this.getOrThrow(key).value();
    }

    public Identifier getKey(T value) {
        return this.getResourceKey(value).map(ResourceKey::identifier).orElse(null);
    }

    public Optional<ResourceKey<T>> getResourceKey(T value) {
        return Optional.ofNullable(this.byValue.get(value)).map(Holder.Reference::key);
    }

    public Optional<Holder.Reference<T>> get(ResourceKey<T> key) {
        return Optional.ofNullable(this.byId.get(key.identifier()));
    }

    public Holder.Reference<T> getOrThrow(ResourceKey<T> key) {
        return this.get(key).orElseThrow(() -> new IllegalStateException("Missing " + key.identifier()));
    }

    public Holder<T> wrapAsHolder(T value) {
        return this.byValue.containsKey(value) ? this.byValue.get(value) : Holder.direct(value);
    }

    public boolean containsKey(Identifier id) {
        return this.byId.containsKey(id);
    }

    public Set<Identifier> keySet() {
        return this.byId.keySet();
    }

    public Stream<T> stream() {
        return this.byId.values().stream().map(Holder.Reference::value);
    }

    public Stream<Holder.Reference<T>> listElements() {
        return this.byId.values().stream();
    }
}
