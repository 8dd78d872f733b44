/*
 * Delivers lifecycle events to one observer while keeping the dispatcher's state field current.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import kotlin.jvm.internal.Intrinsics;

public final class LifecycleDispatcher {

    public Lifecycle.State state;
    public LifecycleEventObserver observer;

    public final void dispatchEvent(androidx.lifecycle.LifecycleOwner lifecycleOwner, Lifecycle.Event lifecycleEvent) {
        Lifecycle.State next;
        Lifecycle.State current;

        next = lifecycleEvent.getTargetState();
        current = this.state;

        Intrinsics.checkNotNullParameter(current, "state1");

        // While the event is delivered the lower of both states applies.
        this.state = next.compareTo(current) < 0 ? next : current;
        this.observer.onStateChanged(lifecycleOwner, lifecycleEvent);
        // Storing the target only after the observer returns means an upward event still shows the
        // old state while it is delivered.
        this.state = next;
    }
}
