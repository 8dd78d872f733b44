/*
 * Supplies inspector metadata for an overscroll modifier. When it is given InspectorInfo, it
 * records the name "overscroll" and the stored effect as the value. The mode field picks a switch
 * branch, but both branches do the same thing.
 */
package unnamed;

import androidx.compose.foundation.OverscrollEffect;
import androidx.compose.ui.platform.InspectorInfo;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class OverscrollInspectorLambda extends Lambda<Object> implements Function1<Object, Object> {
    /**
     * Mode 0 reaches the first case and every other value reaches the default. Both produce
     * identical output.
     */
    public final int mode;

    public final OverscrollEffect effect;

    public OverscrollInspectorLambda(OverscrollEffect overscrollEffect, int mode) {
        super(1);
        this.mode = mode;
        this.effect = overscrollEffect;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                // The argument is cast without a check, so any input other than InspectorInfo
                // throws ClassCastException.
                InspectorInfo inspectorInfo = (InspectorInfo) obj;
                inspectorInfo.setName("overscroll");
                inspectorInfo.setValue(this.effect);
                return Unit.INSTANCE;
            default:
                InspectorInfo inspectorInfo2 = (InspectorInfo) obj;
                inspectorInfo2.setName("overscroll");
                inspectorInfo2.setValue(this.effect);
                return Unit.INSTANCE;
        }
    }
}
