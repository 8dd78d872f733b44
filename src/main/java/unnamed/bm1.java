/*
 * Implements on1 by reading dn1. b, c and e inspect the result of a.h(), f returns a.g(), and d
 * forces a remeasure through the handle that bn1 stores in a.h.
 */
package unnamed;

import androidx.compose.ui.layout.Remeasurement;

import java.util.Collection;
import java.util.List;

public final class bm1 implements on1 {
    public final dn1 a;

    public bm1(dn1 state) {
        this.a = state;
    }

    @Override
    public final int b() {
        return a.h().l;
    }

    @Override
    public final int c() {
        return ((tm1) (gm1) f50.T0((List) a.h().i)).a;
    }

    @Override
    public final void d() {
        Remeasurement remeasurement = a.h;
        // No remeasure happens until that handle has been supplied.
        if (remeasurement != null) {
            remeasurement.forceRemeasure();
        }
    }

    @Override
    public final boolean e() {
        return !((Collection) a.h().i).isEmpty();
    }

    @Override
    public final int f() {
        return a.g();
    }
}
