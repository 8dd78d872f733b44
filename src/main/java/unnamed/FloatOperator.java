/*
 * Interface for a float operation with a two-argument combine and a one-argument transform.
 */
package unnamed;

public interface FloatOperator {
    float combine(float f1, float f2);

    float transform(float f);
}
