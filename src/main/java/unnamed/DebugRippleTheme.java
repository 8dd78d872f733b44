/*
 * Ripple theme singleton whose answers all come from black. getDuration returns the black color
 * value, and getStyle chooses a ripple opacity from black's luminance. Each method opens a replace
 * group and an optional trace event and closes both before returning, so every start is paired
 * with an end.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import unnamed.Color;
import androidx.compose.ui.graphics.ColorKt;

public final class DebugRippleTheme implements ComposeValueSource {
    public static final DebugRippleTheme INSTANCE = new DebugRippleTheme();

    @Override // unnamed.ComposeValueSource
    public final long getDuration(Composer composer) {
        composer.startReplaceGroup(2042140174);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(2042140174, 0, -1,
                    "androidx.compose.material.ripple.DebugRippleTheme.defaultColor (RippleTheme.kt:239)");
        }
        long black = Color.Companion.getBlack_0d7_KjU();
        // The luminance result is discarded; black is returned unchanged.
        ColorKt.luminance_8_81llA(black);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceGroup();
        return black;
    }

    @Override // unnamed.ComposeValueSource
    public final RippleOpacity getStyle(Composer composer) {
        composer.startReplaceGroup(-1629816343);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1629816343, 0, -1,
                    "androidx.compose.material.ripple.DebugRippleTheme.rippleAlpha (RippleTheme.kt:243)");
        }
        // Black has luminance 0, which is not above 0.5, so this resolves to
        // SpacingTokens.spacingSmall.
        RippleOpacity rippleAlpha = ColorKt.luminance_8_81llA(Color.Companion.getBlack_0d7_KjU()) > 0.5 ? SpacingTokens.spacingLarge : SpacingTokens.spacingSmall;
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceGroup();
        return rippleAlpha;
    }
}
