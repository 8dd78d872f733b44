/*
 * Restart lambda for MarkingScreenKt.DateDialog. It captures every argument and the original
 * changed flags. Each invoke calls DateDialog again with the Composer it receives, so the dialog
 * can be recomposed on its own.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.internal.Lambda;

public final class DatePickerDialogInvoker extends Lambda<Object> implements ComposableFunction2 {
    public final MarkingUiState $state;
    public final Long $timestampMillis;
    public final Function1 $onConfirm;
    public final Function1 $onDismiss;
    public final MapStyleState $colors;
    public final ShapeSet $shapes;
    public final DateFormatCache $typography;
    public final VariantDelegate $properties;
    public final ColorPalette3 $options;
    /**
     * Changed flags from the original call. They are reused on every restart.
     */
    public final int $$changed;

    public DatePickerDialogInvoker(MarkingUiState markingUiState, Long l, Function1 function1, Function1 function12, MapStyleState mapStyleState, ShapeSet shapeSet, DateFormatCache dateFormatCache, VariantDelegate variantDelegate, ColorPalette3 colorPalette3, int i) {
        super(2);
        this.$state = markingUiState;
        this.$timestampMillis = l;
        this.$onConfirm = function1;
        this.$onDismiss = function12;
        this.$colors = mapStyleState;
        this.$shapes = shapeSet;
        this.$typography = dateFormatCache;
        this.$properties = variantDelegate;
        this.$options = colorPalette3;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // Bit 0 of the captured flags is set before updateChangedFlags. The int passed as the
        // second argument is read but never used.
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        MarkingScreenKt.DateDialog(this.$state, this.$timestampMillis, this.$onConfirm, this.$onDismiss, this.$colors, this.$shapes, this.$typography, this.$properties, this.$options, (Composer) obj, iUpdateChangedFlags);
        return Unit.INSTANCE;
    }
}
