/*
 * Random-access list view backed by the items array. Size and get read that array directly, while
 * membership lookups go through the base class after a type check.
 */
package unnamed;

import java.util.RandomAccess;

public final class SortedItemList extends y implements RandomAccess {
    public final nq[] items;
    public final int[] keys;

    public SortedItemList(nq[] itemArr, int[] iArr) {
        super(0);
        this.items = itemArr;
        this.keys = iArr;
    }

    @Override
    public final boolean contains(Object obj) {
        // Arguments that are not nq, null included, are rejected here, so the base implementation
        // only ever receives nq values.
        if (!(obj instanceof nq)) {
            return false;
        }
        return super.contains((nq) obj);
    }

    @Override
    public final Object get(int i) {
        return this.items[i];
    }

    @Override
    public final int getSize() {
        return this.items.length;
    }

    @Override
    public final int indexOf(Object obj) {
        if (!(obj instanceof nq)) {
            return -1;
        }
        return super.indexOf((nq) obj);
    }

    @Override
    public final int lastIndexOf(Object obj) {
        if (!(obj instanceof nq)) {
            return -1;
        }
        return super.lastIndexOf((nq) obj);
    }
}
