/*
 * Set base that gives equality and hashing the java.util.Set meaning on top of the collection
 * base: equal sizes plus containment, and the sum of element hashes.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

public abstract class AbstractSetBase extends AbstractCollectionBase implements Set {
    public static final SetCompanion Companion = new SetCompanion();

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof Set)) {
            return false;
        }
        SetCompanion companion = Companion;
        Set other = (Set) obj;
        companion.getClass();
        // Checking size first lets a one-way containsAll prove equality; e.g. {a,b} against
        // {a,b,c} is rejected here.
        if (size() != other.size()) {
            return false;
        }
        return containsAll((Collection) other);
    }

    @Override
    public int hashCode() {
        Companion.getClass();
        Iterator iterator = iterator();
        int hash = 0;
        while (iterator.hasNext()) {
            Object element = iterator.next();
            // Null elements add 0, and summing ignores order, so equal sets with different
            // iteration orders hash alike.
            hash += element != null ? element.hashCode() : 0;
        }
        return hash;
    }
}
