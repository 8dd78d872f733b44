/*
 * Holds a name and an initially empty, untyped, growable list of items.
 */
package unnamed;

import java.util.ArrayList;

public final class PendingBatch {
    public String name;
    public final ArrayList items = new ArrayList();
}
