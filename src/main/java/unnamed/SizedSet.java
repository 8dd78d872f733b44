/*
 * Abstract set whose size() returns the subclass's getSize(); subclasses supply add, getSize and
 * the iteration that AbstractSet relies on.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Set;

public abstract class SizedSet extends AbstractSet implements Set, SurveyMarker {
    public SizedSet() {}

    public SizedSet(int i) {}

    @Override
    public abstract boolean add(Object obj);

    // Element count backing size().
    public abstract int getSize();

    @Override
    public final int size() {
        return getSize();
    }
}
