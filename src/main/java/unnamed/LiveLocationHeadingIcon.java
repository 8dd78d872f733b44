/*
 * Value type pairing a bitmap drawable with an anchorU float. equals, hashCode and toString cover
 * both, plus the constant anchorV.
 */
package unnamed;

import android.graphics.drawable.BitmapDrawable;

public final class LiveLocationHeadingIcon {
    public final BitmapDrawable drawable;
    public final float anchorU;

    public LiveLocationHeadingIcon(BitmapDrawable drawable, float anchorU) {
        this.drawable = drawable;
        this.anchorU = anchorU;
    }

    // anchorV is fixed at 0.5
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Unlike ==, Float.compare treats two NaN values as equal and treats 0.0 and -0.0 as
        // different. The 0.5 comparison always holds.
        return (other instanceof LiveLocationHeadingIcon) && this.drawable.equals(((LiveLocationHeadingIcon) other).drawable) && Float.compare(this.anchorU, ((LiveLocationHeadingIcon) other).anchorU) == 0 && Float.compare(0.5f, 0.5f) == 0;
    }

    @Override
    public final int hashCode() {
        // Mixes the drawable hash with anchorU, then adds the hash of the constant 0.5, so equal
        // icons hash alike.
        return BooleanHasher.hashCombineFloat(this.drawable.hashCode() * 31, 31, this.anchorU) + Float.hashCode(0.5f);
    }

    @Override
    public final String toString() {
        return "LiveLocationHeadingIcon(drawable=" + this.drawable + ", anchorU=" + this.anchorU + ", anchorV=0.5)";
    }
}
