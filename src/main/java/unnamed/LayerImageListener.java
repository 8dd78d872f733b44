/*
 * ImageReader listener that passes each reader with a newly available image to LayerManager.a and
 * keeps no state of its own.
 */
package unnamed;

import android.media.ImageReader;

import androidx.compose.ui.graphics.layer.LayerManager;

public final class LayerImageListener implements ImageReader.OnImageAvailableListener {
    @Override
    public void onImageAvailable(ImageReader reader) {
        LayerManager.a(reader);
    }
}
