/*
 * Composable lambda that draws one item holding the calendar's current value, with padding from
 * al0.e. When no input changed and the composer can skip, the group is skipped.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;

public final class jj0 extends ml1 implements n41 {
    public final cl0 e;

    public jj0(cl0 calendar) {
        super(2);
        this.e = calendar;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1504998463, intValue, -1, "androidx.compose.material3.DatePicker.<anonymous> (DatePicker.kt:173)");
            }
            // The value is read from the calendar's state on each run, so this lambda recomposes
            // when that state changes; 432 is the changed-flags argument passed on.
            bj0.a.b(((so0) this.e.f.getValue()).a, 432, composer, androidx.compose.foundation.layout.a.i(Modifier.Companion, al0.e));
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
