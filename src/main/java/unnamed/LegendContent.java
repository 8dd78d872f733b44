/*
 * Composable restart lambda that calls ResultUtils.legendContent again with the label, value
 * range, items and factory it captured. When invoked with a Composer, it passes the saved changed
 * flags with bit 0 set, normalized by updateChangedFlags, and then returns Unit.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;
import kotlin.Unit;

public final class LegendContent implements ComposableFunction2 {
    public final String label;
    public final double minValue;
    public final double maxValue;
    public final List items;
    public final NodeFactory factory;
    public final int changed;

    public LegendContent(String str, double d, double d2, List list, NodeFactory nodeFactory, int i) {
        this.label = str;
        this.minValue = d;
        this.maxValue = d2;
        this.items = list;
        this.factory = nodeFactory;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // In Compose, bit 0 of the changed flags forces the call to recompose rather than skip.
        ResultUtils.legendContent(this.label, this.minValue, this.maxValue, this.items, this.factory, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
