/*
 * Byte-level helpers for a segmented buffer: a hex digit table, a byte comparison that spans
 * segments, line reading that drops a CR LF or LF terminator, and a trie walk matching the
 * buffer's leading bytes against sorted options. Segments form a ring through next, and both
 * walkers move to the next segment whenever pos reaches limit.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public abstract class BufferUtils {
    /**
     * Index 0 to 15 gives the ASCII byte of that hex digit; for example, HEX_DIGITS[10] is 'a'.
     */
    public static final byte[] HEX_DIGITS;

    static {
        byte[] bytes = "0123456789abcdef".getBytes(Charsets.UTF_8);
        Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
        HEX_DIGITS = bytes;
    }

    /**
     * Compares bytes[1] through bytes[bytesLimit - 1] with buffer bytes starting at pos, moving
     * into following segments as needed. bytes[0] is never read, so pos must already point just
     * past a byte the caller matched; with bytesLimit 3, two bytes are checked. Running off the
     * end of the chain fails the null check.
     */
    public static final boolean rangeEquals(Segment segment, int pos, byte[] bytes, int bytesLimit) {
        Segment current = segment;
        int limit = current.limit;
        byte[] data = current.data;
        int index = 1;
        while (index < bytesLimit) {
            if (pos == limit) {
                current = current.next;
                Intrinsics.checkNotNull(current);
                data = current.data;
                pos = current.pos;
                limit = current.limit;
            }
            if (data[pos] != bytes[index]) {
                return false;
            }
            index++;
            pos++;
        }
        return true;
    }

    /**
     * newline is the offset of the LF byte. With "ab\r\n", newline is 3 and the byte at 2 is 13,
     * so it reads "ab" and skips both CR and LF. With "ab\n" it reads two bytes and skips one. A
     * newline of 0 yields an empty line.
     */
    public static final String readUtf8Line(Buffer2 buffer, long newline) {
        if (newline > 0) {
            long beforeNewline = newline - 1;
            if (buffer.getByte(beforeNewline) == 13) {
                String line = buffer.readString(beforeNewline, Charsets.UTF_8);
                buffer.skip(2L);
                return line;
            }
        }
        String line = buffer.readString(newline, Charsets.UTF_8);
        buffer.skip(1L);
        return line;
    }

    /**
     * Walks the trie encoded in options.keys over the buffer's leading bytes. Returns the index of
     * the last option fully matched, -1 for none, or -2 when selectTruncated is set and the data
     * ran out mid-match. An empty buffer returns at once.
     */
    public static final int selectPrefix(Buffer2 buffer, SortedItemList options, boolean selectTruncated) {
        Intrinsics.checkNotNullParameter(options, "options");
        Segment head = buffer.head;
        if (head != null) {
            byte[] data = head.data;
            int pos = head.pos;
            int limit = head.limit;
            int[] keys = options.keys;
            Segment segment = head;
            int prefixIndex = -1;
            int keyPos = 0;
            navigate:
            while (true) {
                // Each node opens with an opcode and the index of the option ending here, or -1.
                // Recording it lets a later mismatch return the best match so far.
                int scanOrSelect = keys[keyPos];
                int possiblePrefixIndex = keys[keyPos + 1];
                keyPos += 2;
                if (possiblePrefixIndex != -1) {
                    prefixIndex = possiblePrefixIndex;
                }
                if (segment == null) {
                    break;
                }
                int nextPos;
                int nextStep;
                if (scanOrSelect < 0) {
                    // a negative entry is a run of bytes that must all match
                    int keyLimit = scanOrSelect * -1 + keyPos;
                    while (true) {
                        nextPos = pos + 1;
                        int value = data[pos] & 255;
                        int nextKeyPos = keyPos + 1;
                        if (value != keys[keyPos]) {
                            return prefixIndex;
                        }
                        boolean scanComplete = nextKeyPos == keyLimit;
                        if (nextPos == limit) {
                            Intrinsics.checkNotNull(segment);
                            segment = segment.next;
                            Intrinsics.checkNotNull(segment);
                            nextPos = segment.pos;
                            data = segment.data;
                            limit = segment.limit;
                            // Reaching head again means the ring is exhausted. An unfinished scan
                            // then counts as truncated, while a finished one nulls segment so the
                            // next node only records its prefix index.
                            if (segment == head) {
                                if (!scanComplete) {
                                    break navigate;
                                }
                                segment = null;
                            }
                        }
                        if (scanComplete) {
                            nextStep = keys[nextKeyPos];
                            break;
                        }
                        pos = nextPos;
                        keyPos = nextKeyPos;
                    }
                } else {
                    // a non-negative entry selects one of several possible bytes
                    nextPos = pos + 1;
                    int value = data[pos] & 255;
                    // A select node lists scanOrSelect byte values followed by the same number of
                    // next steps. With keys [1, -1, 97, 0] and a first byte of 97, the match reads
                    // keys[3] = 0 and returns option 0; a first byte of 98 hits selectLimit and
                    // returns -1.
                    int selectLimit = keyPos + scanOrSelect;
                    while (true) {
                        if (keyPos == selectLimit) {
                            return prefixIndex;
                        }
                        if (value == keys[keyPos]) {
                            nextStep = keys[keyPos + scanOrSelect];
                            if (nextPos == limit) {
                                segment = segment.next;
                                Intrinsics.checkNotNull(segment);
                                nextPos = segment.pos;
                                data = segment.data;
                                limit = segment.limit;
                                if (segment == head) {
                                    segment = null;
                                }
                            }
                            break;
                        }
                        keyPos++;
                    }
                }
                // A non-negative step is a final option index; a negative step is the negated key
                // position of the next node.
                if (nextStep >= 0) {
                    return nextStep;
                }
                keyPos = -nextStep;
                pos = nextPos;
            }
            if (selectTruncated) {
                return -2;
            }
            return prefixIndex;
        }
        if (!selectTruncated) {
            return -1;
        }
        return -2;
    }
}
