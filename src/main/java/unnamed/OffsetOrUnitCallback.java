/*
 * Adapts a NodeFactory action to a one-argument Function1, with the behavior chosen by kind. Kind
 * 0 ignores its Offset argument, runs the action and returns Unit. Any other kind rejects a null
 * argument and returns the action's own result.
 */
package unnamed;

import androidx.compose.ui.geometry.Offset;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class OffsetOrUnitCallback implements Function1 {
    public final int kind;
    public final NodeFactory action;

    public OffsetOrUnitCallback(int i, NodeFactory nodeFactory) {
        this.kind = i;
        this.action = nodeFactory;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                {
                    Offset offset = (Offset) obj;
                    this.action.invoke();
                    return Unit.INSTANCE;
                }
            default:
                Intrinsics.checkNotNullParameter(obj, "it");
                return this.action.invoke();
        }
    }
}
