/*
 * Immutable pair of an SVG alignment and a scale code, with value equality and a readable text
 * form; NONE and MEET are shared presets.
 */
package unnamed;

import com.caverock.androidsvg.PreserveAspectRatio;

public final class AspectRatioSpec {
    public final PreserveAspectRatio.Alignment align;
    /**
     * Scale code: 1 prints as meet, 2 as slice, and anything else (such as the 0 in NONE) as null.
     */
    public final int scale;
    public static final AspectRatioSpec NONE = new AspectRatioSpec(PreserveAspectRatio.Alignment.none, 0);
    public static final AspectRatioSpec MEET = new AspectRatioSpec(PreserveAspectRatio.Alignment.xMidYMid, 1);

    public AspectRatioSpec(PreserveAspectRatio.Alignment align, int scale) {
        this.align = align;
        this.scale = scale;
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        if(other != null && this.getClass() == other.getClass()) {
            AspectRatioSpec spec = (AspectRatioSpec)other;
            return this.align == spec.align && this.scale == spec.scale;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // A null alignment hashes as 0; for NONE the result is 31 times the alignment's hash plus
        // 0.
        return 31 * (this.align == null ? 0 : this.align.hashCode()) + this.scale;
    }

    @Override
    public final String toString() {
        String s = this.scale == 1 ? "meet" : (this.scale == 2 ? "slice" : "null");
        return this.align + " " + s;
    }
}
