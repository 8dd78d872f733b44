/*
 * An inclusive int range whose equality and hash treat every empty span as the same value.
 */
package unnamed;

public final class IntSpan extends IntRange {
   /**
    * First 1 and last 0 make it empty, since first exceeds last.
    */
   public static final IntSpan EMPTY = new IntSpan(1, 0, 1);

   public IntSpan(int start, int endInclusive, int step) {
      super(start, endInclusive, step);
   }

   /**
    * Checks bounds only; the step is not consulted.
    */
   public boolean contains(int value) {
      return this.first <= value && value <= this.last;
   }

   public boolean equals(Object other) {
      return other instanceof IntSpan && (this.isEmpty() && ((IntSpan)other).isEmpty() || this.first == ((IntSpan)other).first && this.last == ((IntSpan)other).last);
   }

   public int hashCode() {
      // Empty spans hash to -1; for example, 2..5 hashes to 2*31+5 = 67.
      return this.isEmpty() ? -1 : this.first * 31 + this.last;
   }

   public boolean isEmpty() {
      return this.first > this.last;
   }

   public String toString() {
      return this.first + ".." + this.last;
   }
}
