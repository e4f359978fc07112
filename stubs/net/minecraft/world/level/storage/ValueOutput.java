// Plain stand-in for Minecraft's host class of this name; see the README.
package net.minecraft.world.level.storage;

import java.util.HashMap;
import java.util.Map;

/** Plain stand-in for Minecraft's save output. */
public class ValueOutput {
    private final Map<String, Object> values = new HashMap<>();

    public void putBoolean(String key, boolean value) {
        this.values.put(key, value);
    }

    public void putInt(String key, int value) {
        this.values.put(key, value);
    }

    public void putFloat(String key, float value) {
        this.values.put(key, value);
    }

    public void putDouble(String key, double value) {
        this.values.put(key, value);
    }

    public ValueInput asInput() {
        return new ValueInput(this.values);
    }
}
