/*
 * Writer that forwards each element of a container, in order, to an element writer on the same
 * output.
 */
package unnamed;

import java.lang.reflect.Array;
import java.util.Iterator;

public final class CollectionWriter extends DateFormats {
    public final DateFormats elementWriter;
    /**
     * 0 treats the value as an Iterable; any other value treats it as a Java array of any
     * component type.
     */
    public final int kind;

    public CollectionWriter(DateFormats d, int i) {
        this.kind = i;
        this.elementWriter = d;
    }

    @Override
    public final void write(SyncWriter out, Object value) {
        switch (this.kind) {
            case 0: {
                Iterable items = (Iterable) value;
                // A null container writes nothing, and an empty one writes nothing either.
                if (value == null) {
                    return;
                }
                Iterator iter = items.iterator();
                while (iter.hasNext()) {
                    this.elementWriter.write(out, iter.next());
                }
                return;
            }
            default: {
                if (value == null) {
                    return;
                }
                // Reflection reads primitive arrays too and boxes each element, so an int[] {1,2}
                // passes Integer 1, then Integer 2.
                int l = Array.getLength(value);
                for (int i = 0; i < l; i++) {
                    this.elementWriter.write(out, Array.get(value, i));
                }
                return;
            }
        }
    }
}
