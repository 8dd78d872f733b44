/*
 * Open-addressing hash set of objects, where null is allowed. It keeps one metadata byte per slot,
 * packed eight to a long. A byte below 128 holds seven hash bits of an occupied slot, 128 marks an
 * empty slot, 254 a removed slot, and the byte at index capacity is set to 255. Lookups test eight
 * slots at once with word-wide bit tricks and probe group by group, until a group containing an
 * empty slot proves the element is absent. The first bytes are written again after that 255 byte
 * so that a group read near the end wraps around. Growth reinserts everything into a larger table
 * through rehash.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ObjectSet extends BaseObjectSet {
    /**
     * Counts the slots that can still be filled from empty before a rehash. Reusing a removed slot
     * does not consume it.
     */
    public int growthLeft;

    public ObjectSet(int i) {
        long[] jArr = ObjectSetSupport.EMPTY_METADATA;
        Object[] objArr = ComparatorUtils.EMPTY_OBJECTS;
        this.metadata = jArr;
        this.elements = objArr;
        // A negative capacity is rejected after the fields are set to the shared empty arrays.
        // Zero is accepted.
        if (i < 0) {
            throw new IllegalArgumentException("Capacity must be a positive value.");
        }
        allocate(ObjectSetSupport.unloadedCapacity(i));
    }

    /**
     * Returns true only when the element was absent. findInsertSlot raises size only when it
     * claims a new slot, and storing obj over an equal element leaves the set unchanged.
     */
    public final boolean add(Object obj) {
        int i = this.size;
        int slot = findInsertSlot(obj);
        this.elements[slot] = obj;
        return this.size != i;
    }

    /**
     * fillLongs resets the metadata, then the 255 byte at index capacity is written back and all
     * elements are nulled. The shared empty metadata array is left as it is.
     */
    public final void clear() {
        this.size = 0;
        long[] jArr = this.metadata;
        if (jArr != ObjectSetSupport.EMPTY_METADATA) {
            ArrayUtilsKt.fillLongs(jArr);
            long[] jArr2 = this.metadata;
            int i = this.capacity;
            int i2 = i >> 3;
            long j = jArr2[i2];
            long j2 = 255L << ((i & 7) << 3);
            jArr2[i2] = (j & (~j2)) | j2;
        }
        ArrayUtilsKt.fillRange(this.elements, 0, this.capacity, (Object) null);
        this.growthLeft = ObjectSetSupport.loadedCapacity(this.capacity) - this.size;
    }

    public final int findInsertSlot(Object obj) {
        int i;
        // Null hashes as 0. The low 7 bits of the mixed hash become the slot's tag, and the rest,
        // masked by capacity, gives the first slot to probe.
        int hashCode = obj != null ? obj.hashCode() : 0;
        int i2 = hashCode * -862048943;
        int i3 = i2 ^ (i2 << 16);
        int i4 = i3 >>> 7;
        int i5 = i3 & 127;
        int i6 = this.capacity;
        int i7 = 0;
        int i8 = i6 & i4;
        while (true) {
            long[] jArr = this.metadata;
            int i9 = i8 >> 3;
            int i10 = (i8 & 7) << 3;
            long j = jArr[i9];
            // Reads eight metadata bytes starting at any slot by joining two adjacent longs. The
            // last mask drops the second word when the shift is 0, because Java treats a 64-bit
            // shift as a shift of 0.
            long j2 = (j >>> i10) | ((jArr[i9 + 1] << (64 - i10)) & ((-((long) i10)) >> 63));
            long j3 = ((long) i5) * 72340172838076673L;
            long j4 = j2 ^ j3;
            // Sets the high bit of each byte whose value may equal the tag. Each candidate is then
            // checked with equals, so a tag match alone never counts as found.
            long j5 = ((~j4) & (j4 - 72340172838076673L)) & 0x8080808080808080L;
            while (j5 != 0) {
                int pos = (((Long.numberOfTrailingZeros(j5) >> 3) + i8) & i6);
                if (Intrinsics.areEqual(this.elements[pos], obj)) {
                    return pos;
                }
                j5 &= j5 - 1;
            }
            // The group holds an empty slot, so the element is absent: insert it
            if ((((~j2) << 6) & j2 & 0x8080808080808080L) != 0) {
                // When growthLeft is 0 the table is rehashed larger, unless the slot found is a
                // removed one (254) that can be reused without growth. After a rehash the slot is
                // searched again in the new table.
                int findEmptySlot = findEmptySlot(i4);
                if (this.growthLeft == 0) {
                    long j6 = this.metadata[findEmptySlot >> 3];
                    int i11 = findEmptySlot & 7;
                    if (((j6 >> (i11 << 3)) & 255) != 254) {
                        int i12 = this.capacity;
                        if (i12 > 8 && Long.compare(this.size * 32L ^ Long.MIN_VALUE, i12 * 25L ^ Long.MIN_VALUE) <= 0) {
                            rehash(ObjectSetSupport.grownCapacity(this.capacity));
                        } else {
                            rehash(ObjectSetSupport.grownCapacity(this.capacity));
                        }
                        findEmptySlot = findEmptySlot(i4);
                    }
                }
                // growthLeft drops only if the claimed slot was empty (128), not if it was
                // removed.
                this.size++;
                int i13 = this.growthLeft;
                long[] jArr2 = this.metadata;
                int i14 = findEmptySlot >> 3;
                long j7 = jArr2[i14];
                int i15 = (findEmptySlot & 7) << 3;
                if (((j7 >> i15) & 255) == 128) {
                    i = 1;
                } else {
                    i = 0;
                }
                this.growthLeft = i13 - i;
                // The tag is written to the slot and to its mirror byte. With capacity 15, slot 2
                // is mirrored at 18, while for slots 7 and above the mirror is the slot itself.
                jArr2[i14] = (j7 & (~(255L << i15))) | (((long) i5) << i15);
                int i16 = this.capacity;
                int i17 = (((findEmptySlot - 7) & i16) + (i16 & 7)) >> 3;
                int i18 = (((findEmptySlot - 7) & i16) + (i16 & 7) & 7) << 3;
                jArr2[i17] = (jArr2[i17] & (~(255L << i18))) | (((long) i5) << i18);
                return findEmptySlot;
            }
            // The stride grows by 8 each round, so groups are read at offsets 0, 8, 24, 48 and so
            // on from the start slot, masked by capacity.
            i7 += 8;
            i8 = (i8 + i7) & i6;
        }
    }

    /**
     * Follows the same probe order as findInsertSlot and returns the first slot whose byte is
     * empty or removed: high bit set and lowest bit clear, which excludes the 255 byte.
     */
    public final int findEmptySlot(int i) {
        int i2 = i & this.capacity;
        int i3 = 0;
        while (true) {
            long[] jArr = this.metadata;
            int i4 = i2 >> 3;
            int i5 = (i2 & 7) << 3;
            long j = jArr[i4];
            long j2 = (j >>> i5) | ((jArr[i4 + 1] << (64 - i5)) & ((-((long) i5)) >> 63));
            long j3 = j2 & ((~j2) << 7) & 0x8080808080808080L;
            if (j3 != 0) {
                return (((Long.numberOfTrailingZeros(j3) >> 3) + i2) & this.capacity);
            }
            i3 += 8;
            i2 = (i2 + i3) & this.capacity;
        }
    }

    public final void allocate(int i) {
        long[] jArr;
        int i2;
        if (i > 0) {
            // At least 7 slots are used whenever any are requested. A request of 0 uses the shared
            // empty metadata.
            i2 = Math.max(7, ObjectSetSupport.normalizeCapacity(i));
        } else {
            i2 = 0;
        }
        this.capacity = i2;
        if (i2 == 0) {
            jArr = ObjectSetSupport.EMPTY_METADATA;
        } else {
            // Holds the slot bytes, the 255 byte and the mirrored bytes. For example, capacity 7
            // gives (22 & -8) >> 3 = 2 longs, which is 16 bytes for 15 needed.
            long[] jArr2 = new long[(((i2 + 15) & -8) >> 3)];
            ArrayUtilsKt.fillLongs(jArr2);
            jArr = jArr2;
        }
        this.metadata = jArr;
        int i3 = this.capacity;
        int i4 = i3 >> 3;
        long j = jArr[i4];
        long j2 = 255L << ((i3 & 7) << 3);
        jArr[i4] = (j & (~j2)) | j2;
        // size is not reset here, so during a rehash growthLeft already accounts for the elements
        // about to be reinserted.
        this.growthLeft = ObjectSetSupport.loadedCapacity(this.capacity) - this.size;
        this.elements = new Object[this.capacity];
    }

    /**
     * Walks the other set's metadata one long at a time. A long whose eight bytes are all empty or
     * removed is skipped, and every other slot with a byte below 128 is inserted.
     */
    public final void addAll(BaseObjectSet elements) {
        Intrinsics.checkNotNullParameter(elements, "elements");
        Object[] objArr = elements.elements;
        long[] jArr = elements.metadata;
        int length = jArr.length - 2;
        if (length >= 0) {
            int i = 0;
            while (true) {
                long j = jArr[i];
                if ((((~j) << 7) & j & -9187201950435737472L) != -9187201950435737472L) {
                    // The long at index length gets only seven bytes, so the 255 byte and the
                    // mirrors are never read as elements. With capacity 15, this scans bytes 0 to
                    // 14.
                    int i2 = 8 - ((~(i - length)) >>> 31);
                    for (int i3 = 0; i3 < i2; i3++) {
                        if ((255 & j) < 128) {
                            insertUnchecked(objArr[(i << 3) + i3]);
                        }
                        j >>= 8;
                    }
                    if (i2 != 8) {
                        return;
                    }
                }
                if (i != length) {
                    i++;
                } else {
                    return;
                }
            }
        }
    }

    /**
     * Like add, but without reporting whether the element was new. Equal elements are still found
     * by findInsertSlot, so no duplicate is stored.
     */
    public final void insertUnchecked(Object obj) {
        int slot = findInsertSlot(obj);
        this.elements[slot] = obj;
    }

    /**
     * Probes in the same order as findInsertSlot. It returns false once it reaches a group with an
     * empty slot and no equal element, and otherwise removes the match and returns true.
     */
    public final boolean remove(Object obj) {
        boolean z = false;
        int hashCode = obj != null ? obj.hashCode() : 0;
        int i = hashCode * -862048943;
        int i2 = i ^ (i << 16);
        int i3 = i2 & 127;
        int i4 = this.capacity;
        int i5 = i4 & (i2 >>> 7);
        int i6 = 0;
        while (true) {
            long[] jArr = this.metadata;
            int i7 = i5 >> 3;
            int i8 = (i5 & 7) << 3;
            long j = jArr[i7];
            long j2 = (j >>> i8) | ((jArr[i7 + 1] << (64 - i8)) & ((-((long) i8)) >> 63));
            long j3 = ((long) i3) * 72340172838076673L;
            long j4 = j2 ^ j3;
            long j5 = ((~j4) & (j4 - 72340172838076673L)) & 0x8080808080808080L;
            while (true) {
                int i9;
                if (j5 != 0) {
                    i9 = (((Long.numberOfTrailingZeros(j5) >> 3) + i5) & i4);
                    if (!Intrinsics.areEqual(this.elements[i9], obj)) {
                        j5 &= j5 - 1;
                        continue;
                    }
                } else {
                    if ((((~j2) << 6) & j2 & 0x8080808080808080L) == 0) {
                        i6 += 8;
                        i5 = (i5 + i6) & i4;
                        break;
                    }
                    i9 = -1;
                }
                if (i9 >= 0) {
                    z = true;
                }
                if (z) {
                    removeAt(i9);
                }
                return z;
            }
        }
    }

    /**
     * Marks the slot and its mirror as 254 rather than empty, so lookups keep probing past it to
     * elements placed further along. growthLeft is left unchanged.
     */
    public final void removeAt(int i) {
        this.size--;
        long[] jArr = this.metadata;
        int i2 = i >> 3;
        int i3 = (i & 7) << 3;
        jArr[i2] = (jArr[i2] & (~(255L << i3))) | (254L << i3);
        int i4 = this.capacity;
        int i5 = (((i - 7) & i4) + (i4 & 7)) >> 3;
        int i6 = (((i - 7) & i4) + (i4 & 7) & 7) << 3;
        jArr[i5] = (jArr[i5] & (~(255L << i6))) | (254L << i6);
        this.elements[i] = null;
    }

    /**
     * Allocates the new table without changing size, then reinserts each occupied old slot (byte
     * below 128) through findEmptySlot. No equality check is needed because the stored elements
     * are already distinct.
     */
    public final void rehash(int i) {
        long[] jArr = this.metadata;
        Object[] objArr = this.elements;
        int i2 = this.capacity;
        allocate(i);
        Object[] objArr2 = this.elements;
        for (int i3 = 0; i3 < i2; i3++) {
            if (((jArr[i3 >> 3] >> ((i3 & 7) << 3)) & 255) < 128) {
                int i4 = 0;
                Object obj = objArr[i3];
                if (obj != null) {
                    i4 = obj.hashCode();
                }
                int i5 = i4 * -862048943;
                int hash = i5 ^ (i5 << 16);
                int i6 = findEmptySlot(hash >>> 7);
                long j = hash & 127;
                long[] jArr2 = this.metadata;
                int i7 = i6 >> 3;
                int i8 = (i6 & 7) << 3;
                jArr2[i7] = (jArr2[i7] & (~(255L << i8))) | (j << i8);
                int i9 = this.capacity;
                int i10 = (((i6 - 7) & i9) + (i9 & 7)) >> 3;
                int i11 = (((i6 - 7) & i9) + (i9 & 7) & 7) << 3;
                jArr2[i10] = (jArr2[i10] & (~(255L << i11))) | (j << i11);
                objArr2[i6] = obj;
            }
        }
    }

    /**
     * The default constructor asks for room for 6 elements.
     */
    public ObjectSet() {
        this(6);
    }
}
