/*
 * Restart lambda for RowContentKt.RowContent. It captures every argument of one call plus its two
 * changed-flag words. When Compose invokes it with a composer, it calls RowContent again with the
 * same values.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection;
import kotlin.jvm.internal.Lambda;

public final class RowContentLambda extends Lambda<Object> implements ComposableFunction2 {
    public final DynamicMaxValueState layoutState;
    public final Modifier modifier;
    public final InsetValues scrollState;
    public final FileLogger contentColor;
    public final float contentWeight;
    public final Alignment.Vertical verticalAlignment;
    public final OverlayStateHolder overlayState;
    public final boolean isEnabled;
    public final NestedScrollConnection nestedScrollConnection;
    public final SheetStateHolder sheetState;
    public final QuadFunction contentSlot;
    /**
     * changedFlags and changedFlags1 are the flag words of the captured call; both pass through
     * updateChangedFlags before reuse.
     */
    public final int changedFlags;
    public final int changedFlags1;

    public RowContentLambda(DynamicMaxValueState dynamicMaxValueState, Modifier modifier, InsetValues insetValues, 
                            FileLogger fileLogger, float f, Alignment.Vertical vertical, OverlayStateHolder overlayStateHolder, 
                            boolean z, NestedScrollConnection nestedScrollConnection, SheetStateHolder sheetStateHolder, 
                            QuadFunction quadFunction, int i9, int i10) {
        // super(2) gives the lambda an arity of two: the composer and an int flag.
        super(2);
        this.layoutState = dynamicMaxValueState;
        this.modifier = modifier;
        this.scrollState = insetValues;
        this.contentColor = fileLogger;
        this.contentWeight = f;
        this.verticalAlignment = vertical;
        this.overlayState = overlayStateHolder;
        this.isEnabled = z;
        this.nestedScrollConnection = nestedScrollConnection;
        this.sheetState = sheetStateHolder;
        this.contentSlot = quadFunction;
        this.changedFlags = i9;
        this.changedFlags1 = i10;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Only the first word gets its lowest bit set before updateChangedFlags; the second word
        // goes through updateChangedFlags as captured.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        int updateChangedFlags1 = RecomposeScopeImplKt.updateChangedFlags(changedFlags1);
        RowContentKt.RowContent(layoutState, modifier, scrollState, contentColor, contentWeight, verticalAlignment,
                overlayState, isEnabled, nestedScrollConnection, sheetState, contentSlot, composer, updateChangedFlags, updateChangedFlags1);
        return Unit.INSTANCE;
    }
}
