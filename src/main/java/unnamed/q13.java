/*
 * Gives Java callers the Row measure policy for a horizontal arrangement and a vertical alignment,
 * passing the Composer and changed flags straight to RowKt.rowMeasurePolicy and returning its
 * result unchanged.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

/** androidx.compose.foundation.layout RowKt.rowMeasurePolicy (remembered Row measure policy) under its R8 name. */
public final class q13 {
    public static MeasurePolicy a(Arrangement.Horizontal horizontal, Alignment.Vertical vertical, Composer composer, int changed) {
        return RowKt.rowMeasurePolicy(horizontal, vertical, composer, changed);
    }
}
