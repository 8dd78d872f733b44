/*
 * Value holder for a text selection: a start anchor, an end anchor and a flag telling whether the
 * handles are crossed. copy$default rebuilds it and can keep chosen anchors, while equals,
 * hashCode and toString cover all three fields.
 */
package unnamed;

import androidx.compose.foundation.text.selection.Selection.AnchorInfo;
import kotlin.jvm.internal.Intrinsics;

public final class Selection {
   public final AnchorInfo start;
   public final AnchorInfo end;
   public final boolean handlesCrossed;

   public Selection(final AnchorInfo start,
         final AnchorInfo end,
         final boolean handlesCrossed) {
      this.start = start;
      this.end = end;
      this.handlesCrossed = handlesCrossed;
   }

   /**
    * Mask bit 1 keeps the existing start and bit 2 keeps the existing end. handlesCrossed always
    * comes from the argument, since no bit covers it. For example, mask 3 with handlesCrossed true
    * keeps both anchors and sets only the flag.
    */
   public static Selection copy$default(
         final Selection selection,
         final AnchorInfo start,
         final AnchorInfo end,
         final boolean handlesCrossed,
         final int mask
   ) {
      final AnchorInfo newStart = (mask & 1) != 0 ? selection.start : start;
      final AnchorInfo newEnd = (mask & 2) != 0 ? selection.end : end;
      return new Selection(newStart, newEnd, handlesCrossed);
   }

   @Override
   public final String toString() {
      return "Selection(start=" + this.start + ", end=" + this.end + ", handlesCrossed=" + this.handlesCrossed + ")";
   }

   @Override
   public final int hashCode() {
      // Chains start, end and then the flag with multiplier 31, in the same order equals compares
      // them.
      int result = this.start.hashCode() * 31;
      result = (this.end.hashCode() + result) * 31;
      return Boolean.hashCode(this.handlesCrossed) + result;
   }

   @Override
   public final boolean equals(final Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof Selection)) {
         return false;
      } else {
         final Selection selection = (Selection)other;
         if (!Intrinsics.areEqual(this.start, selection.start)) {
            return false;
         } else if (!Intrinsics.areEqual(this.end, selection.end)) {
            return false;
         } else {
            return this.handlesCrossed == selection.handlesCrossed;
         }
      }
   }
}
