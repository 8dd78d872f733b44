/*
 * Provides a vertical Compose arrangement that packs items against one edge. Kind 0 calls
 * SpaceDistribution.arrangeEnd, which also needs the total size to place items at the bottom. Any
 * other kind calls arrangeStart, which needs only the item sizes. toString names the edge that
 * kind selects.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.ui.unit.Density;

public final class ArrangementEdge implements Arrangement.Vertical {
    // 0 places items at the bottom, anything else at the top.
    public final int kind;

    public ArrangementEdge(int kind) {
        this.kind = kind;
    }

    @Override
    public final void arrange(Density density, int totalSize, int[] sizes, int[] outPositions) {
        switch (this.kind) {
            case 0:
                SpaceDistribution.arrangeEnd(totalSize, sizes, outPositions, false);
                return;
            default:
                SpaceDistribution.arrangeStart(sizes, outPositions, false);
                return;
        }
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 0:
                return "Arrangement#Bottom";
            default:
                return "Arrangement#Top";
        }
    }
}
