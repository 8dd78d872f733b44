/*
 * Pairs a ContentItem with an int index; both are fixed when the object is built.
 */
package unnamed;

public final class IndexedItem {
    public final ContentItem item;
    public final int index;

    public IndexedItem(ContentItem contentItem, int i) {
        this.item = contentItem;
        this.index = i;
    }
}
