/*
 * Serves as a value key built from a camera id, a camera config, a recording type and an
 * encoder-info finder. Two keys match only when all four fields match, so the class can index a
 * map or a cache.
 */
package unnamed;

import androidx.camera.video.internal.encoder.VideoEncoderInfo;

import kotlin.jvm.internal.Intrinsics;

public final class CacheKey {
    public final String cameraId;
    public final Object cameraConfig;
    public final int videoRecordingType;
    public final VideoEncoderInfo.Finder videoEncoderInfoFinder;

    public CacheKey(String cameraId, Object cameraConfig, int videoRecordingType, VideoEncoderInfo.Finder videoEncoderInfoFinder) {
        this.cameraId = cameraId;
        this.cameraConfig = cameraConfig;
        this.videoRecordingType = videoRecordingType;
        this.videoEncoderInfoFinder = videoEncoderInfoFinder;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CacheKey)) {
            return false;
        }
        CacheKey cacheKey = (CacheKey) other;
        // Checks identity first, then each field in turn. cameraConfig and the finder go through
        // Intrinsics.areEqual, which treats two nulls as equal.
        return this.cameraId.equals(cacheKey.cameraId) && Intrinsics.areEqual(this.cameraConfig, cacheKey.cameraConfig) && this.videoRecordingType == cacheKey.videoRecordingType && Intrinsics.areEqual(this.videoEncoderInfoFinder, cacheKey.videoEncoderInfoFinder);
    }

    @Override
    public final int hashCode() {
        // Mixes all four fields that equals compares, starting from cameraId times 31 plus the
        // config hash, so equal keys give equal hashes.
        return StringFormatter.combineHash(0, StringFormatter.combineHash(this.videoRecordingType, ((this.cameraId.hashCode() * 31) + this.cameraConfig.hashCode()) * 31, 31), 31) + this.videoEncoderInfoFinder.hashCode();
    }

    @Override
    public final String toString() {
        // Prints a fixed zero for videoCapabilitiesSource, which is not a field here.
        return "CacheKey(cameraId=" + this.cameraId + ", cameraConfig=" + this.cameraConfig + ", videoRecordingType=" + this.videoRecordingType + ", videoCapabilitiesSource=0, videoEncoderInfoFinder=" + this.videoEncoderInfoFinder + ")";
    }
}
