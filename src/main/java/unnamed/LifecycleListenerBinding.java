/*
 * Lifecycle observer that keeps one back-stack entry in a shared list while the observed owner is
 * started. ON_START adds the entry and ON_STOP removes it. When addImmediately is set, every event
 * adds the entry before the event is handled.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.navigation.NavBackStackEntry;

import java.util.List;

public final class LifecycleListenerBinding implements LifecycleEventObserver {
    public final boolean addImmediately;
    public final List observers;
    public final NavBackStackEntry target;

    public LifecycleListenerBinding(NavBackStackEntry scroller, List list, boolean z) {
        this.addImmediately = z;
        this.observers = list;
        this.target = scroller;
    }

    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event lifecycleEvent) {
        boolean z = this.addImmediately;
        NavBackStackEntry scroller = this.target;
        List list = this.observers;
        // Membership is checked before each add, so this observer never adds a second copy of the
        // entry.
        if (z && !list.contains(scroller)) {
            list.add(scroller);
        }
        if (lifecycleEvent == Lifecycle.Event.ON_START) {
            if (!list.contains(scroller)) {
                list.add(scroller);
            }
        } else if (lifecycleEvent == Lifecycle.Event.ON_STOP) {
            // Removal runs even with addImmediately set, so with that flag an ON_STOP event first
            // adds the entry and then removes it.
            list.remove(scroller);
        }
    }
}
