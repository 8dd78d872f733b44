/*
 * Holds a CaptureResultMap and returns it as the ViewHost scope through getScope, while
 * onCaptureResult returns null for any result it receives.
 */
package unnamed;

public final class CameraCaptureSource implements ViewHost {
    /**
     * Set once in the constructor and returned as-is by getScope.
     */
    public final CaptureResultMap camera;

    public CameraCaptureSource(CaptureResultMap captureResultMap, ItemRunner itemRunner) {
        this.camera = captureResultMap;
        captureResultMap.captureResult.getFrameNumber();
    }

    @Override // unnamed.ViewHost
    public final Object onCaptureResult(CaptureCallbackResult captureCallbackResult) {
        return null;
    }

    @Override // unnamed.ViewHost
    public final CaptureResultMap getScope() {
        return this.camera;
    }
}
