/*
 * Computes the horizontal offset of a zero-width point aligned within a box of the given size,
 * honouring layout direction, with the vertical offset always zero.
 */
package unnamed;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.unit.IntOffset;
import androidx.compose.ui.unit.IntOffsetKt;
import androidx.compose.ui.unit.IntSize;
import androidx.compose.ui.unit.LayoutDirection;
import kotlin.jvm.internal.Lambda;

public final class IntOffsetLambda extends Lambda<Object> implements ComposableFunction2 {
    public final Alignment.Horizontal horizontal;

    public IntOffsetLambda(Alignment.Horizontal horizontal) {
        super(2);
        this.horizontal = horizontal;
    }

    @Override
    public final Object invoke(Object size, Object direction) {
        long packedSize = ((IntSize) size).unbox_impl();
        // The point has size 0 and the space is the box width, so x falls between 0 and the width.
        // For example, with width 100 in left-to-right layout, Start gives 0, Center gives 50 and
        // End gives 100.
        int x = this.horizontal.align(0, IntSize.getWidth_impl(packedSize), (LayoutDirection) direction);
        return IntOffset.box_impl(IntOffsetKt.IntOffset(x, 0));
    }
}
