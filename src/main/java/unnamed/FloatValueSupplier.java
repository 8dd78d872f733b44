/*
 * Returns the wrapped Float, boxed, on every call. Both branches of the pi switch return the same
 * value, so pi has no effect on the result. A null Float throws a NullPointerException when it is
 * unboxed.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class FloatValueSupplier implements Function0<Object> {
   public final int pi;
   public final Float paddedCapacity;

   public FloatValueSupplier(final Float paddedCapacity, final int pi) {
      this.pi = pi;
      this.paddedCapacity = paddedCapacity;
   }

   @Override
   public final Object invoke() {
      switch (this.pi) {
         case 0:
            return this.paddedCapacity.floatValue();
         default:
            return this.paddedCapacity.floatValue();
      }
   }
}
