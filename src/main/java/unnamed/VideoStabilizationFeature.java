/*
 * Camera feature for video stabilization whose instance mode is always PREVIEW. accepts decides
 * from that mode's ordinal whether the adapter can take the feature.
 */
package unnamed;

public final class VideoStabilizationFeature extends BaseComponent {
    /**
     * This constant is separate from the instance mode, which is set to PREVIEW in the
     * constructor.
     */
    public static final VideoStabilizationMode DEFAULT_MODE = VideoStabilizationMode.OFF;
    /**
     * Returned by create, so the feature reports itself as VIDEO_STABILIZATION.
     */
    public final FeatureKind capability = FeatureKind.VIDEO_STABILIZATION;
    public final VideoStabilizationMode mode;

    public VideoStabilizationFeature() {
        VideoStabilizationMode initialMode = VideoStabilizationMode.PREVIEW;
        this.mode = initialMode;
    }

    @Override
    public final FeatureKind create() {
        return this.capability;
    }

    @Override
    public final boolean accepts(CameraCapabilitySource adapter, FeatureRequest req) {
        int ordinal = this.mode.ordinal();
        // Ordinals 0 and 1 always accept, 2 needs adapter.isReady, and 3 needs adapter.isStarted.
        // Any other ordinal throws IllegalBranch.
        if (ordinal == 0 || ordinal == 1) {
            return true;
        }
        if (ordinal != 2) {
            if (ordinal == 3) {
                return adapter.isStarted();
            }
            throw new IllegalBranch(0);
        }
        return adapter.isReady();
    }

    @Override
    public final String toString() {
        return "VideoStabilizationFeature(mode=" + this.mode.name() + ")";
    }
}
