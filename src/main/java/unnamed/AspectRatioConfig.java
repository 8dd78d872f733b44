/*
 * Plain holder for an aspect ratio, target width, height and rotation.
 */
package unnamed;

import android.util.Rational;

public final class AspectRatioConfig {
   public Rational aspectRatio;
   public int targetWidth;
   public int targetHeight;
   public int rotation;
}
