/*
 * Stand-in for android.arch.lifecycle (Architecture Components 1.1.1), which Snowplow 1.3.2
 * links against and no registry here serves. It hands on to androidx.lifecycle 2.2.0.
 */
package android.arch.lifecycle;

import androidx.lifecycle.LifecycleEventObserver;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * The process's lifecycle: androidx's ProcessLifecycleOwner, whose ON_START and ON_STOP call
 * the observer's methods annotated with the same event.
 */
public class ProcessLifecycleOwner implements LifecycleOwner {
    private static final ProcessLifecycleOwner sInstance = new ProcessLifecycleOwner();

    private final Lifecycle mLifecycle = new Lifecycle() {
        @Override
        public void addObserver(final LifecycleObserver observer) {
            androidx.lifecycle.ProcessLifecycleOwner.get().getLifecycle().addObserver(
                (LifecycleEventObserver) (source, event) -> dispatch(observer, event.name()));
        }
    };

    public static LifecycleOwner get() {
        return sInstance;
    }

    @Override
    public Lifecycle getLifecycle() {
        return mLifecycle;
    }

    private static void dispatch(LifecycleObserver observer, String event) {
        // Only public no-argument methods are called here. The library also passes the owner and
        // event to methods that declare them.
        for (Method method : observer.getClass().getMethods()) {
            OnLifecycleEvent annotation = method.getAnnotation(OnLifecycleEvent.class);
            if (annotation != null && annotation.value().name().equals(event)) {
                try {
                    method.invoke(observer);
                } catch (IllegalAccessException | InvocationTargetException e) {
                    throw new RuntimeException(e);
                }
            }
        }
    }
}
