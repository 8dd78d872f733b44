/*
 * Immutable triple of standard, transfer and range codes, with shared constants for common data
 * spaces and value-based equality, hashing and text form.
 */
package unnamed;

public final class VideoEncoderDataSpace {
    public static final VideoEncoderDataSpace BT2020_HLG_SPACE;
    public static final VideoEncoderDataSpace BT2020_SPACE;
    public static final VideoEncoderDataSpace BT601_SPACE;
    public static final VideoEncoderDataSpace BT709_SPACE;
    public static final VideoEncoderDataSpace UNKNOWN_SPACE;
    public final int range;
    public final int standard;
    public final int transfer;

    static {
        // The unknown space sets all three fields to 0.
        VideoEncoderDataSpace videoEncoderDataSpace = new VideoEncoderDataSpace(0, 0, 0);
        UNKNOWN_SPACE = videoEncoderDataSpace;
        // Arguments are in constructor order: standard, transfer, range. BT709 and BT601 differ
        // only in range, 2 against 1.
        BT709_SPACE = new VideoEncoderDataSpace(1, 3, 2);
        BT601_SPACE = new VideoEncoderDataSpace(1, 3, 1);
        // BT2020 and BT2020_HLG share standard 6 and range 1 and differ only in transfer, 6
        // against 7.
        BT2020_SPACE = new VideoEncoderDataSpace(6, 6, 1);
        BT2020_HLG_SPACE = new VideoEncoderDataSpace(6, 7, 1);
    }

    public VideoEncoderDataSpace(int standard, int transfer, int range) {
        this.standard = standard;
        this.transfer = transfer;
        this.range = range;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof VideoEncoderDataSpace)) {
            return false;
        }
        VideoEncoderDataSpace videoEncoderDataSpace = (VideoEncoderDataSpace) obj;
        // Two values are equal only when all three fields match, whatever their names. So a
        // constructed (1, 3, 1) equals BT601_SPACE.
        return videoEncoderDataSpace.standard == this.standard && videoEncoderDataSpace.transfer == this.transfer && videoEncoderDataSpace.range == this.range;
    }

    public final int hashCode() {
        // Each field is mixed in with XOR and a multiply by 1000003 in a fixed order, so swapping
        // two field values usually changes the hash.
        return ((((this.standard ^ 1000003) * 1000003) ^ this.transfer) * 1000003) ^ this.range;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("VideoEncoderDataSpace{standard=");
        sb.append(this.standard);
        sb.append(", transfer=");
        sb.append(this.transfer);
        sb.append(", range=");
        // The range value and closing brace are handed to StringFormatter.appendIntAndClose to
        // finish the string.
        return StringFormatter.appendIntAndClose(sb, this.range, "}");
    }
}
