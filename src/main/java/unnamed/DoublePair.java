/*
 * Serializable pair of boxed Doubles, compared by value and printed as first->second.
 */
package unnamed;

import java.io.Serializable;

public final class DoublePair implements Serializable {
    private static final long serialVersionUID = 736548906251305939L;
    public final Double first;
    public final Double second;

    public DoublePair(Double first, Double second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof DoublePair)) return false;
        DoublePair other = (DoublePair) obj;
        Double otherFirst = other.first;
        // The identity check lets two identical references, including two nulls, match.
        // Double.equals compares bit patterns, so NaN equals NaN and 0.0 differs from -0.0.
        if (this.first != otherFirst && !this.first.equals(otherFirst)) return false;
        Double otherSecond = other.second;
        return this.second == otherSecond || this.second.equals(otherSecond);
    }

    @Override
    public final int hashCode() {
        // XOR makes (a, b) and (b, a) hash the same, and two equal fields cancel out to 0.
        return this.first.hashCode() ^ this.second.hashCode();
    }

    @Override
    public final String toString() {
        return this.first + "->" + this.second;
    }
}
