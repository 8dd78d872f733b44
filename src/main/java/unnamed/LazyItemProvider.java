/*
 * Describes a lazily rendered list: item count, key-index lookups, an optional content type, and
 * composing each item.
 */
package unnamed;

import androidx.compose.runtime.Composer;

public interface LazyItemProvider {
    int getItemCount();
    int getIndex(Object key);
    Object getKey(int index);

    default Object getContentType(int index) {
        return null;
    }

    void renderItem(int itemNumber, Object itemRef, Composer composer, int changed);
}
