/*
 * Answers intrinsic-width queries for a Compose layout node by forwarding them to the child
 * measurable. It picks the child's minimum or maximum intrinsic width from sizeMode, so both width
 * queries give the same answer for a given sizeMode and height.
 */
package unnamed;

import androidx.compose.ui.layout.IntrinsicMeasurable;
import androidx.compose.ui.layout.IntrinsicMeasureScope;

public final class IntrinsicSizeModifier extends IntrinsicSizeModifierNode {
    public boolean enforced;
    public IntrinsicSize sizeMode;

    @Override
    public final int maxIntrinsicWidth(IntrinsicMeasureScope intrinsicMeasureScope, IntrinsicMeasurable intrinsicMeasurable, int i) {
        IntrinsicSize intrinsicSize = this.sizeMode;
        IntrinsicSize min = IntrinsicSize.Min;
        // Compared by identity with IntrinsicSize.Min; any other value, null included, falls
        // through to the child's maximum width, and the height i passes on unchanged.
        if (intrinsicSize == min) {
            return intrinsicMeasurable.minIntrinsicWidth(i);
        }
        return intrinsicMeasurable.maxIntrinsicWidth(i);
    }

    @Override
    public final int minIntrinsicWidth(IntrinsicMeasureScope intrinsicMeasureScope, IntrinsicMeasurable intrinsicMeasurable, int i) {
        IntrinsicSize intrinsicSize = this.sizeMode;
        IntrinsicSize min = IntrinsicSize.Min;
        if (intrinsicSize == min) {
            return intrinsicMeasurable.minIntrinsicWidth(i);
        }
        return intrinsicMeasurable.maxIntrinsicWidth(i);
    }
}
