/*
 * Pairs a k4 camera config with a CameraLifeHolder; the constructor rejects null for either one.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class CameraBinding{

    public final k4 cameraConfig;
    public final CameraLifeHolder lifeHolder;

    public CameraBinding(k4 cameraConfig, CameraLifeHolder holder) {
        Intrinsics.checkNotNullParameter(cameraConfig, "cameraConfig");
        this.cameraConfig = cameraConfig;
        // The holder is null-checked the same way as cameraConfig, so neither field can be null.
        Intrinsics.checkNotNull(holder);
        this.lifeHolder = holder;
    }

}
