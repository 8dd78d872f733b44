/*
 * Wraps platform WindowInsets for the r34 insets type. It reads stable insets lazily and caches
 * them, and returns consumed variants as new r34 instances.
 */
package unnamed;

import android.view.WindowInsets;

public class StableInsetsCompat extends Platform {
   /**
    * Cache filled on the first getStableInsets call and replaceable through setStableInsets.
    */
   public mg1 stableInsets = null;

   public StableInsetsCompat(r34 insetsCompat, WindowInsets insets) {
      super(insetsCompat, insets);
   }

   @Override
   public r34 consumeStableInsets() {
      return r34.c(null, this.platformInsets.consumeStableInsets());
   }

   @Override
   public r34 consumeSystemWindowInsets() {
      return r34.c(null, this.platformInsets.consumeSystemWindowInsets());
   }

   @Override
   public final mg1 getStableInsets() {
      // The platform values are read only once; later calls return the cached mg1 until
      // setStableInsets replaces it.
      if (this.stableInsets == null) {
         WindowInsets insets = this.platformInsets;
         this.stableInsets = mg1.b(insets.getStableInsetLeft(), insets.getStableInsetTop(), insets.getStableInsetRight(), insets.getStableInsetBottom());
      }

      return this.stableInsets;
   }

   @Override
   public boolean isConsumed() {
      return this.platformInsets.isConsumed();
   }

   @Override
   public void setStableInsets(mg1 stableInsets) {
      this.stableInsets = stableInsets;
   }
}
