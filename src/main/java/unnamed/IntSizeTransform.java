/*
 * Maps an IntSize to one with the same width and zero height, so 200 by 80 becomes 200 by 0.
 */
package unnamed;

import androidx.compose.ui.unit.IntSize;
import androidx.compose.ui.unit.IntSizeKt;
import kotlin.jvm.internal.Lambda;

public final class IntSizeTransform extends Lambda<Object> implements Function1 {
   @Override
   public final Object invoke(Object value) {
      // The size is unboxed to its packed long before the width is read.
      long packed = ((IntSize)value).unbox_impl();
      int width = IntSize.getWidth_impl(packed);
      IntSize.getHeight_impl(packed);
      IntSize result = IntSize.box_impl(IntSizeKt.IntSize(width, 0));
      return result;
   }

   public IntSizeTransform(int arity) {
      super(arity);
   }
}
