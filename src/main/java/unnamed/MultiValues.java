package unnamed;

import java.util.Set;

/**
 * A field value made of several entries.
 */
public final class MultiValues implements FieldValue {
    public final Set values;

    public MultiValues(Set set) {
        // values must be non-null.
        MapUtilsKt.checkNotNullParameter(set, "values");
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
        // Set equality ignores order, so two instances holding equal sets are equal.
        return MapUtilsKt.areEqual(this.values, multiValues.values);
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
