/*
 * Each time Compose restarts the dialog's scope, this class calls
 * InteropHelpers.ConfirmDeleteDialog again. It reuses the changed flags and both callbacks it kept
 * from the first call.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Restart lambda of InteropHelpers.ConfirmDeleteDialog (kind 2): runs the dialog again with the
 * captured callbacks when its scope recomposes.
 */
public final class SurveyMapTask extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function2<Composer, Integer, kotlin.Unit> {
    public final int changed;
    public final int kind;
    public final NodeFactory onDismiss;
    public final NodeFactory onConfirm;

    public SurveyMapTask(int changed, int kind, NodeFactory onDismiss, NodeFactory onConfirm) {
        // Arity 2 matches Function2's two arguments, the composer and the flags.
        super(2);
        this.changed = changed;
        this.kind = kind;
        this.onDismiss = onDismiss;
        this.onConfirm = onConfirm;
    }

    @Override
    public kotlin.Unit invoke(Composer composer, Integer changed) {
        // The incoming changed argument goes unused. The stored flags, with their lowest bit set,
        // pass through updateChangedFlags before the dialog runs again.
        InteropHelpers.ConfirmDeleteDialog(this.onDismiss, this.onConfirm, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
