/*
 * Layout params that extend LayoutWeightParams with horizontal and vertical gravity and four
 * boolean flags. They are built from an explicit width and height, from inflated XML attributes,
 * or by copying existing ViewGroup params.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public final class CustomLayoutParams extends LayoutWeightParams {
   public int gravityX;
   public int gravityY;
   public boolean fixed;
   public boolean overlay;
   public boolean wrapped;
   public boolean expanded;

   public CustomLayoutParams(int width, int height) {
      super(width, height);
   }

   public CustomLayoutParams(Context context, AttributeSet attrs) {
      super(context, attrs);
   }

   public CustomLayoutParams(ViewGroup.LayoutParams params) {
      super(params);
   }
}
