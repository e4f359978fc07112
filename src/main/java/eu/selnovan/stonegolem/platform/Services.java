package eu.selnovan.stonegolem.platform;

import eu.selnovan.stonegolem.Constants;
import eu.selnovan.stonegolem.platform.services.IPlatformHelper;
import eu.selnovan.stonegolem.platform.services.IRegistrar;

import java.util.ServiceLoader;

/**
 * The loader's implementations of the platform services. Each loader's jar names its own classes in
 * {@code META-INF/services}, so common code reaches the running loader without referring to it.
 */
public final class Services {

    public static final IPlatformHelper PLATFORM = load(IPlatformHelper.class);
    public static final IRegistrar REGISTRAR = load(IRegistrar.class);

    private Services() {
    }

    /** Loads the single implementation of a service; a loader that ships none fails here at once. */
    private static <T> T load(Class<T> service) {
        T loaded = ServiceLoader.load(service).findFirst()
                .orElseThrow(() -> new IllegalStateException("No implementation of " + service.getName()));
        Constants.LOG.debug("Loaded {} for service {}", loaded, service);
        return loaded;
    }
}
