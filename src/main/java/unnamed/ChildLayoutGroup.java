/*
 * Holds one group of children and their weights, and works out at construction the largest child k
 * plus padding, floored at zero. placeChildren then goes through the children in order. Each child
 * is given its slot offset from measureData.x, and the slot then moves on by that child's weight.
 */
package unnamed;

import java.util.List;

public final class ChildLayoutGroup {
    public final int groupId;
    public final tm1[] children;
    public final dg1 measureData;
    public final List weights;
    public final int padding;
    public final int maxChildSize;
    public final int totalSize;

    public ChildLayoutGroup(int id, tm1[] children, dg1 measureData, List weights, int padding) {
        this.groupId = id;
        this.children = children;
        this.measureData = measureData;
        this.weights = weights;
        this.padding = padding;
        
        // Starting at 0 means an empty children array, or one where every k is negative, gives a
        // maxChildSize of 0.
        int max1 = 0;
        for (tm1 child : children) {
            max1 = Math.max(max1, child.k);
        }
        this.maxChildSize = max1;
        
        int padding2 = this.padding + this.maxChildSize;
        // A negative sum is clamped to 0; for example, padding -10 with a largest child of 4 gives
        // -6, which becomes 0.
        this.totalSize = (padding2 < 0) ? 0 : padding2;
    }

    public final tm1[] placeChildren(int parentHeight, int paddingGap, int childIndex) {
        // totalHeight is the accumulated span, used as the slot index of each child
        int totalHeight = 0;
        int index = 0;
        for (tm1 child : this.children) {
            int weight = (int) ((k91) this.weights.get(index)).a;
            // The lookup uses the slot from before this child's weight is added, so weights 1, 2,
            // 1 read measureData.x at slots 0, 1 and 3.
            child.h(parentHeight, ((int[]) this.measureData.x)[totalHeight], paddingGap, childIndex, this.groupId, totalHeight);
            totalHeight += weight;
            index++;
        }
        return this.children;
    }
}
