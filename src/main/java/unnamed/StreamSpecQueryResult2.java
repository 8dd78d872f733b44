/*
 * Value object that pairs two stream-spec maps with a maximum frame rate; equality, hashing and
 * the text form all cover these three fields.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class StreamSpecQueryResult2 {
    public final LinkedHashMap useCaseSpecs;
    public final LinkedHashMap attachedSpecs;
    public final int maxFrameRate;

    public StreamSpecQueryResult2(LinkedHashMap linkedHashMap, LinkedHashMap linkedHashMap2, int i) {
        this.useCaseSpecs = linkedHashMap;
        this.attachedSpecs = linkedHashMap2;
        this.maxFrameRate = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StreamSpecQueryResult2)) {
            return false;
        }
        StreamSpecQueryResult2 streamSpecQueryResult2 = (StreamSpecQueryResult2) obj;
        // Both maps must be non-null, since equals and hashCode call them directly; LinkedHashMap
        // equality ignores insertion order.
        return this.useCaseSpecs.equals(streamSpecQueryResult2.useCaseSpecs) && this.attachedSpecs.equals(streamSpecQueryResult2.attachedSpecs) && this.maxFrameRate == streamSpecQueryResult2.maxFrameRate;
    }

    @Override
    public final int hashCode() {
        // Uses the standard 31-multiplier combination, ((useCase × 31) + attached) × 31 + rate,
        // and int overflow wraps silently.
        return Integer.hashCode(this.maxFrameRate) + ((this.attachedSpecs.hashCode() + (this.useCaseSpecs.hashCode() * 31)) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("SurfaceStreamSpecQueryResult(useCaseStreamSpecs=");
        sb.append(this.useCaseSpecs);
        sb.append(", attachedSurfaceStreamSpecs=");
        sb.append(this.attachedSpecs);
        sb.append(", maxSupportedFrameRate=");
        // The helper receives the rate and the closing parenthesis to finish the string.
        return MiscUtils.appendIntChar(sb, this.maxFrameRate, ')');
    }
}
