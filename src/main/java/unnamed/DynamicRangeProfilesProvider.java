package unnamed;

import android.hardware.camera2.params.DynamicRangeProfiles;

import java.util.Set;

/**
 * Source of the supported dynamic ranges and the platform DynamicRangeProfiles.
 */
public interface DynamicRangeProfilesProvider {
    Set findCompatibleProfiles(DynamicRangeSpec dynamicRange);

    DynamicRangeProfiles getDynamicRangeProfiles();

    Set getSupportedDynamicRanges();
}
