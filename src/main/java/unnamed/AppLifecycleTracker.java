/*
 * A singleton tracker counts resumed activities and reports lifecycle events to the
 * LifecycleTracker that getLifecycle exposes. pauseSent and stopSent start true, so with no
 * earlier events the first resume dispatches ON_RESUME.
 */
package unnamed;

import android.os.Handler;
import kotlin.jvm.internal.Intrinsics;

public final class AppLifecycleTracker implements LifecycleHolder {
    public static final AppLifecycleTracker INSTANCE = new AppLifecycleTracker();
    public int startedCounter;
    public int resumedCounter;
    public Handler handler;
    public boolean pauseSent = true;
    public boolean stopSent = true;
    public final LifecycleTracker registry = new LifecycleTracker(this);
    public final OwnerRunnable delayedPauseRunnable = new OwnerRunnable(this, 1);
    public final TypedDelegate initializationRunnable = new TypedDelegate(this, 29);

    // On the first resumed activity, dispatches ON_RESUME or cancels the pending pause.
    public final void activityResumed() {
        // Only the change from zero to one resumed activity acts; later resumes just raise the
        // count.
        if (++resumedCounter == 1) {
            if (pauseSent) {
                registry.handleLifecycleEvent(LifecycleEvent.ON_RESUME);
                pauseSent = false;
                return;
            }
            // ON_RESUME was already dispatched, so the queued delayedPauseRunnable is removed from
            // the handler instead; checkNotNull throws if handler was never set.
            Handler handler = this.handler;
            Intrinsics.checkNotNull(handler);
            handler.removeCallbacks(delayedPauseRunnable);
        }
    }

    @Override
    public final LifecycleBase getLifecycle() {
        return registry;
    }
}
