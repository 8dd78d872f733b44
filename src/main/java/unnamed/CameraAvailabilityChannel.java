/*
 * Camera availability callback that serves one of two owners, chosen by the constructor and kept
 * in variant. With variant 0 it watches the one camera named by a CameraStatusMonitor and sends
 * available, unavailable and access-priority events into a coroutine producer channel. With
 * variant 1 it passes every camera's availability change to a CameraAvailabilityTracker, together
 * with the producer scope. Sends use trySendBlocking, so the callback thread waits until the
 * channel accepts the event or is closed.
 */
package unnamed;

import android.hardware.camera2.CameraManager;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.channels.ChannelResult;
import kotlinx.coroutines.channels.ChannelsKt;
import kotlinx.coroutines.channels.ProducerScope;

public final class CameraAvailabilityChannel extends CameraManager.AvailabilityCallback {
    /**
     * 0 means owner is a CameraStatusMonitor and 1 means a CameraAvailabilityTracker; each
     * callback casts owner to match.
     */
    public final int variant;
    public final ProducerScope scope;
    public final Object owner;

    public CameraAvailabilityChannel(ProducerScope scope, CameraStatusMonitor monitor) {
        super();
        this.variant = 0;
        this.scope = scope;
        this.owner = monitor;
    }

    public CameraAvailabilityChannel(CameraAvailabilityTracker tracker, ProducerScope scope) {
        super();
        this.variant = 1;
        this.owner = tracker;
        this.scope = scope;
    }

    @Override  // android.hardware.camera2.CameraManager$AvailabilityCallback
    public void onCameraAccessPrioritiesChanged() {
        switch(this.variant) {
            case 0: {
                // A failed send, for example into a closed channel, is only inspected for its
                // cause and is not rethrown into the camera service.
                Object result = ChannelsKt.trySendBlocking(this.scope, AccessPrioritiesChangedEvent.INSTANCE);
                if(result instanceof ChannelResult.Failed) {
                    ChannelResult.exceptionOrNull_impl(result);
                }
                return;
            }
            // Variant 1 keeps the platform default behaviour for priority changes.
            default: {
                super.onCameraAccessPrioritiesChanged();
            }
        }
    }

    @Override  // android.hardware.camera2.CameraManager$AvailabilityCallback
    public final void onCameraAvailable(String cameraId) {
        switch(this.variant) {
            case 0: {
                Intrinsics.checkNotNullParameter(cameraId, "cameraId");
                // Events for other cameras are dropped, and only the monitor's own cameraId is
                // reported.
                if(cameraId.equals(((CameraStatusMonitor)this.owner).cameraId)) {
                    CameraIdChecker.validate(cameraId);
                    CameraAvailableEvent event = new CameraAvailableEvent(cameraId);
                    Object result = ChannelsKt.trySendBlocking(this.scope, event);
                    if(result instanceof ChannelResult.Failed) {
                        ChannelResult.exceptionOrNull_impl(result);
                    }
                }
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(cameraId, "cameraId");
                // true marks the camera as available, and the tracker receives every camera id
                // without filtering.
                CameraAvailabilityTracker.onAvailabilityChanged(((CameraAvailabilityTracker)this.owner), this.scope, cameraId, true);
            }
        }
    }

    @Override  // android.hardware.camera2.CameraManager$AvailabilityCallback
    public final void onCameraUnavailable(String cameraId) {
        switch(this.variant) {
            case 0: {
                Intrinsics.checkNotNullParameter(cameraId, "cameraId");
                if(cameraId.equals(((CameraStatusMonitor)this.owner).cameraId)) {
                    CameraIdChecker.validate(cameraId);
                    CameraUnavailableEvent event = new CameraUnavailableEvent(cameraId);
                    Object result = ChannelsKt.trySendBlocking(this.scope, event);
                    if(result instanceof ChannelResult.Failed) {
                        ChannelResult.exceptionOrNull_impl(result);
                    }
                }
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(cameraId, "cameraId");
                // false marks the camera as unavailable.
                CameraAvailabilityTracker.onAvailabilityChanged(((CameraAvailabilityTracker)this.owner), this.scope, cameraId, false);
            }
        }
    }
}
