/*
 * Recomposition restart lambda that stores the arguments of one jd1.a call: painter, content
 * description, modifier, tint and flags. When Compose invokes it with a composer, it repeats that
 * call, and it always returns Unit.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class hd1 extends Lambda<Object> implements n41 {
    public final Painter e;
    public final String m;
    public final Modifier x;
    public final long y;
    public final int z;

    public hd1(Painter painter, String contentDescription, Modifier modifier, long tint, int flags) {
        super(2);
        this.e = painter;
        this.m = contentDescription;
        this.x = modifier;
        this.y = tint;
        this.z = flags;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // Setting bit 0 of the captured flags before updateChangedFlags forces the restarted call
        // to run rather than skip.
        jd1.a(this.e, this.m, this.x, this.y, composer, RecomposeScopeImplKt.updateChangedFlags(this.z | 1), 0);
    }
}
