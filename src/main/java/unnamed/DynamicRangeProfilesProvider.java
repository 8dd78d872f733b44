/*
 * Provides a camera's dynamic range data: the platform profiles, all supported ranges, and the
 * profiles compatible with a given range.
 */
package unnamed;

import android.hardware.camera2.params.DynamicRangeProfiles;

import androidx.camera.core.DynamicRange;

import java.util.Set;

public interface DynamicRangeProfilesProvider {
    Set findCompatibleProfiles(DynamicRange dynamicRange);

    DynamicRangeProfiles getDynamicRangeProfiles();

    Set getSupportedDynamicRanges();
}
