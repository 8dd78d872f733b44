/*
 * Immutable group of sixteen packed color values, held as raw longs, with value equality and
 * hashing over all of them. equals and hashCode read the sixteen colors in the same order A to P,
 * so two sets that agree on every color compare equal and also hash equally. Nothing is computed
 * at construction; each value is stored as given.
 */
package unnamed;

import unnamed.Color;

public final class ColorSet {
    public final long colorA;
    public final long colorB;
    public final long colorC;
    public final long colorD;
    public final long colorE;
    public final long colorF;
    public final long colorG;
    public final long colorH;
    public final long colorI;
    public final long colorJ;
    public final long colorK;
    public final long colorL;
    public final long colorM;
    public final long colorN;
    public final long colorO;
    public final long colorP;

    /**
     * This is an exact comparison, not a tolerance check: two colors count as equal only when
     * Color.equals_impl0 accepts their long values.
     */
    public boolean equals(Object object) {
        if (this == object) return true;
        if (object == null) return false;
        if (!(object instanceof ColorSet)) return false;
        object = (ColorSet)object;
        // The comparison goes field by field in declaration order and returns false at the first
        // mismatch. Two sets that differ only in colorP therefore run all sixteen checks.
        if (!Color.equals_impl0(this.colorA, ((ColorSet)object).colorA)) {
            return false;
        }
        if (!Color.equals_impl0(this.colorB, ((ColorSet)object).colorB)) {
            return false;
        }
        if (!Color.equals_impl0(this.colorC, ((ColorSet)object).colorC)) {
            return false;
        }
        if (!Color.equals_impl0(this.colorD, ((ColorSet)object).colorD)) {
            return false;
        }
        if (!Color.equals_impl0(this.colorE, ((ColorSet)object).colorE)) {
            return false;
        }
        if (!Color.equals_impl0(this.colorF, ((ColorSet)object).colorF)) {
            return false;
        }
        if (!Color.equals_impl0(this.colorG, ((ColorSet)object).colorG)) {
            return false;
        }
        if (!Color.equals_impl0(this.colorH, ((ColorSet)object).colorH)) {
            return false;
        }
        if (!Color.equals_impl0(this.colorI, ((ColorSet)object).colorI)) {
            return false;
        }
        if (!Color.equals_impl0(this.colorJ, ((ColorSet)object).colorJ)) {
            return false;
        }
        if (!Color.equals_impl0(this.colorK, ((ColorSet)object).colorK)) {
            return false;
        }
        if (!Color.equals_impl0(this.colorL, ((ColorSet)object).colorL)) {
            return false;
        }
        if (!Color.equals_impl0(this.colorM, ((ColorSet)object).colorM)) {
            return false;
        }
        if (!Color.equals_impl0(this.colorN, ((ColorSet)object).colorN)) {
            return false;
        }
        if (!Color.equals_impl0(this.colorO, ((ColorSet)object).colorO)) {
            return false;
        }
        if (!Color.equals_impl0(this.colorP, ((ColorSet)object).colorP)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // The hash starts from colorA multiplied by 31. Each hashCombine call then folds the next
        // color into the running value with factor 31.
        int result = Color.hashCode_impl(this.colorA) * 31;
        result = ComposeNodeUpdater.hashCombine(this.colorB, result, 31);
        result = ComposeNodeUpdater.hashCombine(this.colorC, result, 31);
        result = ComposeNodeUpdater.hashCombine(this.colorD, result, 31);
        result = ComposeNodeUpdater.hashCombine(this.colorE, result, 31);
        result = ComposeNodeUpdater.hashCombine(this.colorF, result, 31);
        result = ComposeNodeUpdater.hashCombine(this.colorG, result, 31);
        result = ComposeNodeUpdater.hashCombine(this.colorH, result, 31);
        result = ComposeNodeUpdater.hashCombine(this.colorI, result, 31);
        result = ComposeNodeUpdater.hashCombine(this.colorJ, result, 31);
        result = ComposeNodeUpdater.hashCombine(this.colorK, result, 31);
        result = ComposeNodeUpdater.hashCombine(this.colorL, result, 31);
        result = ComposeNodeUpdater.hashCombine(this.colorM, result, 31);
        result = ComposeNodeUpdater.hashCombine(this.colorN, result, 31);
        result = ComposeNodeUpdater.hashCombine(this.colorO, result, 31);
        // colorP is added without another multiplication, so it enters the result with weight one.
        // The hash therefore changes whenever any single color's hash changes.
        return Color.hashCode_impl(this.colorP) + result;
    }

    /**
     * Parameters map to fields by letter in the same order. Swapping two arguments at a call site
     * still compiles, because every parameter is a long.
     */
    public ColorSet(long colorA, long colorB, long colorC, long colorD, long colorE, long colorF, long colorG, long colorH, long colorI, long colorJ, long colorK, long colorL, long colorM, long colorN, long colorO, long colorP) {
        this.colorA = colorA;
        this.colorB = colorB;
        this.colorC = colorC;
        this.colorD = colorD;
        this.colorE = colorE;
        this.colorF = colorF;
        this.colorG = colorG;
        this.colorH = colorH;
        this.colorI = colorI;
        this.colorJ = colorJ;
        this.colorK = colorK;
        this.colorL = colorL;
        this.colorM = colorM;
        this.colorN = colorN;
        this.colorO = colorO;
        this.colorP = colorP;
    }
}
