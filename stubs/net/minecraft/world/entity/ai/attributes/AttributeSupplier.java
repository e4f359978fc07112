// Plain stand-in for Minecraft's host class of this name; see the README.
package net.minecraft.world.entity.ai.attributes;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.Holder;

/** Plain stand-in for Minecraft's attribute supplier. */
public final class AttributeSupplier {
    private final Map<Holder<Attribute>, Double> values;

    private AttributeSupplier(Map<Holder<Attribute>, Double> values) {
        this.values = values;
    }

    public double getValue(Holder<Attribute> attribute) {
        return this.values.getOrDefault(attribute, attribute.value().defaultValue());
    }

    /** Plain stand-in for the attribute set builder. */
    public static final class Builder {
        private final Map<Holder<Attribute>, Double> values = new HashMap<>();

        public Builder add(Holder<Attribute> attribute, double value) {
            this.values.put(attribute, value);
            return this;
        }

        public AttributeSupplier build() {
            return new AttributeSupplier(Map.copyOf(this.values));
        }
    }
}
