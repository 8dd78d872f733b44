/*
 * Starts or stops recording on the attached video target when the observed Boolean flips, and
 * ignores repeated values. Updates are accepted only from the main thread.
 */
package unnamed;

public final class SourceStreamRequirementObserver implements DataObserver {
    public boolean mStreamActive;
    public VideoStreamTarget mVideoCapture;

    @Override
    public final void onError(Throwable th2) {
        LogTagUtils.truncateTag("VideoCapture");
    }

    @Override
    public final void onNewData(Object obj) {
        Boolean bool = (Boolean) obj;
        MapTileUtils.checkState("SourceStreamRequirementObserver can be updated from main thread only", BitmapUtils.isMainThread());
        // Both null and FALSE count as not required.
        boolean required = Boolean.TRUE.equals(bool);
        if (this.mStreamActive == required) {
            return;
        }
        // The flag is stored even with no target attached, so a later equal value is ignored.
        this.mStreamActive = required;
        VideoStreamTarget videoCapture = this.mVideoCapture;
        if (videoCapture != null) {
            if (required) {
                videoCapture.startRecording();
                return;
            } else {
                videoCapture.stopRecording();
                return;
            }
        }
        LogTagUtils.truncateTag("VideoCapture");
    }
}
