/*
 * Supplies capture-request overrides that set CONTROL_CAPTURE_INTENT from device quirks. The
 * constructor records two flags once: whether any preview-intent quirk applies and whether the
 * video-snapshot quirk is registered. getCaptureRequestOverrides then picks an override, or an
 * empty map, from the session's template type and those flags.
 */
package unnamed;

import android.hardware.camera2.CaptureRequest;

import androidx.camera.camera2.compat.quirk.CaptureIntentPreviewQuirk;
import androidx.camera.camera2.compat.quirk.ImageCaptureFailedForVideoSnapshotQuirk;

import java.util.ArrayList;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class CaptureIntentQuirkHandler implements CaptureParametersProvider {
    public final boolean previewQuirkPresent;
    public final boolean snapshotQuirkPresent;

    public CaptureIntentQuirkHandler(ComponentList quirks) {
        Intrinsics.checkNotNullParameter(quirks, "quirks");
        // Scans the registered preview-intent quirks and stops at the first whose d() returns
        // true. An empty list leaves the flag false.
        ArrayList components = quirks.getComponents(CaptureIntentPreviewQuirk.class);
        int size = components.size();
        boolean z = false;
        int i2 = 0;
        while (true) {
            if (i2 >= size) {
                break;
            }
            int i3 = i2 + 1;
            if (((CaptureIntentPreviewQuirk) components.get(i2)).d()) {
                z = true;
                break;
            }
            i2 = i3;
        }
        this.previewQuirkPresent = z;
        this.snapshotQuirkPresent = quirks.hasComponent(ImageCaptureFailedForVideoSnapshotQuirk.class);
    }

    @Override
    public final Map getCaptureRequestOverrides(SessionConfigInfo config) {
        // Template type 3 with the preview quirk sets the intent value to 1. This is checked
        // before the snapshot case.
        if (config != null && config.templateType == 3 && this.previewQuirkPresent) {
            return CapacityUtils.mapOf(new ValuePair(CaptureRequest.CONTROL_CAPTURE_INTENT, 1));
        }
        // Template type 4 with the snapshot quirk sets the intent value to 2. A null config or any
        // other combination returns the shared empty map, so no overrides apply.
        return (config == null || config.templateType != 4 || !this.snapshotQuirkPresent) ? EmptyMapping.instance : CapacityUtils.mapOf(new ValuePair(CaptureRequest.CONTROL_CAPTURE_INTENT, 2));
    }
}
