/*
 * Static helpers over arrays: range copies through System.arraycopy, fills, linear searches, and
 * conversions to lists, sets and strings. Methods ending in $default take a bitmask whose set bits
 * pick which arguments fall back to a default, then forward to the full method. The list and set
 * conversions follow one pattern: an empty input gives the shared EmptyFieldList or EmptySet
 * instance, a single element goes through listOfSingle or setOfSingle, and larger inputs get a new
 * collection. Most helpers check the receiver array with Intrinsics under the name "<this>" before
 * touching it.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.internal.Symbol;

public abstract class ArrayUtilsKt extends MiscUtilsKt {
    /**
     * Returns a fixed-size list view backed by the array itself, so set calls write through to the
     * array and add or remove throw UnsupportedOperationException.
     */
    public static final <T> List<T> asFixedList(T[] tArr) {
        Intrinsics.checkNotNullParameter(tArr, "<this>");
        List<T> listAsList = Arrays.asList(tArr);
        Intrinsics.checkNotNullExpressionValue(listAsList, "asList(...)");
        return listAsList;
    }

    /**
     * Copies bArr positions i2 up to but not including i3 into bArr2 starting at i; for i2 = 2 and
     * i3 = 5, three bytes land at bArr2[i] through bArr2[i + 2]. An end below the start gives a
     * negative length, which System.arraycopy rejects with IndexOutOfBoundsException.
     */
    public static void copyBytesInto(int i, int i2, int i3, byte[] bArr, byte[] bArr2) {
        Intrinsics.checkNotNullParameter(bArr, "<this>");
        Intrinsics.checkNotNullParameter(bArr2, "destination");
        System.arraycopy(bArr, i2, bArr2, i, i3 - i2);
    }

    /**
     * Same contract as copyBytesInto with the arrays first: i is the destination offset, i2 the
     * source start and i3 the exclusive source end.
     */
    public static void copyCharsInto(char[] cArr, char[] cArr2, int i, int i2, int i3) {
        Intrinsics.checkNotNullParameter(cArr, "<this>");
        Intrinsics.checkNotNullParameter(cArr2, "destination");
        System.arraycopy(cArr, i2, cArr2, i, i3 - i2);
    }

    /**
     * Always copies from index 0 of fArr to index 0 of fArr2; bit 8 of i selects the full length
     * of fArr as the end, otherwise the end is 6, so i = 8 copies every element and i = 0 copies
     * the first six.
     */
    public static void copyFloats$default(float[] fArr, float[] fArr2, int i) {
        copyFloats(fArr, fArr2, 0, 0, (i & 8) != 0 ? fArr.length : 6);
    }

    public static final void copyFloats(float[] fArr, float[] fArr2, int i, int i2, int i3) {
        Intrinsics.checkNotNullParameter(fArr, "<this>");
        Intrinsics.checkNotNullParameter(fArr2, "destination");
        System.arraycopy(fArr, i2, fArr2, i, i3 - i2);
    }

    /**
     * Mask i3 picks defaults: bit 2 makes the destination offset 0 instead of i, and bit 8 makes
     * the end iArr.length instead of i2; the source start is always 0. For example, i3 = 10 copies
     * all of iArr to the front of iArr2.
     */
    public static void copyInts$default(int i, int i2, int i3, int[] iArr, int[] iArr2) {
        copyIntsInto((i3 & 2) != 0 ? 0 : i, 0, (i3 & 8) != 0 ? iArr.length : i2, iArr, iArr2);
    }

    public static void copyIntsInto(int i, int i2, int i3, int[] iArr, int[] iArr2) {
        Intrinsics.checkNotNullParameter(iArr, "<this>");
        Intrinsics.checkNotNullParameter(iArr2, "destination");
        System.arraycopy(iArr, i2, iArr2, i, i3 - i2);
    }

    /**
     * Bits 2, 4 and 8 of i4 reset the destination offset, source start and source end to 0, 0 and
     * objArr.length; i4 = 14 copies the whole array to the front of objArr2.
     */
    public static void copyObjects$default(Object[] objArr, Object[] objArr2, int i, int i2, int i3, int i4) {
        copyObjectsInto(objArr, objArr2, (i4 & 2) != 0 ? 0 : i, (i4 & 4) != 0 ? 0 : i2, (i4 & 8) != 0 ? objArr.length : i3);
    }

    public static void copyObjectsInto(Object[] objArr, Object[] objArr2, int i, int i2, int i3) {
        Intrinsics.checkNotNullParameter(objArr, "<this>");
        Intrinsics.checkNotNullParameter(objArr2, "destination");
        System.arraycopy(objArr, i2, objArr2, i, i3 - i2);
    }

    /**
     * Arrays.copyOfRange on its own accepts an end past the array and pads the result, so the end
     * i2 goes through checkToIndex with the length first. Start i is inclusive and i2 exclusive; a
     * start above the end makes copyOfRange throw IllegalArgumentException.
     */
    public static final byte[] copyRangeBytes(int i, byte[] bArr, int i2) {
        Intrinsics.checkNotNullParameter(bArr, "<this>");
        MiscUtilsKt.checkToIndex(i2, bArr.length);
        byte[] bArrCopyOfRange = Arrays.copyOfRange(bArr, i, i2);
        Intrinsics.checkNotNullExpressionValue(bArrCopyOfRange, "copyOfRange(...)");
        return bArrCopyOfRange;
    }

    /**
     * Generic counterpart of copyRangeBytes; the copy keeps the runtime component type of tArr.
     */
    public static final <T> T[] copyRangeObjects(T[] tArr, int i, int i2) {
        Intrinsics.checkNotNullParameter(tArr, "<this>");
        MiscUtilsKt.checkToIndex(i2, tArr.length);
        T[] tArr2 = Arrays.copyOfRange(tArr, i, i2);
        Intrinsics.checkNotNullExpressionValue(tArr2, "copyOfRange(...)");
        return tArr2;
    }

    /**
     * Fills positions i inclusive to i2 exclusive with obj; Arrays.fill throws if i > i2 or if
     * either index lies outside the array.
     */
    public static void fillRange(Object[] objArr, int i, int i2, Object obj) {
        Intrinsics.checkNotNullParameter(objArr, "<this>");
        Arrays.fill(objArr, i, i2, obj);
    }

    /**
     * Every slot ends up holding the same Symbol instance.
     */
    public static void fillSymbols(Object[] objArr, Symbol symbol) {
        fillRange(objArr, 0, objArr.length, symbol);
    }

    public static final void fillInts(int[] iArr, int i) {
        int length = iArr.length;
        Intrinsics.checkNotNullParameter(iArr, "<this>");
        Arrays.fill(iArr, 0, length, i);
    }

    /**
     * Sets every element to one fixed constant; an empty array is left unchanged.
     */
    public static final void fillLongs(long[] jArr) {
        int length = jArr.length;
        Intrinsics.checkNotNullParameter(jArr, "<this>");
        Arrays.fill(jArr, 0, length, -9187201950435737472L);
    }

    /**
     * Keeps the non-null elements in their original order in a new list; an array holding only
     * nulls yields an empty list.
     */
    public static final <T> ArrayList<T> filterNotNullList(T[] tArr) {
        ArrayList<T> arrayList = new ArrayList<>();
        int length = tArr.length;
        for (int i = 0; i < length; i++) {
            T t = tArr[i];
            if (t != null) {
                arrayList.add(t);
            }
        }
        return arrayList;
    }

    /**
     * Throws NoSuchElementException rather than returning null when the array is empty.
     */
    public static final <T> T firstElement(T[] tArr) {
        Intrinsics.checkNotNullParameter(tArr, "<this>");
        if (tArr.length == 0) {
            throw new NoSuchElementException("Array is empty.");
        }
        return tArr[0];
    }

    /**
     * Builds the span 0 to length - 1 with step 1; for an empty array the end is -1, one below the
     * start.
     */
    public static final IntSpan indicesOf(int[] iArr) {
        return new IntSpan(0, iArr.length - 1, 1);
    }

    /**
     * Returns -1 for an empty array.
     */
    public static final <T> int lastIndexOf(T[] tArr) {
        Intrinsics.checkNotNullParameter(tArr, "<this>");
        return tArr.length - 1;
    }

    /**
     * Mask bits choose the defaults: bit 2 drops the "[" prefix, bit 4 drops the "]" suffix, and
     * bit 0x20 discards the transform lambda. Each element goes through appendElement, and ", " is
     * written before every element after the first. Two elements give prefix, first, ", ", second,
     * suffix; an empty array gives only prefix and suffix. Any throwable is rethrown unchanged
     * through rethrowUnchecked.
     */
    public static String joinToString$default(Object[] objArr, MultiActionLambda multiActionLambda, int i) {
        try {
            String postfix = "";
            String prefix = (i & 2) != 0 ? "" : "[";
            if ((i & 4) == 0) {
                postfix = "]";
            }
            if ((i & 0x20) != 0) {
                multiActionLambda = null;
            }
            Intrinsics.checkNotNullParameter(objArr, "<this>");
            StringBuilder sb = new StringBuilder();
            sb.append((CharSequence) prefix);
            int i2 = 0;
            for (Object obj : objArr) {
                i2++;
                if (i2 > 1) {
                    sb.append((CharSequence) ", ");
                }
                MapUtilsKt.appendElement(sb, obj, multiActionLambda);
            }
            sb.append((CharSequence) postfix);
            return sb.toString();
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    public static final <T> T lastElement(T[] tArr) {
        if (tArr.length == 0) {
            throw new NoSuchElementException("Array is empty.");
        }
        return tArr[tArr.length - 1];
    }

    /**
     * Succeeds only for exactly one element: zero elements give NoSuchElementException, two or
     * more give IllegalArgumentException.
     */
    public static final char singleChar(char[] cArr) {
        int length = cArr.length;
        if (length == 0) {
            throw new NoSuchElementException("Array is empty.");
        }
        if (length == 1) {
            return cArr[0];
        }
        throw new IllegalArgumentException("Array has more than one element.");
    }

    /**
     * Copies the contiguous run from intSpan.first through intSpan.last inclusive, hence the + 1
     * for the exclusive end; span 1..3 over five elements yields elements 1, 2 and 3 in a
     * fixed-size list. An empty span returns the shared empty list without copying.
     */
    public static final List sliceByIndices(Object[] objArr, IntSpan intSpan) {
        Intrinsics.checkNotNullParameter(objArr, "<this>");
        Intrinsics.checkNotNullParameter(intSpan, "indices");
        if (intSpan.isEmpty()) {
            return EmptyFieldList.INSTANCE;
        }
        return asFixedList(copyRangeObjects(objArr, intSpan.first, intSpan.last + 1));
    }

    /**
     * Arrays of zero or one element are left untouched; longer ones are sorted in place by
     * Arrays.sort, which keeps equal elements in their original order.
     */
    public static final <T> void sortWith(T[] tArr, Comparator<? super T> comparator) {
        Intrinsics.checkNotNullParameter(tArr, "<this>");
        Intrinsics.checkNotNullParameter(comparator, "comparator");
        if (tArr.length > 1) {
            Arrays.sort(tArr, comparator);
        }
    }

    /**
     * True when indexOfElement finds a match, so null is matched by identity and other values by
     * equals.
     */
    public static final <T> boolean containsObjects(T[] tArr, T t) {
        Intrinsics.checkNotNullParameter(tArr, "<this>");
        return indexOfElement(tArr, t) >= 0;
    }

    /**
     * Linear scan that stops at the first equal value; -1 marks a miss.
     */
    public static final boolean containsInt(int[] iArr, int i) {
        Intrinsics.checkNotNullParameter(iArr, "<this>");
        int length = iArr.length;
        int i2 = 0;
        while (true) {
            if (i2 >= length) {
                i2 = -1;
                break;
            }
            if (i == iArr[i2]) {
                break;
            }
            i2++;
        }
        return i2 >= 0;
    }

    /**
     * Two loops so that null can be searched for: a null target matches only null slots via ==,
     * while a non-null target calls t.equals on each slot, which also copes with null slots.
     * Returns the first matching index or -1.
     */
    public static final <T> int indexOfElement(T[] tArr, T t) {
        Intrinsics.checkNotNullParameter(tArr, "<this>");
        int i = 0;
        if (t == null) {
            int length = tArr.length;
            while (i < length) {
                if (tArr[i] == null) {
                    return i;
                }
                i++;
            }
        } else {
            int length2 = tArr.length;
            while (i < length2) {
                if (t.equals(tArr[i])) {
                    return i;
                }
                i++;
            }
        }
        return -1;
    }

    /**
     * Same linear scan as containsInt, for chars.
     */
    public static final boolean containsChar(char[] cArr, char c) {
        int length = cArr.length;
        int i = 0;
        while (true) {
            if (i >= length) {
                i = -1;
                break;
            }
            if (c == cArr[i]) {
                break;
            }
            i++;
        }
        return i >= 0;
    }

    /**
     * i counts leading elements to skip, and the result holds the remaining length - i elements.
     * With five elements, i = 2 gives elements 2, 3 and 4; i = 4 gives a single-element list of
     * element 4; i = 7 clamps to zero and returns the shared empty list; i = 0 falls through to
     * toListOf. A negative i throws IllegalArgumentException with a message built by
     * buildCountMessage.
     */
    public static final List takeLastElements(Object[] tArr, int i) {
        Intrinsics.checkNotNullParameter(tArr, "<this>");
        if (i < 0) {
            throw new IllegalArgumentException(CollectionUtils2.buildCountMessage("Requested element count ", i, " is less than zero.").toString());
        }
        int length = tArr.length - i;
        if (length < 0) {
            length = 0;
        }
        if (length < 0) {
            throw new IllegalArgumentException(CollectionUtils2.buildCountMessage("Requested element count ", length, " is less than zero.").toString());
        }
        if (length == 0) {
            return EmptyFieldList.INSTANCE;
        }
        int length2 = tArr.length;
        if (length >= length2) {
            return toListOf(tArr);
        }
        if (length == 1) {
            return DateFormats.listOfSingle(tArr[length2 - 1]);
        }
        ArrayList arrayList = new ArrayList(length);
        for (int i2 = length2 - length; i2 < length2; i2++) {
            arrayList.add(tArr[i2]);
        }
        return arrayList;
    }

    /**
     * Picks the result by size: the shared empty list for zero elements, listOfSingle for one, and
     * a new ArrayList copy otherwise.
     */
    public static final List toListOf(Object[] tArr) {
        Intrinsics.checkNotNullParameter(tArr, "<this>");
        int length = tArr.length;
        if (length != 0) {
            return length != 1 ? toMutableListOf(tArr) : DateFormats.listOfSingle(tArr[0]);
        }
        return EmptyFieldList.INSTANCE;
    }

    /**
     * The ArrayList constructor copies the elements, so later writes to tArr do not show in the
     * returned list.
     */
    public static final <T> ArrayList<T> toMutableListOf(T[] tArr) {
        Intrinsics.checkNotNullParameter(tArr, "<this>");
        return new ArrayList<>(new ArrayCollection(tArr, false));
    }

    /**
     * Adds in array order; duplicates collapse according to the set's own equality rules.
     */
    public static final <T> void addAllTo(T[] tArr, AbstractSet<T> abstractSet) {
        int length = tArr.length;
        int i = 0;
        while (i < length) {
            abstractSet.add(tArr[i]);
            i++;
        }
    }

    /**
     * Larger arrays go into a LinkedHashSet presized by mapCapacity, so iteration follows
     * first-occurrence order and repeats are dropped: ["a", "b", "a"] becomes {a, b}.
     */
    public static final Set toSetOf(Object[] tArr) {
        int length = tArr.length;
        if (length != 0) {
            if (length != 1) {
                LinkedHashSet linkedHashSet = new LinkedHashSet(CapacityUtils.mapCapacity(tArr.length));
                addAllTo(tArr, linkedHashSet);
                return linkedHashSet;
            }
            return MapEditUtils.setOfSingle(tArr[0]);
        }
        return EmptySet.INSTANCE;
    }

    /**
     * The unchecked cast to T, which callers infer as RuntimeException, lets a checked exception
     * leave a method that does not declare it. The method never returns normally; its
     * RuntimeException return type only lets callers write throw in front of the call.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
        throw (T) th;
    }
}
