/*
 * Binds a camera controller to the lifecycle owner kept in E and returns the bound camera from p,
 * or null when it cannot bind yet.
 */
package unnamed;

import android.content.Context;

public final class sq1 extends hv {
    public br1 E;

    @Override
    public final rq1 p() {
        rq1 camera;
        try {
            br1 lifecycleOwner = this.E;
            // Returns null when E or field l is unset, and later also when f() gives no group.
            if (lifecycleOwner == null || this.l == null) {
                camera = null;
            } else {
                if (this.n == null || this.m == null) {
                    f54.Q("CameraController");
                }
                hf useCaseGroup = this.f();
                if (useCaseGroup == null) {
                    camera = null;
                } else {
                    camera = this.l.a(lifecycleOwner, this.a, useCaseGroup);
                }
            }
            return camera;
        } catch (IllegalArgumentException e) {
            throw new IllegalStateException("The selected camera does not support the enabled use cases. Please disable use case and/or select a different camera. e.g. #setVideoCaptureEnabled(false)", e);
        }
    }

    public sq1(Context context) {
        super(context);
    }
}
