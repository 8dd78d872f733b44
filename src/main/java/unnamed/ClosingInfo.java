/*
 * Value record of why and when a camera was closed, with an optional error code and exception. The
 * timestamp is taken at construction, and equals, hashCode and toString all cover the same four
 * fields.
 */
package unnamed;

import android.os.SystemClock;
import kotlin.jvm.internal.Intrinsics;

public final class ClosingInfo {
    public final CameraClosedReason reason;
    public final long closingTimestamp;
    public final CameraErrorCode errorCode;
    public final Throwable exception;

    /**
     * The int i is a bit mask of defaulted arguments: bit 4 forces errorCode to null and bit 8
     * forces exception to null. For example, i = 12 keeps only the reason.
     */
    public ClosingInfo(CameraClosedReason reason, CameraErrorCode errorCode, Exception exception, int i) {
        // elapsedRealtimeNanos is monotonic and keeps counting through deep sleep, so closing
        // times stay comparable across wall-clock changes.
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        CameraErrorCode cameraErrorCode = (i & 4) != 0 ? null : errorCode;
        Exception exception2 = (i & 8) != 0 ? null : exception;
        this.reason = reason;
        this.closingTimestamp = elapsedRealtimeNanos;
        this.errorCode = cameraErrorCode;
        this.exception = exception2;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ClosingInfo)) {
            return false;
        }
        ClosingInfo closingInfo = (ClosingInfo) obj;
        // The timestamp takes part in equality, so two infos with the same reason that were built
        // at different instants are unequal.
        if (this.reason != closingInfo.reason || this.closingTimestamp != closingInfo.closingTimestamp || !Intrinsics.areEqual(this.errorCode, closingInfo.errorCode) || !Intrinsics.areEqual(this.exception, closingInfo.exception)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        int reasonHash = this.reason.hashCode() * 31;
        // Hash follows the usual multiply-by-31 chaining. Null errorCode and null exception each
        // contribute 0, which matches equals treating two nulls as equal.
        int timestampHash = OutlineUtils.addLongHash(this.closingTimestamp, reasonHash, 31);
        CameraErrorCode cameraErrorCode = this.errorCode;
        int iHashCode = (timestampHash + (cameraErrorCode == null ? 0 : Integer.hashCode(cameraErrorCode.value))) * 31;
        Throwable throwable = this.exception;
        return iHashCode + (throwable != null ? throwable.hashCode() : 0);
    }

    public final String toString() {
        // The timestamp is printed through TimestampFormatter, not as raw nanoseconds.
        return "ClosingInfo(reason=" + this.reason + ", closingTimestamp=" + TimestampFormatter.format(this.closingTimestamp) + ", errorCode=" + this.errorCode + ", exception=" + this.exception + ")";
    }
}
