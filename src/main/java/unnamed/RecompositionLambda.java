/*
 * Stores the arguments of a slider content call so that Compose can run it again. invoke receives
 * the composer and an int, does not use the int, and calls SliderComposables.SliderContent with
 * the stored values and adjusted changed flags.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class RecompositionLambda extends Lambda<Object> implements ComposableFunction2 {
    public final long endValue;
    public final NodeFactory content;
    public final UnaryFunction onChange;
    public final float weight;
    public final long startValue;
    public final int count;
    public final Modifier modifier;
    public final int changedBits;

        public RecompositionLambda(NodeFactory content, Modifier modifier, long startValue, long endValue, int count, float weight, UnaryFunction onChange, int changedBits) {
        super(2);
        this.content = content;
        this.modifier = modifier;
        this.startValue = startValue;
        this.endValue = endValue;
        this.count = count;
        this.weight = weight;
        this.onChange = onChange;
        this.changedBits = changedBits;
    }

        @Override
        public final Object invoke(Object obj, Object obj2) {
        var composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Bit 0 of the stored changed bits is forced on before updateChangedFlags, so for example
        // 6 becomes 7.
        var updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
        SliderComposables.SliderContent(content, modifier, startValue, endValue, count, weight, onChange, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
