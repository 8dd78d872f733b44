package unnamed;

public final class ChangeOnlyObserver implements ChangeObserver {
    public final Delegate source;
    public final ChangeObserver observer;
    /**
     * -1 marks no version seen yet, so the first call forwards unless the source version is itself
     * -1.
     */
    public int lastValue = -1;

    public ChangeOnlyObserver(Delegate source, ChangeObserver observer) {
        this.source = source;
        this.observer = observer;
    }

    // forwards only when the source's version differs from the last one seen
    @Override
    public final void onChanged(Object property) {
        int version = source.version;
        if (lastValue != version) {
            lastValue = version;
            observer.onChanged(property);
        }
    }
}
