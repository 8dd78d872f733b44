/*
 * Composes the text of a lens button from three pieces of state. The switching label wins.
 * Otherwise a wide-angle label is built from the current lens candidate's zoom ratio, and failing
 * that the standard 1x label is used. The MutableState reads happen during composition, so changes
 * to them recompose this content.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class ZoomLabelContent implements kotlin.jvm.functions.Function3 {
    public final boolean isWideAngle;
    public final MutableState isSwitching;
    public final MutableState lensCandidate;

    public ZoomLabelContent(boolean isWideAngle, MutableState isSwitching, MutableState lensCandidate) {
        this.isWideAngle = isWideAngle;
        this.isSwitching = isSwitching;
        this.lensCandidate = lensCandidate;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        androidx.compose.foundation.layout.RowScope weightScope = (androidx.compose.foundation.layout.RowScope) scopeArg;
        Composer composer = (Composer) composerArg;
        int intValue = ((Number) changedArg).intValue();
        Intrinsics.checkNotNullParameter(weightScope, "$this$Button");
        // Skips only when the masked flags equal 16 (force bit clear, bit 16 set) and the composer
        // allows skipping.
        if ((intValue & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(896488338, intValue, -1, "com.caldatia.ls_map_android.ui.mark.camera.MarkingCameraScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (MarkingCameraScreen.kt:839)");
            }
            String label;
            if ((Boolean) this.isSwitching.getValue()) {
                label = "切换中";
            } else if (this.isWideAngle) {
                WideAngleLensCandidate candidate = (WideAngleLensCandidate) this.lensCandidate.getValue();
                // A wide-angle button with no candidate fails here with a NullPointerException.
                Intrinsics.checkNotNull(candidate);
                float zoomRatio = candidate.zoomRatio;
                int ordinal = candidate.source.ordinal();
                if (ordinal != 0) {
                    // Only ordinals 0 to 3 are handled; any further source value throws.
                    if (ordinal != 1 && ordinal != 2 && ordinal != 3) {
                        throw new kotlin.NoWhenBranchMatchedException();
                    }
                    // For ordinals 1 to 3, a ratio of 0.99 or more shows the fixed wide-angle 1x
                    // text, so 0.995 reads as 1x, while 0.6 is passed to formatZoomRatio.
                    label = zoomRatio >= 0.99f ? "广角 1x" : "广角 " + CameraLensUtil.formatZoomRatio(zoomRatio);
                } else {
                    label = "广角 " + CameraLensUtil.formatZoomRatio(zoomRatio);
                }
            } else {
                label = "标准 1x";
            }
            TextComposables.text(label, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
