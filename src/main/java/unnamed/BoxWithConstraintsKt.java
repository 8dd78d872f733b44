/*
 * Lays out content through SubcomposeLayout using a box measure policy from BoxComposablesKt.
 * Changed-argument bits decide whether the whole group is skipped. The lambda that wraps the
 * policy and the content is remembered across recompositions. The restart group lets Compose call
 * the function again with the values used in the last pass.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.layout.SubcomposeLayoutKt;

public abstract class BoxWithConstraintsKt {
    public static final void BoxWithConstraints(Modifier modifier, Alignment alignment, ComposeFunction3 composeFunction3, Composer composer, int i9) {
        Modifier modifier2;
        Alignment alignment2;
        int i10;
        // The restart group opened here is closed by endRestartGroup below on both branches, which
        // is why the skip branch only calls skipToGroupEnd.
        Composer composer1 = composer.startRestartGroup(1781813501);
        i10 = i9 | 438;
        if ((i9 & 3072) == 0) {
            i10 |= composer1.changedInstance(composeFunction3) ? 2048 : 1024;
        }
        // Skips only when the flag bits report no changed argument and the composer allows
        // skipping; the modifier and alignment passed in are then kept for the restart lambda.
        if ((i10 & 1171) == 1170 && composer1.getSkipping()) {
            composer1.skipToGroupEnd();
            alignment2 = alignment;
            modifier2 = modifier;
        } else {
            modifier2 = Modifier.Companion;
            alignment2 = Alignment.Companion.getTopStart();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1781813501, i10, -1, "androidx.compose.foundation.layout.BoxWithConstraints (BoxWithConstraints.kt:64)");
            }
            MeasurePolicy policy = BoxComposablesKt.getPolicy(alignment2, false);
            // The remembered lambda is rebuilt when the content lambda's bits mark a change or the
            // policy object differs, or on first composition when only the empty sentinel is
            // stored; otherwise the same instance is reused.
            boolean changed = ((i10 & 7168) == 2048) | composer1.changed(policy);
            Object rememberedValue = composer1.rememberedValue();
            if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new MeasurePolicyLambda(policy, 1, composeFunction3);
                composer1.updateRememberedValue(rememberedValue);
            }
            SubcomposeLayoutKt.SubcomposeLayout(modifier2, (ComposableFunction2) rememberedValue, composer1, i10 & 14, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // When a scope is returned, it gets a lambda built from the values used in this pass and
        // the original flag word i9, so recomposition can run this function again.
        ScopeUpdateScope endRestartGroup = composer1.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new RestartGroupLambda(modifier2, alignment2, composeFunction3, i9, 1));
        }
    }
}
