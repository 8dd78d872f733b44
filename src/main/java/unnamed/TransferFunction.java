/*
 * DoubleFunction that applies one of four Rgb helpers to its input using the captured
 * TransferParameters, chosen by functionId: 0, 1, 2, or any other value.
 */
package unnamed;

import androidx.compose.ui.graphics.colorspace.DoubleFunction;
import androidx.compose.ui.graphics.colorspace.Rgb;
import androidx.compose.ui.graphics.colorspace.TransferParameters;

public final class TransferFunction implements DoubleFunction {
    public final int functionId;
    public final TransferParameters $this_with;

    public TransferFunction(TransferParameters transferParameters, int i) {
        this.functionId = i;
        this.$this_with = transferParameters;
    }

    @Override // androidx.compose.ui.graphics.colorspace.DoubleFunction
    public final double invoke(double d) {
        // The id is fixed at construction, so an instance always evaluates the same helper.
        switch (this.functionId) {
            case 0:
                return Rgb.g(this.$this_with, d);
            case 1:
                return Rgb.e(this.$this_with, d);
            case 2:
                return Rgb.d(this.$this_with, d);
            default:
                return Rgb.i(this.$this_with, d);
        }
    }
}
