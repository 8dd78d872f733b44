/*
 * Holds a single double, fixed at construction and never changed.
 */
package unnamed;

public final class Scalar {
    public final double value;

    public Scalar(double d) {
        this.value = d;
    }
}
