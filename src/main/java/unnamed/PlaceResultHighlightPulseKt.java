/*
 * Composable that draws a repeating pulse on a canvas laid out with the given modifier. One
 * infinite transition drives a scale from 0.72 to 1.28 and an alpha from 0.55 down to 0, each over
 * a 900 ms tween with fast-out-slow-in easing. The draw lambda holds both animated states and is
 * remembered, so it is recreated only when either state object changes. The body is skipped when
 * the modifier is unchanged and the composer allows skipping, and a restart lambda re-runs the
 * function with the same modifier.
 */
package unnamed;

import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.EasingKt;
import androidx.compose.animation.core.InfiniteTransition;
import androidx.compose.animation.core.InfiniteTransitionKt;
import androidx.compose.foundation.CanvasKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.State;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.Modifier;

public abstract class PlaceResultHighlightPulseKt {
    public static final void PlaceResultHighlightPulse(final Modifier modifier, Composer composer, final int changed) {
        int dirty;
        Composer startRestartGroup = composer.startRestartGroup(-1245745816);
        // An unknown modifier slot is compared here: 4 marks it changed, 2 unchanged. The check
        // (dirty & 3) == 2 then means unchanged with the force bit clear.
        if ((changed & 6) == 0) {
            dirty = changed | (startRestartGroup.changed(modifier) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((dirty & 3) != 2 || !startRestartGroup.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1245745816, dirty, -1, "com.caldatia.ls_map_android.ui.map.components.PlaceResultHighlightPulse (PlaceSearchOverlays.kt:15)");
            }
            InfiniteTransition rememberInfiniteTransition = InfiniteTransitionKt.rememberInfiniteTransition(null, startRestartGroup, 0, 1);
            State animateFloat = InfiniteTransitionKt.animateFloat(rememberInfiniteTransition, 0.72f, 1.28f, ResultUtils.infiniteRepeatable(AnimationSpecKt.tween(900, 0, EasingKt.getFastOutSlowInEasing()), 4), "placeResultHighlightScale", startRestartGroup, 29112, 0);
            State animateFloat2 = InfiniteTransitionKt.animateFloat(rememberInfiniteTransition, 0.55f, 0.0f, ResultUtils.infiniteRepeatable(AnimationSpecKt.tween(900, 0, EasingKt.getFastOutSlowInEasing()), 4), "placeResultHighlightAlpha", startRestartGroup, 29112, 0);
            startRestartGroup.startReplaceGroup(1966331303);
            // The non-short-circuit | runs both changed calls, so each comparison is recorded in
            // the composition.
            boolean changedState = startRestartGroup.changed(animateFloat2) | startRestartGroup.changed(animateFloat);
            Object rememberedValue = startRestartGroup.rememberedValue();
            if (changedState || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new DispatchLambda(21, animateFloat2, animateFloat);
                startRestartGroup.updateRememberedValue(rememberedValue);
            }
            Function1 function1 = (Function1) rememberedValue;
            startRestartGroup.endReplaceGroup();
            // dirty & 14 passes only the modifier's slot on to Canvas.
            CanvasKt.Canvas(modifier, function1, startRestartGroup, dirty & 14);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            startRestartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            // updateChangedFlags(changed | 1) sets the force bit, so the restarted call does not
            // skip.
            endRestartGroup.updateScope((c, i) -> { PlaceResultHighlightPulse(modifier, c, RecomposeScopeImplKt.updateChangedFlags(changed | 1)); return kotlin.Unit.INSTANCE; });
        }
    }
}
