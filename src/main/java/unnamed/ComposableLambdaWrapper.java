/*
 * Adapts one of two composable content functions to a two-argument invoke taking a Composer and an
 * Integer. The kind field picks which function runs on the stored list, index, content factory and
 * changed bits.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.ArrayList;
import java.util.List;

public final class ComposableLambdaWrapper implements ComposableFunction2 {
    public final int kind;
    public final List items;
    public final int index;
    public final NodeFactory content;
    public final int changedBits;

    public ComposableLambdaWrapper(List list, int index, NodeFactory content, int changed, int kind) {
        this.kind = kind;
        this.items = list;
        this.index = index;
        this.content = content;
        this.changedBits = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Kind 0 renders through listContent and needs items to be an ArrayList; any other kind
        // renders through photoPreviewDialog. The Integer argument is unboxed but not otherwise
        // read.
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                ComparatorUtils.listContent((ArrayList) this.items, this.index, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1));
                // Both branches return Unit.INSTANCE, so the caller gets no other result.
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                MarkingFormComponents.photoPreviewDialog(this.items, this.index, this.content, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1));
                return Unit.INSTANCE;
        }
    }
}
