/*
 * Composable lambda that takes the Composer and its changed flags, and reads the selected date,
 * the value in state.d and the display mode from the calendar state. It remembers two lj0
 * callbacks keyed on that state and hands everything, with the colors, shapes and formatter it
 * captured, to al0.k. Composition tracing is opened and closed around the call only while a trace
 * is in progress.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DatePickerContent3 extends ml1 implements n41 {
    public final cl0 state;
    public final kr colors;
    public final gj0 shapes;
    public final xi0 dateFormatter;

    public DatePickerContent3(cl0 state, kr colors, gj0 shapes, xi0 dateFormatter) {
        super(2);
        this.state = state;
        this.colors = colors;
        this.shapes = shapes;
        this.dateFormatter = dateFormatter;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int changedFlags = ((Number) p2).intValue();
        // The body is skipped only when the low two bits of the flags equal 2 and the composer
        // allows skipping. Example: flags 2 while skipping goes to skipToGroupEnd, while flags 0,
        // 1 or 3, or any flags while not skipping, compose the body.
        if (((changedFlags & 3) != 2) || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1840727866, changedFlags, -1, "androidx.compose.material3.DatePicker.<anonymous> (DatePicker.kt:211)");
            }
            cl0 calendarState = this.state;
            Long selectedDateMillis = calendarState.a();
            long displayedMonthMillis = ((nr) calendarState.d.getValue()).e;
            int displayMode = ((so0) calendarState.f.getValue()).a;
            // A new lj0 is built only when calendarState differs from the previous composition or
            // the slot is still empty. Otherwise the callback keeps the same identity across
            // recompositions.
            boolean changed = composer.changed(calendarState);
            Object rememberedSelection = composer.rememberedValue();
            if (changed || rememberedSelection == Composer.Companion.getEmpty()) {
                rememberedSelection = new lj0(calendarState, 1);
                composer.updateRememberedValue(rememberedSelection);
            }
            final Function1<Object, Object> selectionCallback = (Function1<Object, Object>) rememberedSelection;
            // This is the second remembered slot. Compose matches remembered values by the order
            // in which they are called, so these two rememberedValue calls must stay in this
            // order.
            boolean changed2 = composer.changed(calendarState);
            Object rememberedMonth = composer.rememberedValue();
            if (changed2 || rememberedMonth == Composer.Companion.getEmpty()) {
                rememberedMonth = new lj0(calendarState, 2);
                composer.updateRememberedValue(rememberedMonth);
            }
            final Function1<Object, Object> monthCallback = (Function1<Object, Object>) rememberedMonth;
            final ah1 intRange = calendarState.a;
            final cx3 disabledDays = calendarState.b;
            final xi0 datePickerFormatter = this.dateFormatter;
            // Arguments go to al0.k by position, so their order must match its parameter list. The
            // trailing 0 is the int passed after the composer.
            al0.k(selectedDateMillis, displayedMonthMillis, displayMode, selectionCallback, monthCallback, this.colors, intRange, this.shapes, disabledDays, datePickerFormatter, composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Skipping keeps the previously emitted content without re-reading the calendar state.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
