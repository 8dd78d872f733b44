/*
 * An immutable pair of a stream-spec map and a maximum frame rate, with value equality over both.
 */
package unnamed;

import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class StreamSpecQueryResult {

    public final Map streamSpecs;
    public final int maxSupportedFrameRate;

    public StreamSpecQueryResult(Map map, int i) {
        // A null map is rejected here, so hashCode can call streamSpecs.hashCode() without a null
        // check.
        Intrinsics.checkNotNullParameter(map, "streamSpecs");
        this.streamSpecs = map;
        this.maxSupportedFrameRate = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StreamSpecQueryResult)) {
            return false;
        }
        StreamSpecQueryResult streamSpecQueryResult = (StreamSpecQueryResult) obj;
        return Intrinsics.areEqual(this.streamSpecs, streamSpecQueryResult.streamSpecs) && this.maxSupportedFrameRate == streamSpecQueryResult.maxSupportedFrameRate;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the int itself, so a map hashing to 5 with a rate of 30 gives 5
        // * 31 + 30 = 185.
        return Integer.hashCode(this.maxSupportedFrameRate) + (this.streamSpecs.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return MiscUtils.appendIntChar(new StringBuilder("StreamSpecQueryResult(streamSpecs=").append(this.streamSpecs).append(", maxSupportedFrameRate="), this.maxSupportedFrameRate, ')');
    }
}
