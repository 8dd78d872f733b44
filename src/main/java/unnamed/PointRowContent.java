/*
 * Composable content for a survey point row, chosen by kind: kind 0 draws the filled Place icon
 * with a content description made of a fixed prefix and the point's name, any other kind draws the
 * point's name as text. invoke receives the Composer and the changed-flags int.
 */
package unnamed;
import androidx.compose.material.icons.filled.PlaceKt;
import androidx.compose.material.icons.Icons;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.caldatia.ls_map_android.data.remote.SurveyTaskPoint;
import kotlin.Unit;

public final class PointRowContent implements ComposableFunction2 {
    public final SurveyTaskPoint point;
    public final int kind;

    public PointRowContent(SurveyTaskPoint point, int value) {
        this.kind = value;
        this.point = point;
    }

    @Override
    public final Object invoke(Object value1, Object value2) {
        Composer composer = (Composer) value1;
        int intV = ((Number) value2).intValue();
        switch (this.kind) {
            case 0: {
                // Low two bits equal to 2 mean no input changed, so when the composer allows
                // skipping the earlier output is kept and nothing is emitted.
                if ((intV & 0b11) == 0b10 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Trace start and end are paired and run only while a trace is in progress;
                    // the numeric key and source string only label the trace event.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(962391515, intV, -1,
                                "com.caldatia.ls_map_android.ui.task.SurveyPointRow.<anonymous>.<anonymous>.<anonymous> (SurveyTasksScreen.kt:275)");
                    }

                    IconKt2.ImageVectorIcon(
                            PlaceKt.getPlace(Icons.Filled.INSTANCE),
                            MiscUtils.concatStrings("地图定位 ", this.point.getName()),
                            null,
                            0L,
                            composer,
                            0,
                            12
                    );

                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }

                // Always returns Unit; the point's name is read on each call, so a new name shows
                // on the next recomposition that is not skipped.
                return Unit.INSTANCE;
            }
            default: {
                // Same skip rule as kind 0.
                if ((intV & 0b11) == 0b10 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1384676837, intV, -1,
                                "com.caldatia.ls_map_android.ui.task.SurveyTasksScreen.<anonymous>.<anonymous> (SurveyTasksScreen.kt:190)");
                    }

                    // Only the first argument carries data, the point's name read at this call.
                    TextComposables.text(
                            this.point.getName(),
                            null,
                            0L,
                            0L,
                            null,
                            0L,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            composer,
                            0,
                            0,
                            131070
                    );

                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }

                return Unit.INSTANCE;
            }
        }
    }
}
