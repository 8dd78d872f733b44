/*
 * Hash map from object keys to int values using open addressing. Each slot's state is a byte in
 * the control array, eight bytes packed per long, and keys and values sit in parallel arrays at
 * the same slot index. findIndex hashes the key and compares a 7-bit hash fragment against a whole
 * group of eight control bytes at once. It checks real key equality only for the candidate slots.
 * get builds on findIndex, equals uses it over a scan of the control words, and hashCode and
 * toString scan the control words directly; a control byte below 128 marks a slot in use.
 */
package unnamed;

import java.util.NoSuchElementException;
import kotlin.jvm.internal.Intrinsics;

public abstract class ObjectToIntMap {
    /**
     * Eight control bytes per long, slot 0 in the lowest byte. findIndex also reads the word after
     * the one holding the group start, so that word must exist.
     */
    public long[] control;
    public Object[] keys;
    public int[] values;
    /**
     * Applied with & to wrap slot offsets, which wraps correctly only when it is one less than a
     * power of two.
     */
    public int capacityMask;

    public int size;

    // Open-addressing lookup over groups of 8 control bytes; returns -1 when the key is absent.
    public final int findIndex(Object key) {
        // Null keys hash as 0; the product with a fixed odd multiplier and the xor with its own
        // upper shift spread the bits before they are split.
        int hash2 = (key != null ? key.hashCode() : 0) * (-862048943);
        int hash2_2 = hash2 ^ (hash2 << 16);
        // The low 7 bits are the fragment kept in a used control byte; the remaining bits, masked
        // by capacity, pick the starting slot.
        int h2Code = hash2_2 & 127;
        int probeOffset = 0;
        int capacity = this.capacityMask;
        int offset = (hash2_2 >>> 7) & capacity;
        while (true) {
            long[] control = this.control;
            int controlIndex = offset >> 3;
            int indexInControl = (offset & 7) << 3;
            // Loads the eight control bytes starting at slot offset even when they straddle two
            // words. For offset 13 it takes bytes 5 to 7 of word 1 and bytes 0 to 4 of word 2. The
            // final mask is zero when the shift is 0, because Java treats a shift by 64 as no
            // shift and would merge the whole next word.
            long controlIndices = (control[controlIndex] >>> indexInControl) | (control[controlIndex + 1] << (64 - indexInControl) & ((-(long)indexInControl) >> 63));
            // XOR with the fragment copied into every byte turns each matching byte into zero.
            long controlIndices2 = controlIndices ^ (h2Code * 72340172838076673L);
            // This zero-byte test sets the top bit of each byte that was zero. It can flag a few
            // extra bytes, which the key comparison below rejects.
            long emptyControl = (controlIndices2 - 72340172838076673L) & (~controlIndices2) & (-9187201950435737472L);
            while (emptyControl != 0) {
                // The trailing zero count divided by 8 gives the byte's position in the group, and
                // the next line clears that bit to reach the following candidate.
                int indexBitOffset = Long.numberOfTrailingZeros(emptyControl) >> 3;
                emptyControl &= emptyControl - 1;
                int index = (offset + indexBitOffset) & capacity;
                if (Intrinsics.areEqual(this.keys[index], key)) {
                    return index;
                }
            }
            // Stops when the group holds a byte with its top bit set and bit 1 clear, the
            // unused-slot kind that ends a probe chain, so the key cannot lie further on.
            if ((controlIndices & (~controlIndices << 6) & (-9187201950435737472L)) != 0) {
                return -1;
            }
            // Probe steps grow by 8 each time, so from offset 5 with mask 63 the groups start at
            // 5, 13, 29, 53, then 21 after wrapping.
            probeOffset += 8;
            offset = (offset + probeOffset) & capacity;
        }
    }

    /**
     * Throws NoSuchElementException instead of returning a default when the key is absent.
     */
    public final int get(Object key) {
        int found = findIndex(key);
        if (found >= 0) {
            return this.values[found];
        }
        throw new NoSuchElementException("There is no key " + key + " in the map");
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof ObjectToIntMap)) {
            return false;
        }
        ObjectToIntMap that = (ObjectToIntMap) other;
        // Equal sizes, plus every entry here found in the other map with the same value, means
        // both maps hold the same entries.
        if (that.size != this.size) {
            return false;
        }
        Object[] thisKeys = this.keys;
        int[] thisValues = this.values;
        long[] thisControl = this.control;
        // Scans control words 0 through length minus 2; the final word is never read as slots.
        int thisLastControlIndex = thisControl.length - 2;
        if (thisLastControlIndex >= 0) {
            int i = 0;
            int thisCurrentControlIndex = 0;
            while (true) {
                long thisSlot = thisControl[thisCurrentControlIndex];
                // Skips a word when every byte has its top bit set and low bit clear, meaning none
                // of its eight slots is in use.
                if (((((~thisSlot) << 7) & thisSlot) & (-9187201950435737472L)) != (-9187201950435737472L)) {
                    int thisOffsetThisSlot = thisCurrentControlIndex - thisLastControlIndex;
                    // Gives 8 for every word before the last scanned one and 7 for that last word.
                    // At the last index the difference is 0, ~0 is negative, and the unsigned
                    // shift yields 1.
                    int thisSlotNogroupCount = 8 - ((~thisOffsetThisSlot) >>> 31);
                    for (int thisSlotThisOffset = i; thisSlotThisOffset < thisSlotNogroupCount; thisSlotThisOffset++) {
                        // A byte below 128 is a used slot; shifting the word right by 8 moves the
                        // next slot's byte into the low position.
                        if ((255 & thisSlot) < 128) {
                            int thisICurrentControlIndex = (thisCurrentControlIndex << 3) + thisSlotThisOffset;
                            Object thisKey = thisKeys[thisICurrentControlIndex];
                            int thisValue = thisValues[thisICurrentControlIndex];
                            int otherIndex = that.findIndex(thisKey);
                            if (otherIndex < 0 || thisValue != that.values[otherIndex]) {
                                return false;
                            }
                        }
                        thisSlot >>= 8;
                    }
                    // Only the last word has a count of 7, so this ends the scan after it.
                    if (thisSlotNogroupCount != 8) {
                        return true;
                    }
                }
                if (thisCurrentControlIndex == thisLastControlIndex) {
                    return true;
                }
                thisCurrentControlIndex++;
                i = 0;
            }
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        Object[] thisKeys = this.keys;
        int[] thisValues = this.values;
        long[] thisControl = this.control;
        int thisLastControlIndex = thisControl.length - 2;
        if (thisLastControlIndex >= 0) {
            int hashCode = 0;
            int thisCurrentControlIndex = 0;
            while (true) {
                long thisSlot = thisControl[thisCurrentControlIndex];
                if (((((~thisSlot) << 7) & thisSlot) & (-9187201950435737472L)) != (-9187201950435737472L)) {
                    int thisOffsetThisSlot = thisCurrentControlIndex - thisLastControlIndex;
                    int thisSlotThisOffset = 8 - ((~thisOffsetThisSlot) >>> 31);
                    for (int i = 0; i < thisSlotThisOffset; i++) {
                        if ((255 & thisSlot) < 128) {
                            int iCurrentControlIndex = (thisCurrentControlIndex << 3) + i;
                            Object key = thisKeys[iCurrentControlIndex];
                            int value = thisValues[iCurrentControlIndex];
                            // Sums key hash xor value over the entries, so the result does not
                            // depend on slot order and agrees for maps that equals accepts; a null
                            // key adds 0.
                            hashCode += (key != null ? key.hashCode() : 0) ^ Integer.hashCode(value);
                        }
                        thisSlot >>= 8;
                    }
                    if (thisSlotThisOffset == 8) {
                        thisCurrentControlIndex++;
                    } else {
                        return hashCode;
                    }
                } else if (thisCurrentControlIndex != thisLastControlIndex) {
                    thisCurrentControlIndex++;
                } else {
                    return hashCode;
                }
            }
        } else {
            // With no control word to scan, the result is 0, the same as an empty sum.
            return 0;
        }
    }

    @Override
    public final String toString() {
        if (this.size == 0) {
            return "{}";
        }
        String s = "{";
        Object[] thisKeys = this.keys;
        int[] thisValues = this.values;
        long[] thisControl = this.control;
        int thisIndex = 0;
        int thisLastControlIndex = thisControl.length - 2;
        if (thisLastControlIndex >= 0) {
            int thisCurrentControlIndex = 0;
            while (true) {
                long thisSlot = thisControl[thisCurrentControlIndex];
                if (((((~thisSlot) << 7) & thisSlot) & (-9187201950435737472L)) != (-9187201950435737472L)) {
                    int thisOffsetThisSlot = thisCurrentControlIndex - thisLastControlIndex;
                    int thisSlotNogroupCount = 8 - ((~thisOffsetThisSlot) >>> 31);
                    for (int i = 0; i < thisSlotNogroupCount; i++) {
                        if ((255 & thisSlot) < 128) {
                            int iCurrentControlIndex = (thisCurrentControlIndex << 3) + i;
                            Object key = thisKeys[iCurrentControlIndex];
                            int value = thisValues[iCurrentControlIndex];
                            StringBuilder append = new StringBuilder().append(s);
                            // A map stored as its own key prints as (this), which avoids endless
                            // recursion.
                            if (key == this) {
                                key = "(this)";
                            }
                            StringBuilder append2 = append.append(key).append("=").append(value);
                            thisIndex++;
                            // The separator follows every entry except the size-th, so the text
                            // ends without a trailing comma.
                            if (thisIndex < this.size) {
                                append2.append(", ");
                            }
                            s = append2.toString();
                        }
                        thisSlot >>= 8;
                    }
                    if (thisSlotNogroupCount != 8) {
                        break;
                    }
                }
                if (thisCurrentControlIndex == thisLastControlIndex) {
                    break;
                }
                thisCurrentControlIndex++;
            }
        }
        String s2 = s + '}';
        Intrinsics.checkNotNullExpressionValue(s2, "s.append('}').toString()");
        return s2;
    }
}
