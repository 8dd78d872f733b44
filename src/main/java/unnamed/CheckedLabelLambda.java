/*
 * Restart lambda for the conflict chip. It keeps the chip's enabled and checked state, its label
 * text, the change callback and the changed flags, and on invoke calls
 * TemplateLstmUiKt.ConflictChip with the supplied Composer. Bit 0 is set on the stored flags
 * before updateChangedFlags, and the int argument is unboxed and ignored.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CheckedLabelLambda implements ComposableFunction2 {
    public final boolean $enabled;
    public final boolean $checked;
    public final String $label;
    public final Function0<Object> $onCheckedChange;
    public final int $$changed;

    public CheckedLabelLambda(boolean z, boolean z2, String str, Function0<Object> node, int i) {
        this.$enabled = z;
        this.$checked = z2;
        this.$label = str;
        this.$onCheckedChange = node;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        TemplateLstmUiKt.ConflictChip(this.$enabled, this.$checked, this.$label, this.$onCheckedChange, composer, iUpdateChangedFlags);
        return Unit.INSTANCE;
    }
}
