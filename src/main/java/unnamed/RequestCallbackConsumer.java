/*
 * Routes a value to one of three SupervisedScopeHolder operations chosen by action at
 * construction. Action 0 submits a capture request, action 1 submits it and also records it as the
 * frame processor's pending request, and any other value reports the object as a CaptureError.
 */
package unnamed;

public final class RequestCallbackConsumer implements ObjectConsumer {
    public final int action;
    public final SupervisedScopeHolder this$0;

    public RequestCallbackConsumer(SupervisedScopeHolder supervisedScopeHolder, int i) {
        this.action = i;
        this.this$0 = supervisedScopeHolder;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.action) {
            case 0:
                this.this$0.submitRequest((CaptureRequestData) obj);
                break;
            case 1:
                CaptureRequestData captureRequest = (CaptureRequestData) obj;
                SupervisedScopeHolder supervisedScopeHolder = this.this$0;
                supervisedScopeHolder.submitRequest(captureRequest);
                FrameProcessor frameProcessor = (FrameProcessor) supervisedScopeHolder.frameProcessor;
                // The check requires no pending request to be set, so an earlier one must be
                // cleared before action 1 runs again.
                MapTileUtils.checkState("Pending request should be null", frameProcessor.pendingRequest == null);
                frameProcessor.pendingRequest = captureRequest;
                break;
            default:
                this.this$0.reportError((CaptureError) obj);
                break;
        }
    }
}
