/*
 * Stand-in for android.arch.lifecycle (Architecture Components 1.1.1), which Snowplow 1.3.2
 * links against and no registry here serves. It hands on to androidx.lifecycle 2.2.0.
 */
package android.arch.lifecycle;

public abstract class Lifecycle {
    public abstract void addObserver(LifecycleObserver observer);

    /**
     * This stub has only two events, while the library's enum has seven.
     */
    public enum Event {
        ON_START,
        ON_STOP
    }
}
