/*
 * Immutable pairing of one FormatInfo with one ResolutionInfo, both set at construction.
 */
package unnamed;

public final class StreamPair {
    public final FormatInfo first;
    public final ResolutionInfo second;

    public StreamPair(FormatInfo formatInfo, ResolutionInfo resolutionInfo) {
        this.first = formatInfo;
        this.second = resolutionInfo;
    }
}
