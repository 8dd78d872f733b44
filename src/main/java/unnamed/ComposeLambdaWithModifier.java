/*
 * Acts as the restart lambda for a composable: it captures the arguments of owner.render and, when
 * Compose invokes it with a Composer, runs render again with the same date, variant, formatter and
 * modifier.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.jvm.internal.Lambda;

public final class ComposeLambdaWithModifier extends Lambda<Object> implements Function2 {
    public final ComposableSlot owner;
    public final Long dateMillis;
    public final int variant;
    public final DateFormatCache formatter;
    public final Modifier modifier;
    public final int changedFlags;

    public ComposeLambdaWithModifier(
            ComposableSlot composableSlot,
            Long l,
            int i,
            DateFormatCache dateFormatCache,
            Modifier modifier,
            int i2) {
        super(2);
        this.owner = composableSlot;
        this.dateMillis = l;
        this.variant = i;
        this.formatter = dateFormatCache;
        this.modifier = modifier;
        this.changedFlags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // ORs bit 1 into the captured flags and normalises the result through updateChangedFlags
        // before handing it to render.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        this.owner.render(this.dateMillis, this.variant, this.formatter, this.modifier, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
