/*
 * Fans device orientation out to registered listeners, each paired with its executor in a
 * CallbackDispatcher. Registration and removal happen under one lock. The detector is enabled when
 * the map gains its first entry and disabled when it empties, which also resets the cached
 * orientation. A listener added after an orientation is known gets that value straight away
 * through its executor.
 */
package unnamed;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.concurrent.RejectedExecutionException;
import kotlin.jvm.internal.Intrinsics;

public final class RotationProvider {
    public final DeviceRotationListener detector;
    /**
     * -1 means no orientation is known yet; volatile makes a write from another thread visible
     * without taking the lock.
     */
    public volatile int lastOrientation;
    public final Object lock;
    public final LinkedHashMap listeners;

    public RotationProvider(Context context) {
        Intrinsics.checkNotNullParameter(context, "appContext");
        this.lock = new Object();
        this.listeners = new LinkedHashMap();
        this.lastOrientation = -1;
        this.detector = new DeviceRotationListener(context, this);
    }

    public final void addListener(SharedHolder sharedHolder, MultiTypeCallback multiTypeCallback) {
        Intrinsics.checkNotNullParameter(sharedHolder, "executor");
        Intrinsics.checkNotNullParameter(multiTypeCallback, "listener");
        synchronized (this.lock) {
            // If the device cannot detect orientation, the listener is not registered and no error
            // is raised.
            if (this.detector.canDetectOrientation()) {
                CallbackDispatcher callbackDispatcher = new CallbackDispatcher(multiTypeCallback, sharedHolder);
                this.listeners.put(multiTypeCallback, callbackDispatcher);
                if (this.lastOrientation != -1) {
                    int orientation = this.lastOrientation;
                    if (callbackDispatcher.active.get()) {
                        try {
                            sharedHolder.execute(new DispatchTask(callbackDispatcher, orientation, 9));
                        } catch (RejectedExecutionException unused) {
                            // A rejecting executor only loses this first delivery, which is
                            // logged; the listener stays registered.
                            CameraLogger.truncateTag("RotationProvider");
                        }
                    }
                }
                if (this.listeners.size() == 1) {
                    this.detector.enable();
                }
            }
        }
    }

    public final void removeListener(MultiTypeCallback multiTypeCallback) {
        Intrinsics.checkNotNullParameter(multiTypeCallback, "listener");
        synchronized (this.lock) {
            CallbackDispatcher callbackDispatcher = (CallbackDispatcher) this.listeners.get(multiTypeCallback);
            if (callbackDispatcher != null) {
                callbackDispatcher.active.set(false);
                this.listeners.remove(multiTypeCallback);
            }
            // This also runs when the listener was never registered, so a removal on an empty
            // provider still disables the detector and clears the cached orientation.
            if (this.listeners.isEmpty()) {
                this.detector.disable();
                this.lastOrientation = -1;
            }
        }
    }
}
