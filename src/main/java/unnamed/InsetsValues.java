/*
 * Holds four integer insets that are compared, hashed and printed by value; toString prints l as
 * left and r as right.
 */
package unnamed;

public final class InsetsValues {
    public final int l;
    public final int top;
    public final int r;
    public final int bot;

    public InsetsValues(int l, int top, int r, int bot) {
        this.l = l;
        this.top = top;
        this.r = r;
        this.bot = bot;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true; 
        if (!(other instanceof InsetsValues))
            return false; 
        if (this.l != ((InsetsValues) other).l)
            return false; 
        if (this.top != ((InsetsValues) other).top)
            return false; 
        if (this.r != ((InsetsValues) other).r)
            return false; 
        // All four fields must match; the order of the checks only affects how soon a mismatch
        // returns.
        return (this.bot == ((InsetsValues) other).bot);
    }

    @Override
    public int hashCode() {
        // Folds the fields with factor 31 in declaration order; for l = 1, top = 2, r = 3, bot = 4
        // this gives ((1 * 31 + 2) * 31 + 3) * 31 + 4 = 31810.
        return ((this.l * 31 + this.top) * 31 + this.r) * 31 + this.bot;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder("InsetsValues(left=");
        stringBuilder.append(this.l);
        stringBuilder.append(", top=");
        stringBuilder.append(this.top);
        stringBuilder.append(", right=");
        stringBuilder.append(this.r);
        stringBuilder.append(", bottom=");
        stringBuilder.append(this.bot);
        stringBuilder.append(')');
        return stringBuilder.toString();
    }
}
