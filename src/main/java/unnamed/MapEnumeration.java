/*
 * Enumerates four maps, one for each call to nextElement, with index as the shared cursor. In mode
 * 0 each map is built from the group in MapTables.GROUPS at the cursor and is keyed by each
 * entry's key. Any other mode returns a new empty map each time. hasMoreElements ignores the mode
 * and stops once the cursor reaches 4.
 */
package unnamed;

import java.util.Enumeration;
import java.util.HashMap;

public final class MapEnumeration implements Enumeration {
    public int index;
    public final int mode;

        public MapEnumeration(int mode) {
        super();
        this.mode = mode;
    }

        @Override
    public boolean hasMoreElements() {
        switch (mode) {
            case 0: {
                final int index = this.index;
                MapEntry[] entries = MapTables.ENTRIES;
                // The bound is fixed at 4 and is not read from the tables.
                return index < 4;
            }
            default: {
                final int index2 = this.index;
                MapEntry[] entries = MapTables.ENTRIES;
                return index2 < 4;
            }
        }
    }

        @Override
    public Object nextElement() {
        switch (mode) {
            case 0: {
                HashMap hashMap = new HashMap();
                final MapEntry[] array = MapTables.GROUPS[index];
                for (final MapEntry mapEntry : array) {
                    // If two entries in a group share a key, the later one replaces the earlier
                    // one.
                    hashMap.put(mapEntry.key, mapEntry);
                }
                // The cursor moves only after the map is built, so a failing group lookup leaves
                // it where it was.
                index = index + 1;
                return hashMap;
            }
            default: {
                index = index + 1;
                return new HashMap();
            }
        }
    }
}
