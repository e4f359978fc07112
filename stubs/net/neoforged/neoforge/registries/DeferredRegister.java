// Plain stand-in for NeoForge's host class of this name; see the README.
package net.neoforged.neoforge.registries;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.neoforged.bus.api.IEventBus;

/** Plain stand-in for NeoForge's deferred register. */
public final class DeferredRegister<T> {
    private final ResourceKey<? extends Registry<T>> registryKey;
    private final String namespace;
    private final List<Consumer<Registry<T>>> entries = new ArrayList<>();

    private DeferredRegister(ResourceKey<? extends Registry<T>> registryKey, String namespace) {
        this.registryKey = registryKey;
        this.namespace = namespace;
    }

    public static <T> DeferredRegister<T> create(ResourceKey<? extends Registry<T>> registryKey, String namespace) {
        return new DeferredRegister<>(registryKey, namespace);
    }

    /**
     * Unlike NeoForge, a name already used is not rejected here, and an entry added after its
     * RegisterEvent is never bound, so its holder's get() keeps throwing.
     */
    public <I extends T> DeferredHolder<T, I> register(String name, Supplier<? extends I> supplier) {
        Identifier id = Identifier.fromNamespaceAndPath(this.namespace, name);
        DeferredHolder<T, I> holder = new DeferredHolder<>(id);
        this.entries.add(registry -> holder.bind(Registry.register(registry, id, supplier.get())));
        return holder;
    }

    public void register(IEventBus bus) {
        bus.addListener(RegisterEvent.class, this::onRegister);
    }

    @SuppressWarnings("unchecked")
    private void onRegister(RegisterEvent event) {
        if (event.getRegistry().key().equals(this.registryKey)) {
            for (Consumer<Registry<T>> entry : this.entries) {
                entry.accept((Registry<T>) event.getRegistry());
            }
        }
    }
}
