/*
 * Captured-argument lambda that calls pickerContent again with the same ten values it was built
 * with, so Compose can restart that composable from its saved scope.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class DatePickerContent4 extends Lambda<Object> implements ComposableFunction2 {
    public final Long $displayedMillis;
    public final long $endDateMillis;
    public final SingleArgFunction $onDisplayedMonthChange;
    public final SingleArgFunction $onSelectDate;
    public final MapStyleState $visibility;
    public final IntSpan $strings;
    public final DateFormatCache $state;
    public final VariantDelegate $options;
    public final ColorPalette3 $gestureState;
    /**
     * Holds the changed-flags value of the original call, despite its name; invoke sets the lowest
     * bit on it before passing it on.
     */
    public final int $imeVisible;

    public DatePickerContent4(Long displayedMillis, long endDateMillis, SingleArgFunction onDisplayedMonthChange, SingleArgFunction onSelectDate, MapStyleState mapStyleState, IntSpan intSpan, DateFormatCache dateFormatCache, VariantDelegate variantDelegate, ColorPalette3 colorPalette3, int i) {
        super(2);
        this.$displayedMillis = displayedMillis;
        this.$endDateMillis = endDateMillis;
        this.$onDisplayedMonthChange = onDisplayedMonthChange;
        this.$onSelectDate = onSelectDate;
        this.$visibility = mapStyleState;
        this.$strings = intSpan;
        this.$state = dateFormatCache;
        this.$options = variantDelegate;
        this.$gestureState = colorPalette3;
        this.$imeVisible = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The incoming flags are read but not used. The stored flags go through updateChangedFlags
        // with the lowest bit set, which Compose treats as a forced recomposition. Fields are
        // passed in constructor order.
        DatePickerComposables.pickerContent(this.$displayedMillis, this.$endDateMillis, this.$onDisplayedMonthChange, this.$onSelectDate, this.$visibility, this.$strings, this.$state, this.$options, this.$gestureState, composer, RecomposeScopeImplKt.updateChangedFlags(this.$imeVisible | 1));
        return Unit.INSTANCE;
    }
}
