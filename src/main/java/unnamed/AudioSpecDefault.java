/*
 * A single shared instance that compares equal to any AudioSpecDefault and reports fixed, constant
 * hash and text values.
 */
package unnamed;

import java.util.Objects;

public final class AudioSpecDefault {

    public static final AudioSpecDefault INSTANCE = new AudioSpecDefault();

    @Override
    public boolean equals(Object obj) {
        return obj == this || obj instanceof AudioSpecDefault;
    }
    @Override
    public int hashCode() {
        // Hashes the same five numbers that toString prints, in the same order.
        return Objects.hash(0, -1, -1, 0, -1);
    }
    @Override
    public String toString() {
        return "AudioSpec{bitrate=0, sourceFormat=-1, source=-1, sampleRate=0, channelCount=-1, mimeType=audio/*}";
    }
}
