/*
 * A single shared one-argument lambda that marks a semantics node's progress range as
 * indeterminate and returns Unit. Callers use the static instance rather than creating new ones.
 */
package unnamed;

import androidx.compose.ui.semantics.ProgressBarRangeInfo;
import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ProgressIndeterminateSemantics extends Lambda implements Function1 {
    public static final ProgressIndeterminateSemantics instance = new ProgressIndeterminateSemantics(1);

    public ProgressIndeterminateSemantics(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object semanticsPropertyReceiver) {
        // Indeterminate range info reports ongoing progress with no current value to accessibility
        // services.
        SemanticsPropertiesKt.setProgressBarRangeInfo((SemanticsPropertyReceiver) semanticsPropertyReceiver, ProgressBarRangeInfo.Companion.getIndeterminate());
        return Unit.INSTANCE;
    }
}
