/*
 * Each quirk field holds whatever QuirkLookup.get returns for that quirk class, cast to the class.
 * The quirks are looked up once, in the constructor, and stored next to the camera target passed
 * in.
 */
package unnamed;

import androidx.camera.camera2.compat.quirk.ExcludedSupportedSizesQuirk;
import androidx.camera.camera2.compat.quirk.ExtraSupportedOutputSizeQuirk;

// Holds the device quirks that adjust the supported output sizes.
public final class CameraQuirks {
    public final ExcludedSupportedSizesQuirk excludedSizesQuirk;
    public final ExtraSupportedOutputSizeQuirk extraSizeQuirk;
    public final Target cameraId;

    public CameraQuirks(Target cameraId) {
        this.cameraId = cameraId;
        this.excludedSizesQuirk = (ExcludedSupportedSizesQuirk) QuirkLookup.get(ExcludedSupportedSizesQuirk.class);
        this.extraSizeQuirk = (ExtraSupportedOutputSizeQuirk) QuirkLookup.get(ExtraSupportedOutputSizeQuirk.class);
    }
}
