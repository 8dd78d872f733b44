/*
 * Draws a text field bound to a string MutableState as a Compose content lambda. It reads the
 * current string from the state, remembers a single StateSetter built from that state as the
 * change callback, and passes both with a fixed label to the text field.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StateTextContent implements ComposableFunction2 {
    public final androidx.compose.runtime.MutableState state;

    public StateTextContent(androidx.compose.runtime.MutableState state) {
        this.state = state;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)composerArg;
        int changed = ((Number)changedArg).intValue();
        // (changed & 3) == 2 means bit 1 is set and bit 0 is clear; with a skipping composer the
        // earlier output is kept. For example changed = 2 skips and changed = 3 redraws.
        if ((changed & 0x3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (androidx.compose.runtime.ComposerKt.isTraceInProgress())
                androidx.compose.runtime.ComposerKt.traceEventStart(1873976825, changed, -1, "com.example.mapapp.ui.geodata.CurrentDataScreen.<anonymous>.<anonymous> (CurrentDataScreen.kt:871)"); 
            androidx.compose.runtime.MutableState<String> mutableState = this.state;
            String str = (String)mutableState.getValue();
            androidx.compose.ui.Modifier modifier = androidx.compose.ui.Modifier.Companion.then(androidx.compose.foundation.layout.c.a);
            // The replace group keeps the remembered slot at a stable position, so the setter is
            // built only while the slot still holds the empty marker and later recompositions
            // reuse the same callback.
            composer.startReplaceGroup(1958338003);
            Object remembered = composer.rememberedValue();
            Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
            if (remembered == empty) {
                remembered = new StateSetter(mutableState, 4);
                composer.updateRememberedValue(remembered);
            } 
            Function1<Object, Object> onValueChange = (Function1<Object, Object>)remembered;
            composer.endReplaceGroup();
            TextFieldComposables.textField(str, onValueChange, modifier, false, null, ComposableSingletons2.textFieldLabel, null, null, null, null, null, true, 0, 0, null, null, composer, 1573296, 12582912, 0, 8257464);
            if (androidx.compose.runtime.ComposerKt.isTraceInProgress())
                androidx.compose.runtime.ComposerKt.traceEventEnd(); 
        } 
        return Unit.INSTANCE;
    }
}
