/*
 * Holds the inputs of one item-placement pass. Constraints, the orientation flag, a
 * PointListContent value and the measure policy go up to MeasuredItemFactory. Orientation,
 * spacing, both alignments, two width values and the item provider are also kept as final public
 * fields for later reads.
 */
package unnamed;

import androidx.compose.ui.Alignment;

public final class AlignedLayoutData extends MeasuredItemFactory {
    public final boolean vertical;
    public final OffsetMeasurePolicy measurePolicy;
    public final int spacingBefore;
    public final int spacingAfter;
    public final Alignment.Horizontal horizontalAlignment;
    public final Alignment.Vertical verticalAlignment;
    public final int spacingPx;
    public final int totalWidthPx;
    public final long totalWidthSp;
    public final LayoutItemProvider itemProvider;

    public AlignedLayoutData(long measureConstraints, boolean z, PointListContent thumbnailSize2, OffsetMeasurePolicy horizontalArrangement, int spacingBefore, int spacingAfter, Alignment.Horizontal horizontalAlignment, Alignment.Vertical verticalAlignment, int spacingPx, int totalWidthPx, long totalWidthSp, LayoutItemProvider itemProvider) {
        // The flag and the policy go both to the superclass and into this class's fields. All
        // fields are final, so the two copies stay equal.
        super(measureConstraints, z, thumbnailSize2, horizontalArrangement);
        this.vertical = z;
        this.measurePolicy = horizontalArrangement;
        this.spacingBefore = spacingBefore;
        this.spacingAfter = spacingAfter;
        this.horizontalAlignment = horizontalAlignment;
        this.verticalAlignment = verticalAlignment;
        this.spacingPx = spacingPx;
        this.totalWidthPx = totalWidthPx;
        this.totalWidthSp = totalWidthSp;
        this.itemProvider = itemProvider;
    }
}
