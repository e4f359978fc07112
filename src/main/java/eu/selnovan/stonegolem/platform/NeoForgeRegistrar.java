package eu.selnovan.stonegolem.platform;

import eu.selnovan.stonegolem.platform.services.IRegistrar;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * NeoForge implementation of {@link IRegistrar} backed by {@link DeferredRegister}.
 *
 * <p>Each registry key gets its own {@link DeferredRegister} on first use, which is
 * registered on the mod bus right away; {@code setModBus} must therefore be called
 * before any registration runs.</p>
 */
public class NeoForgeRegistrar implements IRegistrar {
    private static IEventBus modBus;
    /**
     * Keyed by registry, with at most one DeferredRegister per registry, and it is attached to the
     * bus only once.
     */
    private static final Map<ResourceKey<?>, DeferredRegister<?>> REGISTERS = new HashMap<>();

    /** Called from the mod constructor, before any registration runs. */
    public static void setModBus(IEventBus bus) {
        modBus = bus;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public <R, T extends R> Supplier<T> register(ResourceKey<? extends Registry<R>> registryKey,
                                                 String name, Supplier<T> factory) {
        // The cast holds because the registry key fixes R. Only the first call for a key creates
        // and attaches a register, and later calls reuse it.
        DeferredRegister<R> register = (DeferredRegister<R>) REGISTERS.computeIfAbsent(registryKey, key -> {
            DeferredRegister<R> created = DeferredRegister.create(registryKey, "stonegolem");
            created.register(Objects.requireNonNull(modBus, "NeoForgeRegistrar used before the mod bus was set"));
            return created;
        });
        // The returned holder resolves only after the registry event has run, so do not call get()
        // before then.
        return register.register(name, factory);
    }
}
