package eu.selnovan.stonegolem.platform.services;

import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;

/**
 * Registration indirection over the platform's registries. Registers a value under the given
 * name and returns a supplier for it.
 */
public interface IRegistrar {

    <R, T extends R> Supplier<T> register(ResourceKey<? extends Registry<R>> registryKey, String name, Supplier<T> factory);
}
