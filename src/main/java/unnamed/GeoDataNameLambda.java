/*
 * Compose content lambda that shows a GeoData name as Text. kind selects one of two call sites
 * that draw the same content and differ only in their trace key and source label.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.caldatia.ls_map_android.data.model.GeoData;
import kotlin.Unit;

public final class GeoDataNameLambda implements ComposableFunction2 {
    public final GeoData geoData;
    public final int kind;

    public GeoDataNameLambda(GeoData geoData, int kind) {
        this.kind = kind;
        this.geoData = geoData;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // kind 0 takes the first branch, and any other value takes the default branch.
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                // When the low two bits of the change flags equal 2 and the composer is skipping,
                // the earlier output is kept by jumping to the group end instead of emitting Text
                // again. For example, flags of 6 give 6 & 3 = 2.
                if ((intValue & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // A trace event starts only while tracing is in progress, and a matching end
                    // follows the Text call.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1944726188, intValue, -1, "com.caldatia.ls_map_android.ui.mark.BasicInfoTab.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (MarkingFormComponents.kt:634)");
                    }
                    // Only the name and the composer carry real data here; the name is read each
                    // time the branch composes.
                    TextComposables.Text(this.geoData.getName(), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Number) obj2).intValue();
                // Uses the same skip rule as kind 0.
                if ((intValue2 & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-114477584, intValue2, -1, "com.caldatia.ls_map_android.ui.mark.BasicInfoTab.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (MarkingFormComponents.kt:338)");
                    }
                    // Produces the same output as kind 0; only the trace key and label above
                    // differ.
                    TextComposables.Text(this.geoData.getName(), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 0, 0, 131070);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
