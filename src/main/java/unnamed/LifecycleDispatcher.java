package unnamed;

public final class LifecycleDispatcher {

    public LifecycleState state;
    public LifecycleObserverHandle observer;

    public final void dispatchEvent(LifecycleOwner lifecycleOwner, LifecycleEvent lifecycleEvent) {
        LifecycleState next;
        LifecycleState current;

        next = lifecycleEvent.getTargetState();
        current = this.state;

        // Throws if state is still null, so state must be set before the first event.
        MapUtilsKt.checkNotNullParameter(current, "state1");

        // While the event is delivered the lower of both states applies.
        this.state = next.compareTo(current) < 0 ? next : current;
        this.observer.onStateChanged(lifecycleOwner, lifecycleEvent);
        // The target state is applied only after the observer returns.
        this.state = next;
    }
}
