/*
 * Image analyzer that takes the newest frame from the reader, has nothing to reset, and attaches a
 * callback to the future returned by analyze.
 */
package unnamed;

public final class SimpleImageAnalyzer extends ImageAnalyzerBase {
    @Override // unnamed.ImageAnalyzerBase
    public final ImageProxy acquireImage(ImageReaderProxy reader) {
        return reader.acquireLatestImage();
    }

    @Override // unnamed.ImageAnalyzerBase
    public final void reset() {
    }

    @Override // unnamed.ImageAnalyzerBase
    public final void processImage(ImageProxy imageProxy) {
        InternalFrame2 future = analyze(imageProxy);
        ImageTaskCallback callback = new ImageTaskCallback(imageProxy, 8);
        CallbackExecutor executor = ExecutorUtils.defaultExecutor();
        // The listener runs the callback, which holds the image, on the default executor once the
        // future completes.
        FutureListenerTask listener = new FutureListenerTask(0, future, callback);
        ((CallbackFuture) future).addListener(listener, executor);
    }
}
