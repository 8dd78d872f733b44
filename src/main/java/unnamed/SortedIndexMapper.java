/*
 * Builds an rg2 from the int-keyed hash table held in source.m. It walks every occupied slot,
 * records each key in an int list, and maps that key to a py3 of converter.a applied to the
 * entry's first part and the entry's unchanged second part. Keys 0 and source.e are added to the
 * list when entries.a reports false for them. The list is then sorted ascending and wrapped with
 * the map, source.e and ds0.d.
 */
package unnamed;

import java.util.Arrays;
import kotlin.jvm.internal.Intrinsics;

public final class SortedIndexMapper implements pr0 {
    public final o6 source;

    public SortedIndexMapper(o6 source) {
        this.source = source;
    }

    @Override
    public rg2 a(mt3 converter) {
        o6 config = this.source;
        wg1 entries = (sa2) config.m;
        // The list gets two more slots than entries.e, matching the at most two keys that can be
        // added after the walk.
        ra2 keyList = new ra2(entries.e + 2);
        sa2 valueMap = new sa2(entries.e);
        int[] keys = entries.b;
        Object[] values = entries.c;
        long[] ctrl = entries.a;
        // Control bytes are read eight at a time, one long per group. With fewer than two longs in
        // ctrl, lastGroup is negative and the walk is skipped.
        int lastGroup = ctrl.length - 2;
        // Walk the occupied slots of the hash table group by group
        if (lastGroup >= 0) {
            int groupIx = 0;
            while (true) {
                long slotBits = ctrl[groupIx];
                // When this mask equals the constant, the whole group is passed over without
                // examining its slots.
                long groupMask = (~(slotBits << 7)) & slotBits & -9187201950435737472L;
                if (groupMask != -9187201950435737472L) {
                    // Every group but the last scans 8 slots, and the last scans 7. Example: ctrl
                    // of length 3 gives lastGroup 1, so group 0 covers slots 0 to 7 and group 1
                    // covers slots 8 to 14.
                    int limit = 8 - ((~(groupIx - lastGroup)) >>> 31);
                    for (int i = 0; i < limit; i++) {
                        // The low byte of slotBits is slot i's control byte, and only bytes below
                        // 128 have their key and value read. Example: in group 2, slot i 3 maps to
                        // index 19.
                        int slotIndex = (slotBits & 255) < 128 ? (groupIx << 3) + i : -1;
                        if (slotIndex >= 0) {
                            int key = keys[slotIndex];
                            mk1 entry = (mk1) values[slotIndex];
                            keyList.b(key);
                            valueMap.i(key, new py3((dd) converter.a.invoke(entry.a), entry.b));
                        }
                        // Shifts the next slot's control byte into the low byte.
                        slotBits >>= 8;
                    }
                    // A short limit happens only in the last group, so the walk ends here.
                    if (limit != 8) {
                        break;
                    }
                }
                if (groupIx == lastGroup) {
                    break;
                }
                groupIx++;
            }
        }
        // When entries.a(0) is false, the list contents move one place right and 0 is written into
        // index 0, so the key count grows by one.
        if (!entries.a(0)) {
            int size = keyList.b;
            if (size < 0) {
                throw new IndexOutOfBoundsException("Index 0 must be in 0.." + keyList.b);
            }
            keyList.c(size + 1);
            int[] content = keyList.a;
            int count = keyList.b;
            if (count != 0) {
                ej.t0(1, 0, count, content, content);
            }
            content[0] = 0;
            keyList.b++;
        }
        if (!entries.a(config.e)) {
            keyList.b(config.e);
        }
        int[] sortedKeys = keyList.a;
        int sortedCount = keyList.b;
        Intrinsics.checkNotNullParameter(sortedKeys, "<this>");
        // Sorting only the first sortedCount entries ignores spare capacity and removes the effect
        // of slot order. Example: walked keys 7 and 3, an inserted 0 and an appended 5 sort to 0,
        // 3, 5, 7.
        Arrays.sort(sortedKeys, 0, sortedCount);
        return new rg2(keyList, valueMap, config.e, ds0.d);
    }
}
