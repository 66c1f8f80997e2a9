// Stand-in for AndroidEventBus's event bus, written from this app's calls.
package org.simple.eventbus;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Delivers each posted event, on the main thread, to every registered object's @Subscriber
 * methods whose parameter type accepts the event.
 */
public class EventBus {
    private static final EventBus DEFAULT = new EventBus();

    private final List<Registration> registrations = new ArrayList<>();

    public static EventBus getDefault() {
        return DEFAULT;
    }

    public void register(Object subscriber) {
        List<Method> methods = new ArrayList<>();
        for (Class<?> k = subscriber.getClass(); k != null && !isFramework(k); k = k.getSuperclass()) {
            for (Method m : k.getDeclaredMethods()) {
                if (m.isAnnotationPresent(Subscriber.class) && m.getParameterTypes().length == 1) {
                    m.setAccessible(true);
                    methods.add(m);
                }
            }
        }
        synchronized (registrations) {
            if (find(subscriber) == null) registrations.add(new Registration(subscriber, methods));
        }
    }

    public void unregister(Object subscriber) {
        synchronized (registrations) {
            Registration r = find(subscriber);
            if (r != null) registrations.remove(r);
        }
    }

    public void post(final Object event) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            deliver(event);
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    deliver(event);
                }
            });
        }
    }

    private void deliver(Object event) {
        List<Registration> snapshot;
        synchronized (registrations) {
            snapshot = new ArrayList<>(registrations);
        }
        for (Registration r : snapshot) {
            for (Method m : r.methods) {
                if (!m.getParameterTypes()[0].isInstance(event)) continue;
                synchronized (registrations) {
                    if (!registrations.contains(r)) break; // unregistered by an earlier delivery
                }
                try {
                    m.invoke(r.subscriber, event);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                } catch (InvocationTargetException e) {
                    Throwable cause = e.getCause();
                    if (cause instanceof RuntimeException) throw (RuntimeException) cause;
                    if (cause instanceof Error) throw (Error) cause;
                    throw new RuntimeException(cause);
                }
            }
        }
    }

    private Registration find(Object subscriber) {
        for (Registration r : registrations) {
            if (r.subscriber == subscriber) return r;
        }
        return null;
    }

    private static boolean isFramework(Class<?> k) {
        String name = k.getName();
        return name.startsWith("android.") || name.startsWith("androidx.") || name.startsWith("java.");
    }

    private static final class Registration {
        final Object subscriber;
        final List<Method> methods;

        Registration(Object subscriber, List<Method> methods) {
            this.subscriber = subscriber;
            this.methods = methods;
        }
    }
}
