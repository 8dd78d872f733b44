package unnamed;

import java.util.List;

public final class LifecycleListenerBinding implements LifecycleObserverHandle {
    public final boolean addImmediately;
    public final List observers;
    public final ScrollOwner target;

    public LifecycleListenerBinding(ScrollOwner scroller, List list, boolean z) {
        this.addImmediately = z;
        this.observers = list;
        this.target = scroller;
    }

    @Override
    public final void onStateChanged(LifecycleHost lifecycleOwner, LifecycleEvent lifecycleEvent) {
        boolean z = this.addImmediately;
        ScrollOwner scroller = this.target;
        List list = this.observers;
        // With addImmediately set, any event adds the target, even before ON_START; the contains
        // check prevents duplicates.
        if (z && !list.contains(scroller)) {
            list.add(scroller);
        }
        if (lifecycleEvent == LifecycleEvent.ON_START) {
            if (!list.contains(scroller)) {
                list.add(scroller);
            }
        } else if (lifecycleEvent == LifecycleEvent.ON_STOP) {
            // ON_STOP removes the target even with addImmediately set; the next event adds it
            // back.
            list.remove(scroller);
        }
    }
}
