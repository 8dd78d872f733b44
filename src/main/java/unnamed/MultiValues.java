/*
 * Value object around a non-null set. Equality, hashing and the string form all delegate to the
 * set, so two instances holding equal sets are equal whatever the element order.
 */
package unnamed;

import java.util.Set;
import kotlin.jvm.internal.Intrinsics;

public final class MultiValues implements FieldValue {
    public final Set values;

    public MultiValues(Set set) {
        // Passing a null set throws at construction, so the methods below can rely on a non-null
        // value.
        Intrinsics.checkNotNullParameter(set, "values");
        this.values = set;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MultiValues)) {
            return false;
        }
        MultiValues multiValues = (MultiValues) obj;
        return Intrinsics.areEqual(this.values, multiValues.values);
    }

    @Override
    public final int hashCode() {
        return this.values.hashCode();
    }

    @Override
    public final String toString() {
        return "Multi(values=" + this.values + ')';
    }
}
