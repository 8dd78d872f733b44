/*
 * Base for read-only lists: subclasses supply get(int) and getSize(), and every index-based
 * mutator here throws UnsupportedOperationException. Search, equality and hashing are built on the
 * iterators this class creates. iterator and listIterator return read-only iterators starting at
 * the given index, and subList returns a ReadOnlySubList over this list and the given bounds.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import kotlin.jvm.internal.Intrinsics;

public abstract class ReadOnlyList extends ReadOnlyCollection implements List {
    public static final ReadOnlyListCompanion Companion = new ReadOnlyListCompanion();
    private static final int maxArraySize = 2147483639;

    public ReadOnlyList() {}

    @Override
    public void add(int index, Object element) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public boolean addAll(int index, Collection elements) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public boolean equals(Object other) {
        // Any List with the same elements in the same order is equal, whatever its class; elements
        // are compared with null-aware equality.
        if (other == this) {
            return true;
        } else if (!(other instanceof List)) {
            return false;
        } else {
            Collection collection = (Collection) other;

            // 执行相等性比较
            if (this.size() != collection.size()) {
                return false;
            }
            
            // The sizes already match, so otherIterator.next() cannot run past the other list's
            // end.
            Iterator otherIterator = collection.iterator();
            Iterator thisIterator = this.iterator();
            while (thisIterator.hasNext()) {
                Object thisElement = thisIterator.next();
                Object otherElement = otherIterator.next();
                if (!Intrinsics.areEqual(thisElement, otherElement)) {
                    return false;
                }
            }
            return true;
        }
    }

    @Override
    public int hashCode() {
        // Starts at 1 and folds each element in as 31 * h + hash, with null counting as 0,
        // matching the List.hashCode contract; for example, [null] gives 31.
        int size = 1;
        
        Iterator iterator = iterator();
        while (iterator.hasNext()) {
            Object element = iterator.next();
            size = 31 * size + (element != null ? element.hashCode() : 0);
        }
        return size;
    }

    @Override
    public int indexOf(Object element) {
        // Linear scan from the front that returns -1 when the element is absent or the list is
        // empty.
        int index = 0;
        Iterator it = iterator();
        while (it.hasNext()) {
            if (Intrinsics.areEqual(it.next(), element)) {
                return index;
            }
            index++;
        }
        return -1;
    }

    @Override
    public Iterator iterator() {
        return new ReadOnlyIterator(this, 0);
    }

    @Override
    public int lastIndexOf(Object element) {
        // Walks backward from the end. After previous() returns a match, nextIndex() equals that
        // element's index; for example, searching [a, b, a] for a yields 2.
        ListIterator iterator = listIterator(size());
        while (iterator.hasPrevious()) {
            if (Intrinsics.areEqual(iterator.previous(), element)) {
                return iterator.nextIndex();
            }
        }
        return -1;
    }

    @Override
    public ListIterator listIterator() {
        return new ReadOnlyListIterator(this, 0);
    }

    @Override
    public Object remove(int index) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public Object set(int index, Object element) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public List subList(int fromIndex, int toIndex) {
        return new ReadOnlySubList(this, fromIndex, toIndex);
    }

    @Override
    public abstract Object get(int index);

    @Override
    public ListIterator listIterator(int index) {
        return new ReadOnlyListIterator(this, index);
    }

    @Override
    public abstract int getSize();

    public ReadOnlyList(int i) {}
}
