/*
 * Static helper that returns the value type at a TypedArray index.
 */
package unnamed;

import android.content.res.TypedArray;

public abstract class TypedArrayUtils {
   public static int getAttributeType(TypedArray array, int index) {
      return array.getType(index);
   }
}
