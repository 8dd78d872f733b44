/*
 * Adapts a camera Image to ImageHandle. The constructor wraps each of its planes once and builds a
 * fixed frame info from the image timestamp. Format, width, height and the image itself are read
 * through to the wrapped Image on each call. close releases that Image, which the wrapped planes
 * belong to.
 */
package unnamed;

import android.graphics.Matrix;
import android.media.Image;

/**
 * An {@link ImageHandle} which wraps an {@link android.media.Image} directly.
 */
public final class CameraImageProxy implements ImageHandle {

    public final Image mImage;
    public final ImagePlane[] mPlanes;
    public final ImmutableFrameInfo mImageInfo;

    public CameraImageProxy(Image image) {
        mImage = image;
        Image.Plane[] planes = mImage.getPlanes();
        // A null plane array yields an empty array, so getPlanes never returns null.
        if (planes != null) {
            mPlanes = new ImagePlane[planes.length];
            for (int i = 0; i < planes.length; i++) {
                mPlanes[i] = new ImagePlane(planes[i], 6);
            }
        } else {
            mPlanes = new ImagePlane[0];
        }
        // The frame info is built here once, so later calls to getImageInfo return this same
        // object and its timestamp is fixed at construction.
        mImageInfo = new ImmutableFrameInfo(EmptyTags.INSTANCE,
                mImage.getTimestamp(), 0, new Matrix(), 0);
    }

    @Override
    public FrameInfo getImageInfo() {
        return mImageInfo;
    }

    @Override
    public Image getImage() {
        return mImage;
    }

    @Override
    public ImagePlane[] getPlanes() {
        return mPlanes;
    }

    @Override
    public void close() {
        mImage.close();
    }

    @Override
    public int getFormat() {
        return mImage.getFormat();
    }

    @Override
    public int getHeight() {
        return mImage.getHeight();
    }

    @Override
    public int getWidth() {
        return mImage.getWidth();
    }

}
