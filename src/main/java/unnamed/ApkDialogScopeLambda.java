package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Restart lambda of InteropHelpers.ApkInstallDialog: runs the dialog again with the captured
 * arguments when its scope recomposes.
 */
public final class ApkDialogScopeLambda extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function2<Composer, Integer, kotlin.Unit> {
    public final String apkUriString;
    public final NodeFactory onDismiss;
    public final int changed;
    public final int kind;

    public ApkDialogScopeLambda(String apkUriString, NodeFactory onDismiss, int changed, int kind) {
        super(2);
        this.apkUriString = apkUriString;
        this.onDismiss = onDismiss;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public kotlin.Unit invoke(Composer composer, Integer changed) {
        InteropHelpers.ApkInstallDialog(this.apkUriString, this.onDismiss, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
