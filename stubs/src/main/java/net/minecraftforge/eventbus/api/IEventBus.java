package net.minecraftforge.eventbus.api;

import java.io.Serializable;
import java.util.function.Consumer;

/** Stand-in for Forge's IEventBus: registers listeners and posts events to them. */
public interface IEventBus {
    /** A Class registers its static @SubscribeEvent methods, an object its instance ones. */
    void register(Object target);

    /** The event type is read from the listener itself (a method reference or lambda). */
    <T extends Event> void addListener(Listener<T> listener);

    <T extends Event> void addListener(EventPriority priority, boolean receiveCanceled, Class<T> type, Consumer<T> listener);

    /** Runs the listeners in priority order; true when the event ended up canceled. */
    boolean post(Event event);

    /** Serializable so the bus can read the listened event type back from the lambda. */
    interface Listener<T> extends Consumer<T>, Serializable {
    }
}
