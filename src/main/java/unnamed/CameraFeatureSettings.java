/*
 * Immutable value holding one set of camera feature choices: mode, bit depth, video capture,
 * stabilization, Ultra HDR, high speed, two feature-combo flags, and a target frame-rate range
 * with a strictness flag. The constructor rejects a null stabilization mode or range and stores
 * every argument unchanged. copyWith builds a variant that takes a new combo-query flag and,
 * depending on a mask bit, a new range, carrying the other eight fields over. equals and hashCode
 * both cover the same ten fields, so two instances built from matching values compare equal.
 */
package unnamed;

import android.util.Range;

import androidx.camera.core.featuregroup.impl.feature.VideoStabilizationFeature;
import kotlin.jvm.internal.Intrinsics;

public final class CameraFeatureSettings {
    public final int cameraMode;
    public final int requiredMaxBitDepth;
    public final boolean hasVideoCapture;
    public final VideoStabilizationFeature.StabilizationMode videoStabilization;
    public final boolean isUltraHdrOn;
    public final boolean isHighSpeedOn;
    public final boolean isFeatureComboInvocation;
    public final boolean requiresFeatureComboQuery;
    /**
     * Raw Range of frame rates, never null after construction; equals compares it by value rather
     * than by identity.
     */
    public final Range targetFpsRange;
    public final boolean isStrictFpsRequired;

    public CameraFeatureSettings(int cameraMode,
                                 int requiredMaxBitDepth,
                                 boolean hasVideoCapture,
                                 VideoStabilizationFeature.StabilizationMode videoStabilization,
                                 boolean isUltraHdrOn,
                                 boolean isHighSpeedOn,
                                 boolean isFeatureComboInvocation,
                                 boolean requiresFeatureComboQuery,
                                 Range targetFpsRange,
                                 boolean isStrictFpsRequired) {
        // Only the two object fields need checking, and a null in either throws before any field
        // is assigned.
        Intrinsics.checkNotNullParameter(videoStabilization, "videoStabilization");
        Intrinsics.checkNotNullParameter(targetFpsRange, "targetFpsRange");
        this.cameraMode = cameraMode;
        this.requiredMaxBitDepth = requiredMaxBitDepth;
        this.hasVideoCapture = hasVideoCapture;
        this.videoStabilization = videoStabilization;
        this.isUltraHdrOn = isUltraHdrOn;
        this.isHighSpeedOn = isHighSpeedOn;
        this.isFeatureComboInvocation = isFeatureComboInvocation;
        this.requiresFeatureComboQuery = requiresFeatureComboQuery;
        this.targetFpsRange = targetFpsRange;
        this.isStrictFpsRequired = isStrictFpsRequired;
    }

    /**
     * Copies settings, always taking requiresFeatureComboQuery from the argument, while bit 0x100
     * of mask decides the range. With mask 0x100 the original settings.targetFpsRange is kept and
     * the passed range is ignored, so it may be null. With mask 0 the passed range is used and
     * must be non-null, or the check below throws. No other mask bit is read.
     */
    public static CameraFeatureSettings copyWith(CameraFeatureSettings settings, boolean requiresFeatureComboQuery, Range targetFpsRange, int mask) {
        int cameraMode = settings.cameraMode;
        int requiredMaxBitDepth = settings.requiredMaxBitDepth;
        boolean hasVideoCapture = settings.hasVideoCapture;
        VideoStabilizationFeature.StabilizationMode videoStabilization = settings.videoStabilization;
        boolean isUltraHdrOn = settings.isUltraHdrOn;
        boolean isHighSpeedOn = settings.isHighSpeedOn;
        boolean isFeatureComboInvocation = settings.isFeatureComboInvocation;
        Range fpsRange = (mask & 0x100) != 0 ? settings.targetFpsRange : targetFpsRange;
        boolean isStrictFpsRequired = settings.isStrictFpsRequired;
        Intrinsics.checkNotNullParameter(videoStabilization, "videoStabilization");
        Intrinsics.checkNotNullParameter(fpsRange, "targetFpsRange");
        return new CameraFeatureSettings(cameraMode, requiredMaxBitDepth, hasVideoCapture, videoStabilization, isUltraHdrOn, isHighSpeedOn, isFeatureComboInvocation, requiresFeatureComboQuery, fpsRange, isStrictFpsRequired);
    }

    @Override
    public final String toString() {
        // Labels the output FeatureSettings and lists all ten fields in declaration order.
        return "FeatureSettings(cameraMode=" + cameraMode + ", requiredMaxBitDepth=" + requiredMaxBitDepth + ", hasVideoCapture=" + hasVideoCapture
                + ", videoStabilization=" + videoStabilization + ", isUltraHdrOn=" + isUltraHdrOn
                + ", isHighSpeedOn=" + isHighSpeedOn + ", isFeatureComboInvocation=" + isFeatureComboInvocation
                + ", requiresFeatureComboQuery=" + requiresFeatureComboQuery + ", targetFpsRange=" + targetFpsRange
                + ", isStrictFpsRequired=" + isStrictFpsRequired + ')';
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order, multiplying the running value by 31 between
        // steps; each helper call receives the running value, the factor 31 and the next field.
        int result = Integer.hashCode(this.cameraMode) * 31;
        result = CoreUtils.hashCombineBoolean(StringFormatter.hashCombine(this.requiredMaxBitDepth, result, 31), 31, this.hasVideoCapture);
        result = CoreUtils.hashCombineBoolean(CoreUtils.hashCombineBoolean(CoreUtils.hashCombineBoolean(CoreUtils.hashCombineBoolean((this.videoStabilization.hashCode() + result) * 31, 31, this.isUltraHdrOn), 31, this.isHighSpeedOn), 31, this.isFeatureComboInvocation), 31, this.requiresFeatureComboQuery);
        // The range contributes through its own hashCode, in line with equals comparing ranges by
        // value.
        result = (this.targetFpsRange.hashCode() + result) * 31;
        return Boolean.hashCode(this.isStrictFpsRequired) + result;
    }

    @Override
    public final boolean equals(Object other) {
        // The same reference returns true at once; null or any other type falls through to false.
        if (this != other) {
            if (other instanceof CameraFeatureSettings) {
                CameraFeatureSettings settings = (CameraFeatureSettings) other;
                // Stabilization is compared by reference, the range by null-safe equals, and every
                // other field with ==; any single mismatch ends at false.
                if (this.cameraMode == settings.cameraMode && this.requiredMaxBitDepth == settings.requiredMaxBitDepth && this.hasVideoCapture == settings.hasVideoCapture && this.videoStabilization == settings.videoStabilization && this.isUltraHdrOn == settings.isUltraHdrOn && this.isHighSpeedOn == settings.isHighSpeedOn && this.isFeatureComboInvocation == settings.isFeatureComboInvocation && this.requiresFeatureComboQuery == settings.requiresFeatureComboQuery && Intrinsics.areEqual(this.targetFpsRange, settings.targetFpsRange) && this.isStrictFpsRequired == settings.isStrictFpsRequired) {
                    return true;
                }
            }

            return false;
        }

        return true;
    }
}
