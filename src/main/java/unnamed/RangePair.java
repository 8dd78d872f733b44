/*
 * Mutable holder for a lower and an upper RangeBound, both null until assigned.
 */
package unnamed;

public final class RangePair {
    public RangeBound lower;

    public RangeBound upper;
}
