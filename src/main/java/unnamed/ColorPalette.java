/*
 * Immutable value holding six colors stored as packed long values, so that two palettes are equal
 * exactly when every color matches the one in the same position, and hashing agrees with that
 * equality.
 */
package unnamed;

import unnamed.Color;

public final class ColorPalette {
    public final long firstColor;

    public final long secondColor;

    public final long thirdColor;

    public final long fourthColor;

    public final long fifthColor;

    public final long sixthColor;

    public ColorPalette(long firstColor, long secondColor, long thirdColor, long fourthColor, long fifthColor, long sixthColor) {
        this.firstColor = firstColor;
        this.secondColor = secondColor;
        this.thirdColor = thirdColor;
        this.fourthColor = fourthColor;
        this.fifthColor = fifthColor;
        this.sixthColor = sixthColor;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || !(obj instanceof ColorPalette)) {
            return false;
        }
        ColorPalette colorPalette = (ColorPalette) obj;
        // Color.equals_impl0 compares the packed values slot by slot from first to sixth, and the
        // chain stops at the first slot that differs.
        return Color.equals_impl0(this.firstColor, colorPalette.firstColor) && Color.equals_impl0(this.secondColor, colorPalette.secondColor) && Color.equals_impl0(this.thirdColor, colorPalette.thirdColor) && Color.equals_impl0(this.fourthColor, colorPalette.fourthColor) && Color.equals_impl0(this.fifthColor, colorPalette.fifthColor) && Color.equals_impl0(this.sixthColor, colorPalette.sixthColor);
    }

    public final int hashCode() {
        // The hash starts from the first color's hash times 31, is folded through combineHash with
        // the second to fifth colors, and ends by adding the sixth color's hash, so swapping two
        // colors usually changes the result.
        return Color.hashCode_impl(this.sixthColor) + StringFormatter.combineHash(this.fifthColor, StringFormatter.combineHash(this.fourthColor, StringFormatter.combineHash(this.thirdColor, StringFormatter.combineHash(this.secondColor, Color.hashCode_impl(this.firstColor) * 31, 31), 31), 31), 31);
    }
}
