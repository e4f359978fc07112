// Plain stand-in for Fabric's host class of this name; see the README.
package net.fabricmc.fabric.api.event;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

/** Plain stand-in for Fabric's event. */
public final class Event<T> {
    private final List<T> listeners = new ArrayList<>();
    private final Class<? super T> type;
    private final Function<T[], T> invokerFactory;

    Event(Class<? super T> type, Function<T[], T> invokerFactory) {
        this.type = type;
        this.invokerFactory = invokerFactory;
    }

    public void register(T listener) {
        this.listeners.add(listener);
    }

    /** Built on each call, so listeners registered later are seen too. */
    @SuppressWarnings("unchecked")
    public T invoker() {
        return this.invokerFactory.apply(this.listeners.toArray((T[]) Array.newInstance(this.type, 0)));
    }
}
