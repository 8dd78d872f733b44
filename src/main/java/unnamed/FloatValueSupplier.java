package unnamed;

/**
 * Both kinds return the same unboxed float. A null paddedCapacity throws NullPointerException when
 * invoked.
 */
public final class FloatValueSupplier implements i41 {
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
