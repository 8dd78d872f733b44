/*
 * Wraps an image frame but reports its own fixed width, height and frame info instead of the
 * wrapped frame's. When no size is given, the wrapped frame's dimensions are read once here, so
 * later changes to that frame are not reflected.
 */
package unnamed;

import android.util.Size;

public final class FixedSizeImage extends ForwardingImage {
   public final int width;
   public final int height;
   public final FrameInfo frameInfo;
   public final Object lock = new Object();

   public FixedSizeImage(ImageFrame proxy, Size size, FrameInfo frameInfo) {
      super(proxy);
      // A null size means the frame keeps its own dimensions; a non-null size overrides them even
      // if it differs from the real buffer.
      if (size == null) {
         this.width = this.image.getWidth();
         this.height = this.image.getHeight();
      } else {
         this.width = size.getWidth();
         this.height = size.getHeight();
      }

      this.frameInfo = frameInfo;
   }

   @Override
   public final int getWidth() {
      return this.width;
   }

   @Override
   public final int getHeight() {
      return this.height;
   }

   @Override
   public final FrameInfo getFrameInfo() {
      return this.frameInfo;
   }
}
