/*
 * Value pairing a GeoFeaturePoint with an optional LabelStyle, compared and hashed by both fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class LineStakeDrawItem {
    public final GeoFeaturePoint item;
    public final LabelStyle label;

    /**
     * The single-argument form leaves the label null, which equals and hashCode accept as a normal
     * value.
     */
    public LineStakeDrawItem(GeoFeaturePoint geoFeaturePoint) {
        this.item = geoFeaturePoint;
        this.label = null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LineStakeDrawItem)) {
            return false;
        }
        LineStakeDrawItem lineStakeDrawItem = (LineStakeDrawItem) obj;
        // Intrinsics.areEqual treats two null labels as equal, so unlabeled items with equal
        // points match.
        if (!Intrinsics.areEqual(this.item, lineStakeDrawItem.item) || !Intrinsics.areEqual(this.label, lineStakeDrawItem.label)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Item hash times 31, plus the label hash or 0 when unlabeled. A null item makes this
        // throw NullPointerException.
        int iHashCode = this.item.hashCode() * 31;
        LabelStyle labelStyle = this.label;
        return iHashCode + (labelStyle == null ? 0 : labelStyle.hashCode());
    }

    @Override
    public final String toString() {
        return "LineStakeDrawItem(item=" + this.item + ", label=" + this.label + ")";
    }

    public LineStakeDrawItem(GeoFeaturePoint geoFeaturePoint, LabelStyle labelStyle) {
        this.item = geoFeaturePoint;
        this.label = labelStyle;
    }
}
