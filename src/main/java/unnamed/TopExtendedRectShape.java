/*
 * A Compose Shape whose outline is a rectangle as wide as the given size, reaching beyond both top
 * and bottom by ShapeModifiers.CORNER_RADIUS rounded to whole pixels; layout direction is ignored.
 */
package unnamed;

import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.geometry.Size;
import androidx.compose.ui.graphics.Outline;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

public final class TopExtendedRectShape implements Shape {

     @Override
     public final Outline createOutline_Pq9zytI(final long size, final LayoutDirection layoutDirection, final Density density) {
          final float extension = density.roundToPx_0680j_4(ShapeModifiers.CORNER_RADIUS);
          // For example, size 100x40 with an extension of 12 gives Rect(0, -12, 100, 52), a 100x64
          // outline.
          return new Outline.Rectangle(new Rect(0.00f, -extension, Size.getWidth_impl(size), Size.getHeight_impl(size) + extension));
     }
}
