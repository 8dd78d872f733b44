/*
 * Single-method contract for receiving an android.graphics.Matrix.
 */
package unnamed;

import android.graphics.Matrix;

public interface MatrixApplier {
    void applyMatrix(Matrix matrix);
}
