// Plain stand-in for Minecraft's host class of this name; see the README.
package net.minecraft.core;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;

/** Plain stand-in for Minecraft's registry access. */
public final class RegistryAccess {
    public static final RegistryAccess BUILT_IN = new RegistryAccess();

    private RegistryAccess() {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public <T> Registry<T> lookupOrThrow(ResourceKey<? extends Registry<T>> key) {
        return (Registry<T>) BuiltInRegistries.REGISTRY.getValueOrThrow((ResourceKey) key);
    }
}
