/*
 * Updates a platform Magnifier by applying the zoom when one is given and then showing it at the
 * source point, also placing the magnifier window when its center is specified.
 */
package unnamed;

import android.widget.Magnifier;

import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.geometry.OffsetKt;

public final class MagnifierApi28Impl extends Cancelable {
    @Override
    public final void update(long sourceCenter, long magnifierCenter, float zoom) {
        // NaN leaves the current zoom unchanged.
        if(!Float.isNaN(zoom)) {
            this.magnifier.setZoom(zoom);
        }
        if(OffsetKt.isSpecified_k_4lQ0M(magnifierCenter)) {
            this.magnifier.show(Offset.getX_impl(sourceCenter), Offset.getY_impl(sourceCenter), Offset.getX_impl(magnifierCenter), Offset.getY_impl(magnifierCenter));
            return;
        }
        // When no magnifier center is specified, the platform chooses where the window goes.
        this.magnifier.show(Offset.getX_impl(sourceCenter), Offset.getY_impl(sourceCenter));
    }

    public MagnifierApi28Impl(Magnifier magnifier) {
        super(magnifier);
    }
}
