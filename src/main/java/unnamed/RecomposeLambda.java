/*
 * Captures the arguments of one MarkingScreenKt.Surface call together with its single change-flag
 * word. On invoke it repeats that call with the Composer it receives: it sets the lowest flag bit,
 * passes the result through updateChangedFlags, and discards the int argument.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.jvm.internal.Lambda;

public final class RecomposeLambda
extends Lambda<Object>
implements ComposableFunction2 {
    public final Modifier $modifier;
    public final ComposableFunction2 content;
    public final long $backgroundColor;
    public final long $contentColor;
    public final float $tonalElevation;
    /**
     * Despite its name, this field holds a ComposableFunction2. It is passed to Surface in the
     * slot just before the Composer.
     */
    public final ComposableFunction2 $shadowElevation;
    public final int $$changed;

    /**
     * The modifier22 parameter is stored as content. All values keep Surface's parameter order.
     */
    public RecomposeLambda(Modifier modifier, ComposableFunction2 modifier22, long l, long l2, float f2, ComposableFunction2 composableFunction2, int n) {
        super(2);
        this.$modifier = modifier;
        this.content = modifier22;
        this.$backgroundColor = l;
        this.$contentColor = l2;
        this.$tonalElevation = f2;
        this.$shadowElevation = composableFunction2;
        this.$$changed = n;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer $composer = (Composer) obj;
        ((Number) obj2).intValue();
        int n = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        MarkingScreenKt.Surface(this.$modifier, this.content, this.$backgroundColor, this.$contentColor, this.$tonalElevation, this.$shadowElevation, $composer, n);
        return Unit.INSTANCE;
    }
}
