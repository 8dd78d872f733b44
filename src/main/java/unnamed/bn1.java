/*
 * Receives the Remeasurement handle from layout and stores it on one of three targets by kind:
 * dn1.h for 0, which bm1.d later uses; pp1.k for 1; and the observable state y of hn2 otherwise.
 */
package unnamed;

import androidx.compose.ui.layout.Remeasurement;
import androidx.compose.ui.layout.RemeasurementModifier;

public final class bn1 implements RemeasurementModifier {
    public final int a;
    public final y63 b;

    public bn1(y63 target, int kind) {
        a = kind;
        b = target;
    }

    @Override
    public final void onRemeasurementAvailable(Remeasurement remeasurement) {
        switch (a) {
            case 0:
                ((dn1) b).h = remeasurement;
                return;
            case 1:
                ((pp1) b).k = remeasurement;
                return;
            default:
                ((hn2) b).y.setValue(remeasurement);
                return;
        }
    }
}
