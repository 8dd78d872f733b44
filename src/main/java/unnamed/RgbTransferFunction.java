/*
 * Adapts an Rgb color space to a DoubleFunction. kind 0 applies Rgb.b to the input, and any other
 * kind applies Rgb.a.
 */
package unnamed;

import androidx.compose.ui.graphics.colorspace.DoubleFunction;
import androidx.compose.ui.graphics.colorspace.Rgb;

public final class RgbTransferFunction implements DoubleFunction {
    public final int kind;
    public final Rgb rgb;

    public RgbTransferFunction(Rgb rgb, int kind) {
        this.kind = kind;
        this.rgb = rgb;
    }

    @Override // androidx.compose.ui.graphics.colorspace.DoubleFunction
    public final double invoke(double d) {
        switch (this.kind) {
            case 0:
                return Rgb.b(this.rgb, d);
            default:
                return Rgb.a(this.rgb, d);
        }
    }
}
