/*
 * Wraps a BaseColor with a text prefix; toString joins the two with one space, so prefix "a" and
 * an inner value printing "b" give "a b".
 */
package unnamed;

public final class PrefixedValue extends BaseColor {
   public final String prefix;
   public final BaseColor inner;

   public PrefixedValue(String prefix, BaseColor inner) {
      this.prefix = prefix;
      this.inner = inner;
   }

   @Override
   public final String toString() {
      return this.prefix + " " + this.inner;
   }
}
