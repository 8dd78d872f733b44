/*
 * Immutable set of Dp spacing values: four edges plus a gap. Equality and hashing compare each
 * value through Dp's helpers, so two instances holding the same five values are equal and hash
 * alike.
 */
package unnamed;

import unnamed.Dp;

public final class DpInsets {
   public final float start;
   public final float top;
   public final float end;
   public final float bottom;
   public final float gap;

   public DpInsets(float start, float top, float end, float bottom, float unused, float gap) {
      this.start = start;
      this.top = top;
      this.end = end;
      this.bottom = bottom;
      this.gap = gap;
   }

   @Override
   public final boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (o != null && o instanceof DpInsets) {
         DpInsets other = (DpInsets) o;
         if (!Dp.equals_impl0(this.start, other.start)) {
            return false;
         } else if (!Dp.equals_impl0(this.top, other.top)) {
            return false;
         } else if (!Dp.equals_impl0(this.end, other.end)) {
            return false;
         } else if (!Dp.equals_impl0(this.bottom, other.bottom)) {
            return false;
         } else {
            return Dp.equals_impl0(this.gap, other.gap);
         }
      } else {
         return false;
      }
   }

   @Override
   public final int hashCode() {
      // Standard 31-multiplier fold over start, top, end, bottom, then gap, so swapping two edge
      // values usually changes the hash.
      int hash = (((Dp.hashCode_impl(this.start) * 31 + Dp.hashCode_impl(this.top)) * 31 + Dp.hashCode_impl(this.end)) * 31 + Dp.hashCode_impl(this.bottom)) * 31;
      return Dp.hashCode_impl(this.gap) + hash;
   }
}
