/*
 * Holds two optional Function1 values, start and end, compared by identity. The int mask decides
 * which of them are kept: bit 1 forces start to null and bit 16 forces end to null. EMPTY is built
 * with 63, which sets both bits, so both of its functions are null.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class SelectionBounds {
    public static final SelectionBounds EMPTY = new SelectionBounds(null, null, 63);
    public final Function1 start;
    public final Function1 end;

    public SelectionBounds(Function1 function1, Function1 function12, int i) {
        // Mask 17 nulls both, mask 16 keeps start and nulls end, and mask 0 keeps both as given.
        function1 = (i & 1) != 0 ? null : function1;
        function12 = (i & 16) != 0 ? null : function12;
        this.start = function1;
        this.end = function12;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof SelectionBounds) {
            SelectionBounds selectionBounds = (SelectionBounds) obj;
            // Functions are compared by reference, so two separate lambdas with the same behaviour
            // make the bounds unequal.
            if (this.start == selectionBounds.start && this.end == selectionBounds.end) {
                return true;
            }
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        Function1 function1 = this.start;
        // Both null gives 0; with end null the result is start's hash times 923521, then times 31,
        // all wrapping in int arithmetic.
        int hashCode = (function1 != null ? function1.hashCode() : 0) * 923521;
        Function1 function12 = this.end;
        return (hashCode + (function12 != null ? function12.hashCode() : 0)) * 31;
    }
}
