/*
 * Six constants; declaration order fixes each constant's ordinal.
 */
package unnamed;

public enum CameraUseCaseType {
    IMAGE_CAPTURE,
    PREVIEW,
    IMAGE_ANALYSIS,
    VIDEO_CAPTURE,
    STREAM_SHARING,
    METERING_REPEATING
}
