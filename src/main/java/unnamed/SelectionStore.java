/*
 * State holding a title and four id sets. The setters take HashSet, while the getters return plain
 * Set.
 */
package unnamed;

import java.util.HashSet;
import java.util.Set;

public interface SelectionStore {
    String getTitle();
    void setTitle(String value);

    void setLabelIds(HashSet value);
    Set getSelectedIds();
    Set getLabels();
    void setTagIds(HashSet value);
    void setSelectedIds(HashSet value);
    void setHiddenIds(HashSet value);

    Set getHiddenIds();

    Set getTags();
}
