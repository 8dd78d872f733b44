/*
 * Read-only List view over an int array that boxes elements on get. It answers contains, indexOf
 * and lastIndexOf by comparing ints directly. The array is kept as given, so later writes to it
 * show through the list.
 */
package unnamed;

import java.util.RandomAccess;
import kotlin.jvm.internal.Intrinsics;

public final class IntArrayList extends ReadOnlyList implements RandomAccess {
    public final int[] array;

    public IntArrayList(int[] array) {
        super(0);
        this.array = array;
    }

    // Overriding the indexing operator behavior
    @Override
    public final Object get(int index) {
        return this.array[index];
    }

    @Override
    public final int getSize() {
        return this.array.length;
    }

    @Override
    public final boolean contains(Object element) {
        // Only Integer can match: a Long or Short 5 gives false even when 5 is in the array.
        if (!(element instanceof Integer)) {
            return false;
        }
        int number = ((Number)element).intValue();
        return ArrayUtilsKt.containsInt(this.array, number);
    }

    @Override
    public final boolean isEmpty() {
        return this.array.length == 0;
    }

    @Override
    public final int indexOf(Object element) {
        if (!(element instanceof Integer)) {
            return -1;
        }
        int number = ((Number)element).intValue();
        int[] arrayInt = this.array;
        int index = 0;
        // Scans from the front and returns the first match, so for {4, 7, 4} indexOf(4) is 0.
        for (int value : arrayInt) {
            if (number == value) {
                int i = index;
                return i;
            }
            index++;
        }
        index = -1;
        return index;
    }

    @Override
    public final int lastIndexOf(Object element) {
        if (!(element instanceof Integer)) {
            return -1;
        }
        int number = ((Number)element).intValue();
        int[] arrayInt = this.array;
        Intrinsics.checkNotNullParameter(arrayInt, "<this>");
        int lastIndex = arrayInt.length - 1;
        if (lastIndex < 0) {
            return -1;
        }

        // Walks down from the last index, so for {4, 7, 4} lastIndexOf(4) is 2. An empty array
        // returns -1 before the loop starts.
        while(true) {
            int index = lastIndex--;
            if (number == arrayInt[index]) {
                return index;
            }
            if (lastIndex < 0) {
                return -1;
            }
        }
    }
}
