/*
 * WindowInsets where each side is the first insets minus the second, floored at zero. Both inputs
 * are queried again on every call with the same density, and for left and right with the same
 * layout direction, so the result follows changes in either input. Equality and hashing depend on
 * both inputs in order, so (a - b) and (b - a) are different values.
 */
package unnamed;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;
import kotlin.jvm.internal.Intrinsics;

public final class IntrinsicDifference implements WindowInsets {
   public final WindowInsets first;
   public final WindowInsets second;

   public IntrinsicDifference(WindowInsets first, WindowInsets second) {
      this.first = first;
      this.second = second;
   }

   @Override
   public final int getTop(Density density) {
      int value;
      label13: {
         // Example: first top 48 and second top 20 give 28; first 10 and second 30 give -20, which
         // becomes 0, so no side ever reports a negative inset.
         value = this.first.getTop(density) - this.second.getTop(density);
         if (value >= 0) {
            break label13;
         }

         value = 0;
      }

      return value;
   }

   @Override
   public final int getLeft(Density density, LayoutDirection direction) {
      int value;
      label13: {
         // The layout direction reaches both inputs unchanged, so each one resolves its own left
         // side for that direction.
         value = this.first.getLeft(density, direction) - this.second.getLeft(density, direction);
         if (value >= 0) {
            break label13;
         }

         value = 0;
      }

      return value;
   }

   @Override
   public final int getBottom(Density density) {
      int value;
      label13: {
         value = this.first.getBottom(density) - this.second.getBottom(density);
         if (value >= 0) {
            break label13;
         }

         value = 0;
      }

      return value;
   }

   @Override
   public final int getRight(Density density, LayoutDirection direction) {
      int value;
      label13: {
         value = this.first.getRight(density, direction) - this.second.getRight(density, direction);
         if (value >= 0) {
            break label13;
         }

         value = 0;
      }

      return value;
   }

   @Override
   public final boolean equals(Object other) {
      boolean result;
      if (this == other) {
         result = true;
      } else if (other instanceof IntrinsicDifference) {
         IntrinsicDifference difference = (IntrinsicDifference)other;
         // Inputs are compared with Intrinsics.areEqual, which delegates to equals, so two
         // differences built from equal insets are equal.
         if (!Intrinsics.areEqual(difference.first, this.first) || !Intrinsics.areEqual(difference.second, this.second)) {
            return false;
         }

         result = true;
      } else {
         result = false;
      }

      return result;
   }

   @Override
   public final int hashCode() {
      // Combines the same two inputs that equals compares, as first * 31 + second.
      return this.first.hashCode() * 31 + this.second.hashCode();
   }

   @Override
   public final String toString() {
      return "(" + this.first + " - " + this.second + ')';
   }

}
