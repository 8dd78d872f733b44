/*
 * Holds the open camera state together with its session callbacks object, and bases equality,
 * hashing and the string form on that one field, so two open states are equal whenever their
 * callbacks are equal.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class CameraStateOpen extends ay {
    public final CameraSessionCallbacks cameraDevice;

    public CameraStateOpen(CameraSessionCallbacks cameraSessionCallbacks) {
        this.cameraDevice = cameraSessionCallbacks;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CameraStateOpen)) {
            return false;
        }
        CameraStateOpen cameraStateOpen = (CameraStateOpen) obj;
        // Intrinsics.areEqual compares with equals and treats two nulls as equal.
        if (!Intrinsics.areEqual(this.cameraDevice, cameraStateOpen.cameraDevice)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.cameraDevice.hashCode();
    }

    @Override
    public final String toString() {
        return "CameraStateOpen(cameraDevice=" + this.cameraDevice + ')';
    }
}
