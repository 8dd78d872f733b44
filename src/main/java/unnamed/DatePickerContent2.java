/*
 * Composable body that draws a date picker headline. Unless Compose can skip this group, it reads
 * the selected date in milliseconds and the current display mode value from dateState. It passes
 * both, together with onConfirm and a modifier padded by MarkingScreenKt.headlinePadding, to
 * ComposableSlot.headline.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;

public final class DatePickerContent2 extends ml1 implements ComposableFunction2 {
    public final CalendarItem dateState;
    public final DateFormatCache onConfirm;

    public DatePickerContent2(CalendarItem calendarItem, DateFormatCache dateFormatCache) {
        super(2);
        this.dateState = calendarItem;
        this.onConfirm = dateFormatCache;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int intValue = ((Number) changedArg).intValue();
        // A value of 2 in the low two bits of the changed flags, together with getSkipping, lets
        // Compose keep the earlier output instead of redrawing; if either test fails, the body
        // runs.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1780043561, intValue, -1, "androidx.compose.material3.DatePicker.<anonymous> (DatePicker.kt:179)");
            }
            ComposableSlot.INSTANCE.headline(dateState.getSelectedDateMillis(), ((DisplayModeValue) dateState.displayMode.getValue()).value, onConfirm, androidx.compose.foundation.layout.a.i(Modifier.Companion, MarkingScreenKt.headlinePadding), composer, 27648);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
