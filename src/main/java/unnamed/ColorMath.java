/*
 * Holds static color helpers: one converts CIE XYZ values to a packed sRGB color, and the others
 * alpha-composite two ARGB colors one channel at a time with integer math.
 */
package unnamed;

import android.graphics.Color;

public abstract class ColorMath {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        new ThreadLocal<>();
    }

    // Converts XYZ to an sRGB color, each channel gamma-encoded and clamped to 0..255
    public static int xyzToRgb(double x, double y, double z) {
        // Inputs are on a 0..100 scale, so dividing by 100 gives linear RGB near 0..1. For
        // example, the D65 white point (95.047, 100, 108.883) gives r ≈ (308.01 − 153.72 − 54.29)
        // / 100 ≈ 1.0.
        double r = (z * -0.4986 + (-1.5372 * y + 3.2406 * x)) / 100.0;
        double g = (z * 0.0415 + (1.8758 * y + -0.9689 * x)) / 100.0;
        double b = (z * 1.057 + (-0.204 * y + 0.0557 * x)) / 100.0;
        // Values above 0.0031308 use the power curve with exponent 1/2.4; smaller or negative
        // values use the linear 12.92 slope.
        double r2 = r > 0.0031308 ? Math.pow(r, 0.4166666666666667) * 1.055 - 0.055 : r * 12.92;
        double g2 = g > 0.0031308 ? Math.pow(g, 0.4166666666666667) * 1.055 - 0.055 : g * 12.92;
        double b2 = b > 0.0031308 ? Math.pow(b, 0.4166666666666667) * 1.055 - 0.055 : b * 12.92;

        int r3 = (int) Math.round(r2 * 255.0);
        int ir = r3 < 0 ? 0 : Math.min(r3, 255);

        int g3 = (int) Math.round(g2 * 255.0);
        int ig = g3 < 0 ? 0 : Math.min(g3, 255);

        int b3 = (int) Math.round(b2 * 255.0);
        return Color.rgb(ir, ig, b3 >= 0 ? Math.min(b3, 255) : 0);
    }

    public static int compositeColors(int currentColor, int newColor) {
        int newAlpha = Color.alpha(newColor);
        int currentAlpha = Color.alpha(currentColor);
        // Combined coverage is 255 minus the product of both transparencies. With both alphas at
        // 128 this gives 255 − 127·127/255 = 255 − 63 = 192, because integer division truncates.
        int finalAlpha = 255 - (255 - currentAlpha) * (255 - newAlpha) / 255;
        return Color.argb(finalAlpha,
                blendChannel(Color.red(currentColor), currentAlpha, Color.red(newColor), newAlpha, finalAlpha),
                blendChannel(Color.green(currentColor), currentAlpha, Color.green(newColor), newAlpha, finalAlpha),
                blendChannel(Color.blue(currentColor), currentAlpha, Color.blue(newColor), newAlpha, finalAlpha));
    }

    public static int blendChannel(int currentChannel, int currentAlpha, int newChannel, int newAlpha, int finalAlpha) {
        // Returns 0 when both colors are fully transparent, which avoids dividing by zero.
        if (finalAlpha == 0) {
            return 0;
        }
        // The current channel is weighted by its own alpha. The new channel counts only through
        // the part the current color leaves uncovered. If currentAlpha is 255, the result is
        // exactly currentChannel.
        return ((255 - currentAlpha) * (newChannel * newAlpha) + currentChannel * 255 * currentAlpha) / (finalAlpha * 255);
    }
}
