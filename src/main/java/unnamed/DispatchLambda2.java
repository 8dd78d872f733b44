package unnamed;

import android.os.CancellationSignal;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * One Function1 for three lambdas, chosen by mode. captured must have the type its mode casts to.
 */
public final class DispatchLambda2 implements Function1 {
    public final int mode;
    public final Object captured;

    public DispatchLambda2(Object object, final int n) {
        this.mode = n;
        this.captured = object;
    }

    @Override
    public final Object invoke(final Object input) {

        switch (this.mode) {
            // library copy cut: mode 0, camera-pipe frame processor for a view host (no app caller)
            // Mode 1 ignores the throwable and cancels the captured signal.
            case 1:
                final Throwable throwable = (Throwable)input;
                ((CancellationSignal)this.captured).cancel();
                return Unit.INSTANCE;
            default:
                // Other modes return a Boolean: whether this field's value equals the captured
                // field's value.
                final TemplateField conditionNode = (TemplateField) input;
                Intrinsics.checkNotNullParameter(conditionNode, "it");
                return Intrinsics.areEqual(conditionNode.fieldKey, ((TemplateField) this.captured).fieldKey);

        }
    }
}
