/*
 * Registers values eagerly into vanilla registries: the target registry is looked up by key, the
 * factory runs at once, and a supplier returns that same instance.
 */
package eu.selnovan.stonegolem.platform;

import eu.selnovan.stonegolem.Constants;
import eu.selnovan.stonegolem.platform.services.IRegistrar;

import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;

/** Fabric implementation of {@link IRegistrar}, backed by vanilla's {@link Registry#register}. */
public class FabricRegistrar implements IRegistrar {

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public <R, T extends R> Supplier<T> register(ResourceKey<? extends Registry<R>> registryKey, String name, Supplier<T> factory) {
        // The raw casts bridge the wildcard key to the root lookup; an unknown registry key throws
        // here.
        Registry<R> registry = (Registry<R>) BuiltInRegistries.REGISTRY.getValueOrThrow((ResourceKey) registryKey);
        // Because the factory runs now, anything it reads must already be registered.
        T value = Registry.register(registry, Constants.id(name), factory.get());
        return () -> value;
    }
}
