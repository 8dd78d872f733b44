/*
 * Primitive int iterator over either a raw int array or an ImmutableIntList. The constructor used
 * fixes $r8$classId, and both methods branch on it to read the matching backing store through one
 * shared cursor.
 */
package unnamed;

import java.util.NoSuchElementException;
import kotlin.jvm.internal.Intrinsics;

public final class IntIteratorAdapter extends tg1 {
    /**
     * Next position to read, starting at 0.
     */
    public int index;
    public final int $r8$classId;
    public final Cloneable array;

    public IntIteratorAdapter(ImmutableIntList immutableIntList) {
        this.$r8$classId = 1;
        this.array = immutableIntList;
    }

    @Override
    public final boolean hasNext() {
        switch (this.$r8$classId) {
            case 0:
                return this.index < ((int[]) this.array).length;
            default:
                return this.index < ((ImmutableIntList) this.array).size();
        }
    }

    @Override
    public final int nextInt() {
        switch (this.$r8$classId) {
            case 0:
                try {
                    int[] iArr = (int[]) this.array;
                    int i = this.index;
                    this.index = i + 1;
                    return iArr[i];
                } catch (ArrayIndexOutOfBoundsException e) {
                    // Undoes the increment made before the failed read, so index stays at the
                    // array length and hasNext keeps returning false. The exception is turned into
                    // the NoSuchElementException that Iterator callers expect.
                    this.index--;
                    throw new NoSuchElementException(e.getMessage());
                }
            default:
                return ((ImmutableIntList) this.array).get(this.index++);
        }
    }

    public IntIteratorAdapter(int[] array) {
        this.$r8$classId = 0;
        Intrinsics.checkNotNullParameter(array, "array");
        this.array = array;
    }
}
