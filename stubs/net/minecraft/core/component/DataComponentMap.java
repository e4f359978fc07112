// Plain stand-in for Minecraft's host class of this name; see the README.
package net.minecraft.core.component;

import java.util.HashMap;
import java.util.Map;

/** Plain stand-in for Minecraft's data component map. */
public final class DataComponentMap {
    private final Map<DataComponentType<?>, Object> values = new HashMap<>();

    @SuppressWarnings("unchecked")
    public <T> T get(DataComponentType<? extends T> type) {
        return (T) this.values.get(type);
    }

    public <T> void set(DataComponentType<T> type, T value) {
        this.values.put(type, value);
    }
}
