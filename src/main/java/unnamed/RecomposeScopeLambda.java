package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

/**
 * Restart lambda of InteropHelpers.FeatureEditToolsSheet and LineSplitEqualDialog (one class for
 * both): runs the composable again with the captured arguments when its scope recomposes.
 */
public final class RecomposeScopeLambda extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function2<Composer, Integer, kotlin.Unit> {
    public final String text;
    public final String secondaryText;
    public final List primaryTools;
    public final List secondaryTools;
    public final ValueCallback onTextChange;
    public final NodeFactory onDismiss;
    public final NodeFactory onCancel;
    public final NodeFactory onConfirm;
    public final int changed;

    public RecomposeScopeLambda(String primaryText, String secondaryText, List primaryTools, List secondaryTools, NodeFactory onDismiss, int changed) {
        this(primaryText, secondaryText, primaryTools, secondaryTools, null, onDismiss, null, null, changed);
    }

    public RecomposeScopeLambda(String countText, ValueCallback onCountTextChange, NodeFactory onDismiss, NodeFactory onCancel, NodeFactory onConfirm, int changed) {
        this(countText, null, null, null, onCountTextChange, onDismiss, onCancel, onConfirm, changed);
    }

    private RecomposeScopeLambda(String text, String secondaryText, List primaryTools, List secondaryTools, ValueCallback onTextChange,
                                 NodeFactory onDismiss, NodeFactory onCancel, NodeFactory onConfirm, int changed) {
        super(2);
        this.text = text;
        this.secondaryText = secondaryText;
        this.primaryTools = primaryTools;
        this.secondaryTools = secondaryTools;
        this.onTextChange = onTextChange;
        this.onDismiss = onDismiss;
        this.onCancel = onCancel;
        this.onConfirm = onConfirm;
        this.changed = changed;
    }

    @Override
    public kotlin.Unit invoke(Composer composer, Integer changed) {
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        if (this.onTextChange == null) {
            InteropHelpers.FeatureEditToolsSheet(this.text, this.secondaryText, this.primaryTools, this.secondaryTools, this.onDismiss, composer, flags);
        } else {
            InteropHelpers.LineSplitEqualDialog(this.text, this.onTextChange, this.onDismiss, this.onCancel, this.onConfirm, composer, flags);
        }
        return kotlin.Unit.INSTANCE;
    }
}
