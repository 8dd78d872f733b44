/*
 * Records once, at construction, whether CameraX's DeviceQuirks reports a SurfaceOrderQuirk for
 * the running device.
 */
package unnamed;

import androidx.camera.core.internal.compat.quirk.SurfaceOrderQuirk;

public final class SurfaceOrderQuirkState {

    public final boolean hasSurfaceOrderQuirk;

    public SurfaceOrderQuirkState() {
        this.hasSurfaceOrderQuirk = androidx.camera.core.internal.compat.quirk.DeviceQuirks.get(SurfaceOrderQuirk.class) != null;
    }
}
