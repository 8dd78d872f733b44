/*
 * Singleton ComposeValueSource that supplies two ripple values inside a composition: a colour read
 * from the RippleColorLocal composition local and a fixed alpha constant. Each method wraps its
 * work in a replace group with its own fixed key and brackets it with optional trace events. The
 * start and end calls must stay paired or the composer's group structure breaks.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.Color;

public final class CompatRippleTheme implements ComposeValueSource {
    public static final CompatRippleTheme INSTANCE = new CompatRippleTheme();

    @Override // unnamed.ComposeValueSource
    public final long ensureColumnSpacing(Composer composer) {
        composer.startReplaceGroup(-1844533201);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1844533201, 0, -1, "androidx.compose.material3.CompatRippleTheme.defaultColor (Ripple.kt:244)");
        }
        // Reads the Color held by the local and unboxes it to its packed long form, so callers get
        // the value set by the nearest provider.
        long j = ((Color) composer.consume(RippleColorLocal.INSTANCE)).unbox_impl();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceGroup();
        return j;
    }

    @Override // unnamed.ComposeValueSource
    public final n03 provideTextContent(Composer composer) {
        composer.startReplaceGroup(-290975286);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-290975286, 0, -1, "androidx.compose.material3.CompatRippleTheme.rippleAlpha (Ripple.kt:248)");
        }
        // Returned as is; no composition state is read, so every call gives the same result.
        n03 rippleAlpha = CursorUtil.RIPPLE_ALPHA;
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceGroup();
        return rippleAlpha;
    }
}
