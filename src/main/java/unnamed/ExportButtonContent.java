/*
 * Four composable caption lambdas, chosen by variant, that render a button label from a shared
 * processing state. Each reads the loading flag of the UiState held in that State and shows the
 * same busy caption while loading. Otherwise, variants 0 and 2 show one idle caption and variants
 * 1 and 3 show another. Because the State is read during composition, the caption recomposes when
 * that flag changes.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.State;
import kotlin.Unit;

public final class ExportButtonContent implements ComposableFunction2 {
    public final int variant;
    public final State $processingState;

    public ExportButtonContent(State state, int variant) {
        this.variant = variant;
        this.$processingState = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The second argument carries the Compose change flags for this call; only its low two
        // bits drive the skip test below.
        int intValue = ((Number) obj2).intValue();
        switch (this.variant) {
            case 0:
                // Skips only when the low bits equal 2 and the composer allows skipping; example:
                // flags 6 give 6 & 3 = 2 and may skip, while flags 7 give 3 and always run.
                // skipToGroupEnd keeps the previously emitted caption.
                if (!((intValue & 3) == 2 && composer.getSkipping())) {
                    // Trace start and trace end are each guarded by the in-progress check, so no
                    // trace work runs when tracing is off.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1587264303, intValue, -1, "example.mapapp.ui.geodata.CurrentDataScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (CurrentDataScreen.kt:491)");
                    }
                    // Casts the held value to UiState; any other type in the State fails here.
                    boolean z = ((UiState) this.$processingState.getValue()).loading;
                    TextComposables.Text(z ? "\u5904\u7406\u4e2d" : "\u5bfc\u5165", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                // Same skip and trace handling as variant 0; only the idle caption and the trace
                // key differ.
                if (!((intValue & 3) == 2 && composer.getSkipping())) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1899370510, intValue, -1, "example.mapapp.ui.geodata.CurrentDataScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (CurrentDataScreen.kt:514)");
                    }
                    boolean z2 = ((UiState) this.$processingState.getValue()).loading;
                    TextComposables.Text(z2 ? "\u5904\u7406\u4e2d" : "\u5bfc\u51fa", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 2:
                // Shows the same pair of captions as variant 0, under a different trace key.
                if (!((intValue & 3) == 2 && composer.getSkipping())) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(600102309, intValue, -1, "example.mapapp.ui.geodata.CurrentDataScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (CurrentDataScreen.kt:1092)");
                    }
                    boolean z3 = ((UiState) this.$processingState.getValue()).loading;
                    TextComposables.Text(z3 ? "\u5904\u7406\u4e2d" : "\u5bfc\u5165", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                // Any variant other than 0 to 2 lands here and shows the captions of variant 1.
                if (!((intValue & 3) == 2 && composer.getSkipping())) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1120670950, intValue, -1, "example.mapapp.ui.geodata.CurrentDataScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (CurrentDataScreen.kt:1118)");
                    }
                    boolean z4 = ((UiState) this.$processingState.getValue()).loading;
                    TextComposables.Text(z4 ? "\u5904\u7406\u4e2d" : "\u5bfc\u51fa", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
