/*
 * Restart lambda that calls MapButtonsKt.DrawModeQuickButton again with the arguments captured on
 * its first call, letting Compose recompose that button by itself.
 */
package unnamed;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

public final class ImageIconContent implements ComposableFunction2 {
    public final String label;
    public final ImageVector icon;
    public final long tint;
    public final NodeFactory onClick;
    public final Modifier modifier;
    public final boolean enabled;
    /**
     * Changed bits from the original call, reused on every restart.
     */
    public final int changedFlags;

    public ImageIconContent(String label, ImageVector icon, long tint, boolean enabled, NodeFactory onClick, Modifier modifier, int changedFlags) {
        this.label = label;
        this.icon = icon;
        this.tint = tint;
        this.enabled = enabled;
        this.onClick = onClick;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number)changedArg).intValue();
        // The incoming changed value is ignored; the stored flags get their lowest bit set before
        // updateChangedFlags, so stored flags of 4 become 5.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        MapButtonsKt.DrawModeQuickButton(this.label, this.icon, this.tint, this.enabled, (kotlin.jvm.functions.Function0) this.onClick, this.modifier, composer, flags);
        return Unit.INSTANCE;
    }
}
