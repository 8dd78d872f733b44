/*
 * Keeps the four dialog arguments plus the changed flags. On each invoke, the dialog is composed
 * again with them in the composer it receives, and Unit is returned.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Restart lambda of InteropHelpers.PolygonRotateDialog: runs the dialog again with the captured
 * arguments when its scope recomposes.
 */
public final class DialogScopeLambda extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function2<Composer, Integer, kotlin.Unit> {
    public final String degreesText;
    public final ValueCallback onDegreesTextChange;
    public final NodeFactory onDismiss;
    public final NodeFactory onConfirm;
    public final int changed;
    public final int kind;

    public DialogScopeLambda(String degreesText, ValueCallback onDegreesTextChange, NodeFactory onDismiss, NodeFactory onConfirm, int changed, int kind) {
        // Arity 2: composer and changed.
        super(2);
        this.degreesText = degreesText;
        this.onDegreesTextChange = onDegreesTextChange;
        this.onDismiss = onDismiss;
        this.onConfirm = onConfirm;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public kotlin.Unit invoke(Composer composer, Integer changed) {
        InteropHelpers.PolygonRotateDialog(this.degreesText, this.onDegreesTextChange, this.onDismiss, this.onConfirm, composer,
                RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
