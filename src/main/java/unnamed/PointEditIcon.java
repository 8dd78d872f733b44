/*
 * Value type for a bitmap drawable and its anchor point, compared and hashed over all three
 * fields.
 */
package unnamed;

import android.graphics.drawable.BitmapDrawable;

public final class PointEditIcon {
    public final BitmapDrawable drawable;
    public final float anchorU;
    public final float anchorV;

    public PointEditIcon(BitmapDrawable drawable, float anchorU, float anchorV) {
        this.drawable = drawable;
        this.anchorU = anchorU;
        this.anchorV = anchorV;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof PointEditIcon)) return false;
        PointEditIcon other = (PointEditIcon) obj;
        // drawable must be non-null, since equals and hashCode call methods on it; Float.compare
        // treats NaN as equal to NaN and 0.0 as unequal to -0.0.
        return this.drawable.equals(other.drawable) &&
               Float.compare(this.anchorU, other.anchorU) == 0 &&
               Float.compare(this.anchorV, other.anchorV) == 0;
    }

    @Override
    public final int hashCode() {
        int result = this.drawable.hashCode();
        result = CoreUtils.hashCombineFloat(result * 31, 31, this.anchorU);
        // Uses the same three fields as equals, so equal icons get equal hashes.
        result += Float.hashCode(this.anchorV);
        return result;
    }

    @Override
    public final String toString() {
        return "PointEditSketchIcon(drawable=" + this.drawable + ", anchorU=" + this.anchorU + ", anchorV=" + this.anchorV + ")";
    }
}
