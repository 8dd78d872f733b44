/*
 * One-argument function that, when applied to a semantics receiver, marks the node as a polite
 * live region and sets its content description to the string captured at construction.
 */
package unnamed;

import androidx.compose.ui.semantics.LiveRegionMode;
import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class LiveRegionDescription extends Lambda<Object> implements Function1<Object, Object> {
    public final String description;

    public LiveRegionDescription(String description) {
        super(1);
        this.description = description;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a SemanticsPropertyReceiver; any other type fails here with
        // ClassCastException.
        SemanticsPropertyReceiver semanticsPropertyReceiver = (SemanticsPropertyReceiver) obj;
        LiveRegionSemantics.setLiveRegion_hR3wRGc(semanticsPropertyReceiver, LiveRegionSemantics.getPolite_0phEisY());
        SemanticsPropertiesKt.setContentDescription(semanticsPropertyReceiver, this.description);
        return Unit.INSTANCE;
    }
}
