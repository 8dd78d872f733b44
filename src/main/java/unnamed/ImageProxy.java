/*
 * Closeable view of one image: its format, size, backing Image, planes and frame metadata.
 */
package unnamed;

import android.media.Image;

public interface ImageProxy extends AutoCloseable {
    int getFormat();

    int getHeight();

    int getWidth();

    Image getImage();

    ObjectHolder[] getPlanes();

    FrameInfo getFrameInfo();
}
