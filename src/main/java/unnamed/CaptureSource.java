/*
 * Capturable content: asynchronous full or scaled bitmap capture, plus its alpha, bounds and zoom.
 */
package unnamed;

import android.graphics.Rect;

import kotlinx.coroutines.Deferred;

public interface CaptureSource {
    Deferred captureBitmapAsync(CompletableDeferredHolder completableDeferredHolder);

    Deferred captureScaledAsync(float f, CompletableDeferredHolder completableDeferredHolder);

    float getAlpha();

    Rect getBounds();

    float getZoom();
}
