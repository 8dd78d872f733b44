/*
 * Exposes an array or other source as an Iterable, with kind, fixed at construction, telling
 * iterator() how to cast source and which iterator to build. Kinds 0 to 4 take Object, int, long,
 * float and double arrays, kind 5 a ListHolder's items, and any other value a LazyIterable.
 */
package unnamed;

import java.util.Iterator;
import kotlin.jvm.internal.Intrinsics;

public final class ArrayIterable implements Iterable, IteratorMarker {
    public final int kind;
    public final Object source;

    public ArrayIterable(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Iterator iterator() {
        // A source whose type does not match kind fails with ClassCastException here rather than
        // at construction.
        switch (kind) {
            case 0:
                return ResultUtils.arrayIterator((Object[]) this.source);
            case 1:
                int[] intArray = (int[]) this.source;
                // Primitive arrays are null-checked first and raise Kotlin's null-parameter
                // exception.
                Intrinsics.checkNotNullParameter(intArray, "array");
                return new IntIteratorAdapter(intArray);
            case 2:
                long[] longArray = (long[]) this.source;
                Intrinsics.checkNotNullParameter(longArray, "array");
                return new LongArrayIterator(longArray);
            case 3:
                float[] floatArray = (float[]) this.source;
                Intrinsics.checkNotNullParameter(floatArray, "array");
                return new v(floatArray);
            case 4:
                double[] doubleArray = (double[]) this.source;
                Intrinsics.checkNotNullParameter(doubleArray, "array");
                return new v(doubleArray);
            case 5:
                ListHolder listHolder = (ListHolder) this.source;
                return new MappedIterator(((Iterable) listHolder.items).iterator());
            default:
                LazyIterable lazyIterable = (LazyIterable) this.source;
                return new RegexMatchIterator(lazyIterable);
        }
    }
}
