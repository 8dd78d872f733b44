/*
 * Turns raw device orientation angles into one of four rotation values and notifies listeners when
 * the value changes. The first reading uses plain 90-degree sectors, while later readings use
 * narrower sectors with 10-degree gaps, so an angle near a boundary keeps the previous value. The
 * listener entries are copied under the provider's lock, then each enabled entry is sent a task on
 * its own executor.
 */
package unnamed;

import android.content.Context;
import android.view.OrientationEventListener;

import java.util.concurrent.RejectedExecutionException;

public final class DeviceRotationListener extends OrientationEventListener {
    public final DeviceRotationProvider rotationProvider;

    public DeviceRotationListener(Context context, DeviceRotationProvider rotationProvider) {
        super(context);
        this.rotationProvider = rotationProvider;
    }

    @Override // android.view.OrientationEventListener
    public final void onOrientationChanged(int i) {
        // -1 is the framework's unknown orientation, such as a device lying flat, and is ignored.
        if (i == -1) {
            return;
        }
        DeviceRotationProvider provider = this.rotationProvider;
        int rotation;
        // Rotation runs opposite to the angle: about 90 degrees gives 3, 180 gives 2 and 270 gives
        // 1.
        if (provider.rotation == -1) {
            // No previous rotation: split the circle into plain 90-degree sectors
            if (i < 0 || i >= 45) {
                if (45 <= i && i < 135) {
                    rotation = 3;
                } else if (135 <= i && i < 225) {
                    rotation = 2;
                } else if (225 <= i && i < 315) {
                    rotation = 1;
                } else {
                    rotation = 0;
                }
            } else {
                rotation = 0;
            }
        } else if ((i < 0 || i >= 40) && (320 > i || i >= 360)) {
            // Narrower sectors; angles in the gaps keep the previous rotation
            if (50 <= i && i < 130) {
                rotation = 3;
            } else if (140 <= i && i < 220) {
                rotation = 2;
            } else if (230 <= i && i < 310) {
                rotation = 1;
            } else {
                rotation = provider.rotation;
            }
        } else {
            rotation = 0;
        }
        // Listeners hear only real changes, and the stored value is updated before dispatch.
        if (provider.rotation != rotation) {
            provider.rotation = rotation;
            Iterable listeners;
            synchronized (provider.lock) {
                // Dispatch runs on a copy, so listeners added or removed meanwhile do not affect
                // this pass.
                listeners = CollectionUtils.toList(provider.listeners.values());
            }
            for (RotationListenerEntry entry : (Iterable<RotationListenerEntry>) listeners) {
                if (entry.enabled.get()) {
                    try {
                        entry.executor.execute(new IndexedRunnable(entry, rotation, 9));
                    } catch (RejectedExecutionException e) {
                        LogTagUtils.truncateTag("RotationProvider");
                    }
                }
            }
        }
    }
}
