/*
 * Restart lambda that calls DialogWrapper.show again, with the captured modifier and flag values,
 * when its composition scope recomposes.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class DialogWrapperLambda extends Lambda<Object> implements ComposableFunction2 {
    public final Modifier $modifier;
    public final int $$changed;
    public final int $$default;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The incoming int is ignored. The captured changed bits are ORed with 1 and passed
        // through updateChangedFlags, while the default mask is passed unchanged.
        DialogWrapper.show(RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default, composer, this.$modifier);
        return Unit.INSTANCE;
    }

    public DialogWrapperLambda(Modifier modifier, int changed, int defaultFlags) {
        super(2);
        this.$modifier = modifier;
        this.$$changed = changed;
        this.$$default = defaultFlags;
    }
}
