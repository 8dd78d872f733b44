/*
 * Read side of an open-addressing map from int keys to object values, with slots packed eight to a
 * group. Each slot has a control byte in controls and entries at the same position in keys and
 * values. A lookup hashes the key, splits off a 7-bit tag, and compares the tag against eight
 * control bytes at once before checking the real keys. containsKey, hasKey and get share one probe
 * loop. equals, hashCode and toString walk controls group by group and visit only full slots.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public abstract class IntObjectMap {
	/**
	 * One control byte per slot, eight to a long; a slot counts as full when its byte is below
	 * 128. A probe at a nonzero shift also reads controls[group + 1], so that long must exist.
	 */
	public long[] controls;
	public int[] keys;
	public Object[] values;
	/**
	 * Applied to every probe index and slot position, so probing wraps around the slot range.
	 */
	public int mask;
	/**
	 * Entry count; equals compares it first, and toString uses it to decide where separators go.
	 */
	public int size;

	public final boolean containsKey(int key) {
		long result;
		// Scrambles the key by multiplication, then folds the low half into the high half. The low
		// 7 bits become the tag and the bits above pick the start slot.
		int h32 = Integer.hashCode(key) * -862048943;
		int hash = h32 ^ (h32 << 16);
		int tag = hash & 127;
		int mask = this.mask;
		// Example: a hash of 1000 with mask 31 gives tag 1000 & 127 = 104 and index (1000 >>> 7) &
		// 31 = 7.
		int index = (hash >>> 7) & mask;
		int step = 0;
		while (true) {
			long[] controls = this.controls;
			int group = index >> 3;
			// Index 10 gives group 1 and shift 16, so the window is bytes 2–7 of controls[1]
			// followed by bytes 0–1 of controls[2].
			int shift = (index & 7) << 3;

			// Eight control bytes starting at the probe index
			long word = (controls[group] >>> shift)
					| ((((long) -shift) & 63L) != 0
							? (controls[group + 1] << ((64 - shift) & 63))
							: 0);
			// Bytes equal to the hash tag get their high bit set
			long x = word ^ (tag * 72340172838076673L);
			long match = (~x) & (x - 72340172838076673L) & (-9187201950435737472L);
			while (true) {
				if (match != 0) {
					// The lowest set bit marks the nearest candidate, and its bit position divided
					// by 8 is the byte offset from index. A tag match may still hold another key,
					// so on a mismatch that bit is cleared and the next candidate is tried.
					int idx = ((Long.numberOfTrailingZeros(match) >> 3) + index) & mask;
					if (keys[idx] == key) result = idx;
					else {
						match &= match - 1;
						continue;
					}
				} else
					// An empty slot in the group ends the probe; otherwise probe the next group
					result = (word & ~word << 6 & -9187201950435737472L) == 0 ? -2 : -1;
				break;
			}
			// result is the found slot when non-negative, -1 when the key is absent, and -2 when
			// probing must continue.
			if (result >= 0) return true;
			if (result == -1) return false;
			// Each round jumps 8 slots further than the last. From index 3 with mask 31, the
			// windows start at 3, 11, 27, then (27 + 24) & 31 = 19.
			step += 8;
			index = (index + step) & mask;
		}
	}

	/**
	 * Uses the same probe as containsKey. equals calls it to tell a key stored with a null value
	 * from a key that is absent.
	 */
	public final boolean hasKey(int key) {
		long result;
		int h32 = Integer.hashCode(key) * -862048943;
		int hash = h32 ^ (h32 << 16);
		int tag = hash & 127;
		int mask = this.mask;
		int index = (hash >>> 7) & mask;
		int step = 0;
		while (true) {
			long[] controls = this.controls;
			int group = index >> 3;
			int shift = (index & 7) << 3;

			long word = (controls[group] >>> shift)
					| ((((long) -shift) & 63L) != 0
							? (controls[group + 1] << ((64 - shift) & 63))
							: 0);
			long x = word ^ (tag * 72340172838076673L);
			long match = (~x) & (x - 72340172838076673L) & (-9187201950435737472L);
			while (true) {
				if (match != 0) {
					int idx = ((Long.numberOfTrailingZeros(match) >> 3) + index) & mask;
					if (keys[idx] == key) result = idx;
					else {
						match &= match - 1;
						continue;
					}
				} else
					result = (word & ~word << 6 & -9187201950435737472L) == 0 ? -2 : -1;
				break;
			}
			if (result >= 0) return true;
			if (result == -1) return false;
			step += 8;
			index = (index + step) & mask;
		}
	}

	/**
	 * Returns the value in the found slot, or null when the key is absent, so callers can't tell a
	 * stored null from a missing key.
	 */
	public final Object get(int key) {
		long result;
		int h32 = Integer.hashCode(key) * -862048943;
		int hash = h32 ^ (h32 << 16);
		int tag = hash & 127;
		int mask = this.mask;
		int index = (hash >>> 7) & mask;
		int step = 0;
		while (true) {
			long[] controls = this.controls;
			int grp = index >> 3;
			int shift= (index & 7) << 3;

			long word = (controls[grp] >>> shift)
					| ((((long)-shift)& 63L)!=0?
					(controls[grp + 1] << ((64 - shift) & 63)) :
					0);
			long x = word ^ (tag * 72340172838076673L);
			long match = (~x) & (x - 72340172838076673L) & (-9187201950435737472L);
			while (true) {
				if (match != 0) {
					int idx = ((Long.numberOfTrailingZeros(match) >> 3) + index) & mask;
					if (keys[idx] == key) result= (long)idx;
					else {
						match &= match - 1;
						continue;
					}
				} else
					result = (word & ~word << 6 & -9187201950435737472L) == 0 ? -2 : -1;
				break;
			}
			if (result >= 0) return values[(int) result];
			if (result == -1) return null;
			step += 8;
			index = (index + step) & mask;
		}
	}

	/**
	 * Two maps are equal when their sizes match and every full slot here maps to an equal value in
	 * the other. With equal sizes, this one-way check also rules out extra keys on the other side.
	 */
	@Override
	public final boolean equals(Object object) {
		if (object == this) return true;
		if (!(object instanceof IntObjectMap)) return false;

		IntObjectMap o = (IntObjectMap) object;
		int otherSize = o.size;
		if (otherSize != this.size) return false;

		int[] keys = this.keys;
		Object[] values = this.values;

		long[] controls = this.controls;
		int limit = controls.length - 2;
		// Groups 0 through limit are scanned; a controls array of one long or none leaves nothing
		// to visit.
		if (-1 >= limit) return true;

		for (int groupIdx = 0; ; groupIdx++) {
			long word = controls[groupIdx];
			// A group is skipped when every control byte in it has its high bit set, meaning it
			// holds no full slot.
			if (((~word << 7) & word & -9187201950435737472L) != -9187201950435737472L) {
				int i = groupIdx - limit;
				// bis is 1 only when groupIdx equals limit, so the last group scans 7 slots and
				// the others 8. With 4 longs, limit is 2 and groups 0, 1 and 2 scan 8, 8 and 7
				// slots.
				int bis = ~i >>> 31;
				int slotsPerGroup = 8;
				int hiBit = slotsPerGroup - bis;
				for (int slotIdx = 0; slotIdx < hiBit; slotIdx++) {
					if ((255 & word) < 128) {
						int pos = (groupIdx << 3) + slotIdx;
						int k = keys[pos];
						Object v = values[pos];
						if (v == null) {
							// A null value matches only when the other map also returns null for k
							// and actually holds k.
							if ((o.get(k) != null) || !o.hasKey(k)) return false;
						}
						else if (!v.equals(o.get(k))) return false;
					}
					// Brings the next slot's control byte into the low byte.
					word >>= 8;
				}
				// Only the last group has hiBit 7, so reaching it ends the scan.
				if (hiBit != 8) return true;
			}
			if (groupIdx != limit) continue;
			return true;
		}
	}

	/**
	 * Sums the key hash XOR the value hash over all full slots, with a null value counting 0.
	 * Because addition ignores order, maps equal under equals hash alike whatever their slot
	 * layout.
	 */
	@Override
	public final int hashCode() {
		int hash = 0;
		int[] keys = this.keys;
		Object[] values = this.values;
		long[] controls = this.controls;
		int limit = controls.length - 2;

		if (-1 >= limit) return 0;
		for (int i = 0; ; i++) {
			long word = controls[i];
			if (((~word << 7) & word & -9187201950435737472L) != -9187201950435737472L) {
				for (int j = 0; j < 8 - (~(i - limit) >>> 31); j++) {
					if ((255 & word) < 128) {
						int index = (i << 3) + j;
						int key = keys[index];
						Object value = values[index];
						int keyH = Integer.hashCode(key);

						int valueH = value != null ? value.hashCode() : 0;
						int entry = keyH ^ valueH;
						hash += entry;
					}
					word >>= 8;
				}
				if ((8 - (~(i - limit) >>> 31)) != 8) return hash;
			}
			if (i != limit) continue;
			return hash;
		}
	}

	/**
	 * Lists entries in slot order as {k=v, ...}, and an empty map prints {}. A value that is this
	 * map itself prints as (this), which avoids endless recursion.
	 */
	@Override
	public final String toString() {

		int size1 = this.size;
		if (size1 == 0) return "{}";

		StringBuilder s = new StringBuilder();
		s.append('{');
		int j = 0;

		int[] keys = this.keys;
		Object[] values = this.values;
		long[] controls = this.controls;
		int limit = controls.length - 2;
		if (limit >= 0) {
			for (int i = 0; ; i++) {
				long word = controls[i];

				if (((~word << 7) & word & -9187201950435737472L) != -9187201950435737472L) {
					int offset = i - limit;
					int bis = ~offset >>> 31;
					int slotsPerGroup = 8;
					int extra = bis;
					int hiBit = slotsPerGroup - extra;
					for (int slotIdx = 0; slotIdx < hiBit; slotIdx++) {
						if ((255 & word) < 128) {
							int k = keys[(i << 3) + slotIdx];
							Object v = values[(i << 3) + slotIdx];
							s.append(k);
							s.append("=");
							s.append(v == this ? "(this)" : v);
							j++;
							// j counts printed entries, and no separator follows the size-th one:
							// two entries give {1=a, 2=b}.
							if (j < this.size) s.append(", ");
						}
						word >>= 8;
					}
					if (hiBit != 8) break;
				}
				if (i != limit) continue;
				break;
			}
		}
		s.append('}');
		String sb = s.toString();
		Intrinsics.checkNotNullExpressionValue(sb, "s.append('}').toString()");
		return sb;
	}
}
