// Plain stand-in for Fabric's host class of this name; see the README.
package net.fabricmc.fabric.api.event;

import java.util.function.Function;

/** Plain stand-in for Fabric's event factory. */
public final class EventFactory {
    private EventFactory() {
    }

    public static <T> Event<T> createArrayBacked(Class<? super T> type, Function<T[], T> invokerFactory) {
        return new Event<>(type, invokerFactory);
    }
}
