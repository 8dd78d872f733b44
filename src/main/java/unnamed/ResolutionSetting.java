/*
 * Mutable pairing of a resolution and a rotation, with a shared DEFAULT that has no resolution and
 * zero degrees.
 */
package unnamed;

import android.util.Size;

public final class ResolutionSetting {
    /**
     * Its fields are public and mutable, so any change to DEFAULT is seen by every user of it.
     */
    public static final ResolutionSetting DEFAULT;
    public Size mResolution;
    public int mRotationDegrees;

    static {
        ResolutionSetting resolutionSetting = new ResolutionSetting();
        resolutionSetting.mResolution = null;
        resolutionSetting.mRotationDegrees = 0;
        DEFAULT = resolutionSetting;
    }
}
