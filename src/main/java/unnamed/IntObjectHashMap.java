/*
 * Open-addressing map from int keys to objects that keeps one control byte per slot in packed long
 * words and probes eight slots at a time. A key's hash splits into h1, which picks the starting
 * slot, and a 7-bit h2 stored in the control byte to filter candidates before keys are compared.
 * put goes through findOrInsertSlot, which falls back to findEmptySlot and, when growthLeft is
 * spent, to rehash, which rebuilds the arrays through setCapacity. mask, controls, keys, values,
 * _size and growthLeft are shared by these methods and must change together.
 */
package unnamed;

public final class IntObjectHashMap extends IntObjectMap {
    /**
     * Inserts into empty slots still allowed before a rehash; reusing a deleted slot does not
     * lower it.
     */
    public int growthLeft;

    public IntObjectHashMap(int initialCapacity) {
        this.controls = HashCapacity.EMPTY_LONGS;
        this.keys = ArrayConstants.EMPTY_INTS;
        this.values = MapTileUtils.EMPTY_OBJECTS;
        // Zero is accepted; only negative capacities throw.
        if (initialCapacity < 0) {
            throw new IllegalArgumentException("Capacity must be a positive value.");
        }
        setCapacity(HashCapacity.capacityFor(initialCapacity));
    }

    public final void clear() {
        this._size = 0;
        long[] controls = this.controls;
        if (controls != HashCapacity.EMPTY_LONGS) {
            ArrayUtilsKt.fillLongs(controls);
            long[] controls1 = this.controls;
            int capacity = this.mask;
            int wordIndex = capacity >> 3;
            long word = controls1[wordIndex];
            // Sentinel control byte right after the last slot.
            long sentinel = 255L << ((capacity & 7) << 3);
            // Example: mask 7 gives word 0 and shift 56, so the top byte of word 0, just past the
            // last slot, becomes 255, which neither probe test treats as free.
            controls1[wordIndex] = word & ~sentinel | sentinel;
        }
        ArrayUtilsKt.fillRange(this.values, 0, this.mask, null);
        this.growthLeft = HashCapacity.growthLeft(this.mask) - this._size;
    }

    public final int findOrInsertSlot(int key) {
        // Example: key 0 hashes to 0, so h1 and h2 are 0 and probing starts at slot 0 looking for
        // control byte 0.
        int hash = Integer.hashCode(key) * -862048943;
        int spread = hash ^ hash << 16;
        int h1 = spread >>> 7;
        int h2 = spread & 0x7f;
        int mask = this.mask;
        int probeOffset = h1 & mask;
        int probeIndex = 0;
        while (true) {
            long[] controls = this.controls;
            int wordIndex = probeOffset >> 3;
            int shift = (probeOffset & 7) << 3;
            long low = controls[wordIndex] >>> shift;
            // The eight control bytes starting at probeOffset, read across two words.
            long group = controls[wordIndex + 1] << 64 - shift & -(long) shift >> 63 | low;
            long h2Long = h2;
            // Multiplying h2 by 0x0101010101010101 copies it into every byte, so XOR turns
            // matching bytes to zero; the next line sets bit 7 of each zero byte, and any false
            // hits are filtered by the key compare.
            long matches = group ^ h2Long * 72340172838076673L;
            for (long bits = ~matches & matches - 72340172838076673L & 0x8080808080808080L; bits != 0L; bits &= bits - 1L) {
                // The byte position of the lowest set bit gives the slot; bits &= bits - 1 then
                // moves to the next candidate.
                int index = (Long.numberOfTrailingZeros(bits) >> 3) + probeOffset & mask;
                if (this.keys[index] == key) {
                    return index;
                }
            }
            // An empty slot in the group means the key is absent.
            if ((~group << 6 & group & 0x8080808080808080L) != 0L) {
                int index = findEmptySlot(h1);
                // Growth is needed only when the budget is spent and the chosen slot is not a
                // deleted one; reusing a 254 slot adds no used slot.
                if (this.growthLeft == 0 && (this.controls[index >> 3] >> ((index & 7) << 3) & 0xffL) != 254L) {
                    int capacity = this.mask;
                    if (capacity > 8 && Long.compare(this._size * 32L ^ 0x8000000000000000L, capacity * 25L ^ 0x8000000000000000L) <= 0) {
                        rehash(HashCapacity.nextCapacity(this.mask));
                    } else {
                        rehash(HashCapacity.nextCapacity(this.mask));
                    }
                    // The old index belongs to the old arrays, so the slot is searched again after
                    // rehash.
                    index = findEmptySlot(h1);
                }
                // The size counts the key now; the caller must write keys and values at the
                // returned index, as put does.
                this._size++;
                int growth = this.growthLeft;
                long[] controls1 = this.controls;
                int slotWord = index >> 3;
                long word = controls1[slotWord];
                int slotShift = (index & 7) << 3;
                this.growthLeft = growth - ((word >> slotShift & 0xffL) == 128L ? 1 : 0);
                controls1[slotWord] = word & ~(255L << slotShift) | h2Long << slotShift;
                // Mirror the control byte into the cloned tail group.
                int capacity1 = this.mask;
                // Example with mask 15: index 2 maps to (-5 & 15) + 7 = 18, the copy past the
                // sentinel read by groups that wrap; index 10 maps to 10, rewriting the same byte.
                int cloneIndex = (index - 7 & capacity1) + (capacity1 & 7);
                int cloneWord = cloneIndex >> 3;
                int cloneShift = (cloneIndex & 7) << 3;
                controls1[cloneWord] = ~(255L << cloneShift) & controls1[cloneWord] | h2Long << cloneShift;
                return index;
            }
            probeIndex += 8;
            // Steps grow by 8 each round (8, 16, 24) and wrap with mask.
            probeOffset = probeOffset + probeIndex & mask;
        }
    }

    public final int findEmptySlot(int hash) {
        int mask = this.mask;
        int probeOffset = hash & mask;
        int probeIndex = 0;
        while (true) {
            long[] controls = this.controls;
            int wordIndex = probeOffset >> 3;
            int shift = (probeOffset & 7) << 3;
            long low = controls[wordIndex] >>> shift;
            long group = controls[wordIndex + 1] << 64 - shift & -(long) shift >> 63 | low;
            // Flags bytes with bit 7 set and bit 0 clear: empty (128) and deleted (254), not the
            // sentinel 255 or full slots.
            long empty = group & ~group << 7 & 0x8080808080808080L;
            if (empty != 0L) {
                return probeOffset + (Long.numberOfTrailingZeros(empty) >> 3) & mask;
            }
            probeIndex += 8;
            probeOffset = probeOffset + probeIndex & mask;
        }
    }

    public final void setCapacity(int numElements) {
        int capacity;
        if (numElements > 0) {
            // Non-empty tables get at least 7 slots; roundUpCapacity chooses larger sizes.
            capacity = Math.max(7, HashCapacity.roundUpCapacity(numElements));
        } else {
            capacity = 0;
        }
        this.mask = capacity;
        long[] controls;
        if (capacity == 0) {
            controls = HashCapacity.EMPTY_LONGS;
        } else {
            // Example: capacity 7 gives (22 & ~7) >> 3 = 2 words, 16 bytes for 7 slots, the
            // sentinel and the mirrored group.
            controls = new long[(capacity + 15 & ~7) >> 3];
            ArrayUtilsKt.fillLongs(controls);
        }
        this.controls = controls;
        int wordIndex = capacity >> 3;
        long word = controls[wordIndex];
        long sentinel = 255L << ((capacity & 7) << 3);
        controls[wordIndex] = word & ~sentinel | sentinel;
        // Subtracting the current _size means entries moved in by rehash are already charged
        // against the budget.
        this.growthLeft = HashCapacity.growthLeft(this.mask) - this._size;
        this.keys = new int[capacity];
        this.values = new Object[capacity];
    }

    public final void rehash(int newCapacity) {
        long[] oldControls = this.controls;
        int[] oldKeys = this.keys;
        Object[] oldValues = this.values;
        int oldCapacity = this.mask;
        // setCapacity replaces the arrays but keeps _size, so the loop below changes neither size
        // nor growth.
        setCapacity(newCapacity);
        int[] newKeys = this.keys;
        Object[] newValues = this.values;
        for (int i = 0; i < oldCapacity; i++) {
            // Control bytes below 128 mark full slots.
            if ((oldControls[i >> 3] >> ((i & 7) << 3) & 0xffL) < 128L) {
                int key = oldKeys[i];
                int hash = Integer.hashCode(key) * -862048943;
                int spread = hash ^ hash << 16;
                // Keys in the old table are unique, so no key comparison is needed and the first
                // free slot is taken.
                int index = findEmptySlot(spread >>> 7);
                long h2 = spread & 0x7f;
                long[] controls = this.controls;
                int slotWord = index >> 3;
                int slotShift = (index & 7) << 3;
                controls[slotWord] = controls[slotWord] & ~(255L << slotShift) | h2 << slotShift;
                int capacity = this.mask;
                int cloneIndex = (index - 7 & capacity) + (capacity & 7);
                int cloneWord = cloneIndex >> 3;
                int cloneShift = (cloneIndex & 7) << 3;
                controls[cloneWord] = ~(255L << cloneShift) & controls[cloneWord] | h2 << cloneShift;
                newKeys[index] = key;
                newValues[index] = oldValues[i];
            }
        }
    }

    public final void put(int key, Object value) {
        // An existing key has its value replaced; a new key occupies a fresh slot.
        int slot = findOrInsertSlot(key);
        this.keys[slot] = key;
        this.values[slot] = value;
    }

    public IntObjectHashMap() {
        this(6);
    }
}
