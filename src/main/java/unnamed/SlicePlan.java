/*
 * Immutable slice description made of a start index, a size and a pn1 anchor. The constructor
 * rejects a negative start or a non-positive size.
 */
package unnamed;

public final class SlicePlan {

    public final int startIndex;
    public final int size;
    public final pn1 anchor;

    public SlicePlan(int startIndex, int size, pn1 anchor) {
        this.startIndex = startIndex;
        this.size = size;
        this.anchor = anchor;

        // Fields are assigned before the checks run, but a failing check throws, so no invalid
        // SlicePlan is ever returned. Example: startIndex 0 with size 0 passes this check and
        // fails the next one.
        if (!(startIndex >= 0)) {
            throw new IllegalArgumentException(CoreUtils.concatIntString(startIndex,
                            "startIndex should be >= 0, but was ").toString());
        }
        // Zero is rejected here even though startIndex accepts 0, so every slice covers at least
        // one position.
        if (!(size > 0)) {
            throw new IllegalArgumentException(CoreUtils.concatIntString(size,
                            "size should be >0, but was ").toString());
        }
    }
}
