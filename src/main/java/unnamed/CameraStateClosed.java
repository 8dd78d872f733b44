/*
 * Records a closed camera: the required id and close reason, plus optional retry count, failure,
 * durations and error code. It is compared and hashed by value. equals, hashCode and toString all
 * walk the same nine fields in the same order, so a field added to one should be added to all
 * three. Missing optional values are kept as null and counted as 0 when hashing.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class CameraStateClosed extends CameraState {
    public final String cameraId;
    public final CameraClosedReason cameraClosedReason;
    public final Integer cameraRetryCount;
    public final NanosDuration cameraRetryDurationNs;
    public final Throwable cameraException;
    public final NanosDuration cameraOpenDurationNs;
    public final NanosDuration cameraActiveDurationNs;
    public final NanosDuration cameraClosingDurationNs;
    public final CameraErrorCode cameraErrorCode;

    public CameraStateClosed(String cameraId, CameraClosedReason cameraClosedReason, Integer cameraRetryCount, NanosDuration cameraRetryDurationNs, Throwable cameraException, NanosDuration cameraOpenDurationNs, NanosDuration cameraActiveDurationNs, NanosDuration cameraClosingDurationNs, CameraErrorCode cameraErrorCode) {
        super();
        // cameraId and cameraClosedReason must be non-null; Intrinsics.checkNotNullParameter
        // throws NullPointerException naming the parameter, before any field is set.
        Intrinsics.checkNotNullParameter(cameraId, "cameraId");
        Intrinsics.checkNotNullParameter(cameraClosedReason, "cameraClosedReason");
        this.cameraId = cameraId;
        this.cameraClosedReason = cameraClosedReason;
        this.cameraRetryCount = cameraRetryCount;
        this.cameraRetryDurationNs = cameraRetryDurationNs;
        this.cameraException = cameraException;
        this.cameraOpenDurationNs = cameraOpenDurationNs;
        this.cameraActiveDurationNs = cameraActiveDurationNs;
        this.cameraClosingDurationNs = cameraClosingDurationNs;
        this.cameraErrorCode = cameraErrorCode;
    }

    public String toString() {
        // The id is passed through CameraIdText.format instead of being printed raw; every other
        // field uses its own string form, with null shown as "null".
        return "CameraStateClosed(cameraId=" + CameraIdText.format(this.cameraId) + ", cameraClosedReason=" + this.cameraClosedReason + ", cameraRetryCount=" + this.cameraRetryCount + ", cameraRetryDurationNs=" + this.cameraRetryDurationNs + ", cameraException=" + this.cameraException + ", cameraOpenDurationNs=" + this.cameraOpenDurationNs + ", cameraActiveDurationNs=" + this.cameraActiveDurationNs + ", cameraClosingDurationNs=" + this.cameraClosingDurationNs + ", cameraErrorCode=" + this.cameraErrorCode + ")";
    }

    public int hashCode() {
        // Uses the usual multiply-by-31 chain, with int overflow wrapping silently. Durations hash
        // by their nanos value and the error code by its code int. Example: if all seven optional
        // fields are null, each step adds 0 and multiplies by 31, giving (cameraId.hashCode() * 31
        // + reason.hashCode()) * 31^7.
        int iHashCode = ((this.cameraId.hashCode() * 31) + this.cameraClosedReason.hashCode()) * 31;
        Integer num = this.cameraRetryCount;
        int iHashCode2 = (iHashCode + (num == null ? 0 : num.hashCode())) * 31;
        NanosDuration duration = this.cameraRetryDurationNs;
        int iHashCode3 = (iHashCode2 + (duration == null ? 0 : Long.hashCode(duration.nanos))) * 31;
        Throwable th = this.cameraException;
        int iHashCode4 = (iHashCode3 + (th == null ? 0 : th.hashCode())) * 31;
        NanosDuration duration2 = this.cameraOpenDurationNs;
        int iHashCode5 = (iHashCode4 + (duration2 == null ? 0 : Long.hashCode(duration2.nanos))) * 31;
        NanosDuration duration3 = this.cameraActiveDurationNs;
        int iHashCode6 = (iHashCode5 + (duration3 == null ? 0 : Long.hashCode(duration3.nanos))) * 31;
        NanosDuration duration4 = this.cameraClosingDurationNs;
        int iHashCode7 = (iHashCode6 + (duration4 == null ? 0 : Long.hashCode(duration4.nanos))) * 31;
        CameraErrorCode cameraErrorCode = this.cameraErrorCode;
        return iHashCode7 + (cameraErrorCode != null ? Integer.hashCode(cameraErrorCode.code) : 0);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CameraStateClosed)) {
            return false;
        }
        CameraStateClosed cameraStateClosed = (CameraStateClosed) obj;
        // The close reason is compared by identity. Every other field goes through
        // Intrinsics.areEqual, which treats two nulls as equal and otherwise calls equals. The
        // first mismatch returns false.
        if (!Intrinsics.areEqual(this.cameraId, cameraStateClosed.cameraId) || this.cameraClosedReason != cameraStateClosed.cameraClosedReason || !Intrinsics.areEqual(this.cameraRetryCount, cameraStateClosed.cameraRetryCount) || !Intrinsics.areEqual(this.cameraRetryDurationNs, cameraStateClosed.cameraRetryDurationNs) || !Intrinsics.areEqual(this.cameraException, cameraStateClosed.cameraException) || !Intrinsics.areEqual(this.cameraOpenDurationNs, cameraStateClosed.cameraOpenDurationNs) || !Intrinsics.areEqual(this.cameraActiveDurationNs, cameraStateClosed.cameraActiveDurationNs) || !Intrinsics.areEqual(this.cameraClosingDurationNs, cameraStateClosed.cameraClosingDurationNs) || !Intrinsics.areEqual(this.cameraErrorCode, cameraStateClosed.cameraErrorCode)) {
            return false;
        }
        return true;
    }
}
