/*
 * Static helpers return several ColorSpace.Named constants as int ids taken from their enum
 * ordinals, plus a ZoneId for UTC.
 */
package unnamed;

import android.graphics.ColorSpace;

import java.time.ZoneId;

public abstract class ColorSpaceUtils {
    public static final int cieXyzColorSpaceId() {
        // Ordinals follow the platform enum's declaration order, so an id maps back through
        // ColorSpace.Named.values()[id].
        return ColorSpace.Named.CIE_XYZ.ordinal();
    }

    public static final int dciP3ColorSpaceId() {
        return ColorSpace.Named.DCI_P3.ordinal();
    }

    public static final int displayP3ColorSpaceId() {
        return ColorSpace.Named.DISPLAY_P3.ordinal();
    }

    public static final int extendedSrgbColorSpaceId() {
        return ColorSpace.Named.EXTENDED_SRGB.ordinal();
    }

    public static final int linearExtendedSrgbColorSpaceId() {
        return ColorSpace.Named.LINEAR_EXTENDED_SRGB.ordinal();
    }

    public static final int linearSrgbColorSpaceId() {
        return ColorSpace.Named.LINEAR_SRGB.ordinal();
    }

    public static final int ntsc1953ColorSpaceId() {
        return ColorSpace.Named.NTSC_1953.ordinal();
    }

    public static final ZoneId utcZone() {
        ZoneId of;
        // This is a region-style id rather than ZoneOffset.UTC, so the two do not compare equal
        // even though they share the same rules.
        of = ZoneId.of("UTC");
        return of;
    }
}
