/*
 * Recompose lambda for a text-field-like composable: it stores every argument of one al0.h call
 * and replays that call when Compose restarts the group.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class jk0 extends ml1 implements n41 {
    public final Modifier e;
    public final boolean m;
    public final boolean x;
    public final boolean y;
    public final String z;
    public final Function0<Object> E;
    public final Function0<Object> b0;
    public final Function0<Object> c0;
    public final xi0 d0;
    public final int e0;

    /**
     * Captures the arguments so a restart repeats the original call exactly.
     */
    public jk0(Modifier modifier, boolean enabled, boolean readOnly, boolean singleLine, String text, Function0<Object> labelContent, Function0<Object> placeholderContent, Function0<Object> trailingContent, xi0 colors, int changedFlags) {
        super(2);
        this.e = modifier;
        this.m = enabled;
        this.x = readOnly;
        this.y = singleLine;
        this.z = text;
        this.E = labelContent;
        this.b0 = placeholderContent;
        this.c0 = trailingContent;
        this.d0 = colors;
        this.e0 = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // ORing 1 into the saved flags marks the call as forced before updateChangedFlags adjusts
        // them, so al0.h does not skip on restart.
        al0.h(this.e, this.m, this.x, this.y, this.z, this.E, this.b0, this.c0, this.d0, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.e0 | 1));
        return Unit.INSTANCE;
    }
}
