/*
 * Semantics block that marks its receiver as a polite live region and sets its content description
 * to the stored text, so accessibility services announce changes without interrupting current
 * speech.
 */
package unnamed;

import androidx.compose.ui.semantics.LiveRegionMode;
import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class LiveRegionLambda extends Lambda<Object> implements Function1<Object, Object> {
    public final String description;

    public LiveRegionLambda(String description) {
        super(1);
        this.description = description;
    }

    @Override
    public final Object invoke(Object value1) {
        // The argument must be a SemanticsPropertyReceiver; the result is always Unit.
        SemanticsPropertyReceiver receiver = (SemanticsPropertyReceiver) value1;
        LiveRegionSemantics.setLiveRegion_hR3wRGc(receiver, LiveRegionSemantics.getPolite_0phEisY());
        SemanticsPropertiesKt.setContentDescription(receiver, this.description);
        return Unit.INSTANCE;
    }
}
