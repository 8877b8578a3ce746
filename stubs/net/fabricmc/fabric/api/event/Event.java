// Stand-in for Fabric API's event: listeners are kept in order and the invoker calls them all.
package net.fabricmc.fabric.api.event;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

public class Event<T> {

    private final List<T> listeners = new ArrayList<>();
    private final T invoker;

    public Event(Function<List<T>, T> invokerFactory) {
        this.invoker = invokerFactory.apply(listeners);
    }

    /**
     * Null is accepted here; Fabric's event rejects a null listener.
     */
    public void register(T listener) { listeners.add(listener); }

    public T invoker() { return invoker; }
}
