/*
 * Holds the given ArrayList by reference, so later changes to that list show through items.
 */
package unnamed;

import java.util.ArrayList;

public final class ItemListWrapper {
    public final ArrayList items;

    public ItemListWrapper(ArrayList arrayList) {
        this.items = arrayList;
    }
}
