package net.minecraftforge.eventbus;

import java.lang.invoke.MethodType;
import java.lang.invoke.SerializedLambda;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Consumer;

import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;

/** Stand-in for Forge's EventBus: dispatches by event class (superclasses too), by priority. */
public class EventBus implements IEventBus {
    private record Entry(Class<?> type, EventPriority priority, boolean receiveCanceled, Consumer<Event> call) {
    }

    private final List<Entry> listeners = new ArrayList<>();

    @Override
    public void register(Object target) {
        boolean statics = target instanceof Class;
        Class<?> cls = statics ? (Class<?>) target : target.getClass();
        for (Method m : cls.getDeclaredMethods()) {
            SubscribeEvent s = m.getAnnotation(SubscribeEvent.class);
            if (s == null || Modifier.isStatic(m.getModifiers()) != statics) {
                continue;
            }
            m.setAccessible(true);
            Object receiver = statics ? null : target;
            // Forge requires a listener method to take exactly one Event-typed parameter and
            // throws otherwise; this stub takes parameter 0's type without any check.
            listeners.add(new Entry(m.getParameterTypes()[0], s.priority(), s.receiveCanceled(), e -> invoke(m, receiver, e)));
        }
    }

    @Override
    public <T extends Event> void addListener(Listener<T> listener) {
        // Forge reads the event type from a plain Consumer's generics; this stub needs the
        // serializable Listener, read back through writeReplace.
        addListener(EventPriority.NORMAL, false, eventType(listener), listener);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends Event> void addListener(EventPriority priority, boolean receiveCanceled, Class<T> type, Consumer<T> listener) {
        listeners.add(new Entry(type, priority, receiveCanceled, e -> listener.accept((T) e)));
    }

    @Override
    public boolean post(Event event) {
        List<Entry> matching = listeners.stream().filter(l -> l.type.isInstance(event))
                .sorted(Comparator.comparing(Entry::priority)).toList();
        for (Entry l : matching) {
            if (!event.isCanceled() || l.receiveCanceled) {
                l.call.accept(event);
            }
        }
        return event.isCanceled();
    }

    private static void invoke(Method m, Object receiver, Event event) {
        try {
            m.invoke(receiver, event);
        } catch (InvocationTargetException e) {
            if (e.getCause() instanceof RuntimeException r) {
                throw r;
            }
            if (e.getCause() instanceof Error err) {
                throw err;
            }
            throw new IllegalStateException(e.getCause());
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The last parameter of the lambda's implementation method is the event. */
    @SuppressWarnings("unchecked")
    private static <T extends Event> Class<T> eventType(Listener<T> listener) {
        try {
            Method replace = listener.getClass().getDeclaredMethod("writeReplace");
            replace.setAccessible(true);
            SerializedLambda lambda = (SerializedLambda) replace.invoke(listener);
            MethodType type = MethodType.fromMethodDescriptorString(lambda.getImplMethodSignature(), listener.getClass().getClassLoader());
            return (Class<T>) type.parameterType(type.parameterCount() - 1);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("cannot read the event type of " + listener, e);
        }
    }
}
