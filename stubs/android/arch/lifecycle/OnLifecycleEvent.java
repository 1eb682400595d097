/*
 * Stand-in for android.arch.lifecycle (Architecture Components 1.1.1), which Snowplow 1.3.2
 * links against and no registry here serves. It hands on to androidx.lifecycle 2.2.0.
 */
package android.arch.lifecycle;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface OnLifecycleEvent {
    Lifecycle.Event value();
}
