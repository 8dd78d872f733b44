/*
 * Serializable holder for three values of any type, each of which may be null, with all three
 * fixed at construction. equals, hashCode and toString all work over the three fields in order, so
 * equal triples hash alike and print as (first, second, third). Serializing a triple succeeds only
 * if the values it holds are themselves serializable.
 */
package unnamed;

import java.io.Serializable;
import kotlin.jvm.internal.Intrinsics;

public final class ValueTriple implements Serializable {
    public final Object first;
    public final Object second;
    public final Object third;

    public ValueTriple(Object first, Object second, Object third) {
        super();
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public String toString() {
        final StringBuilder builder = new StringBuilder();
        builder.append("(");
        builder.append(this.first);
        builder.append(", ");
        builder.append(this.second);
        builder.append(", ");
        builder.append(this.third);
        builder.append(")");
        return builder.toString();
    }

    @Override
    public int hashCode() {
        // A null field counts as 0, so ("a", null, null) gives (97 * 31 + 0) * 31 + 0 = 93217.
        int i = (this.first == null ? 0 : this.first.hashCode()) * 31;
        int i2 = (i + (this.second == null ? 0 : this.second.hashCode())) * 31;
        return i2 + (this.third != null ? this.third.hashCode() : 0);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ValueTriple)) {
            return false;
        }
        ValueTriple triple = (ValueTriple) other;
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals on the first
        // value.
        if (!Intrinsics.areEqual(this.first, triple.first)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.second, triple.second)) {
            return false;
        }
        return Intrinsics.areEqual(this.third, triple.third);
    }
}
