// Plain stand-in for Minecraft's host class of this name; see the README.
package net.minecraft.world.level.storage;

import java.util.Map;

/** Plain stand-in for Minecraft's save input. */
public class ValueInput {
    private final Map<String, Object> values;

    public ValueInput(Map<String, Object> values) {
        this.values = values;
    }

    @SuppressWarnings("unchecked")
    private <T> T get(String key, T fallback) {
        return (T) this.values.getOrDefault(key, fallback);
    }

    public boolean getBooleanOr(String key, boolean fallback) {
        return this.get(key, fallback);
    }

    public int getIntOr(String key, int fallback) {
        return this.get(key, fallback);
    }

    public float getFloatOr(String key, float fallback) {
        return this.get(key, fallback);
    }

    public double getDoubleOr(String key, double fallback) {
        return this.get(key, fallback);
    }
}
