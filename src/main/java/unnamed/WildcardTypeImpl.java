/*
 * Reflection WildcardType built from bound arrays. It holds either one lower bound with Object as
 * the upper bound, or one upper bound and no lower bound. The constructor enforces those shapes.
 * The getters build arrays from the stored bounds, equality defers to MapEditUtils.isSameType for
 * any WildcardType, and toString renders Java wildcard syntax.
 */
package unnamed;

import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;

public final class WildcardTypeImpl implements WildcardType {
    public final Type lowerBound;
    public final Type upperBound;


    public WildcardTypeImpl(Type[] upperBounds, Type[] lowerBounds) {
        // Requires exactly one upper bound and at most one lower bound. With a lower bound, the
        // upper bound must be Object.class, as in "? super T".
        if (lowerBounds.length > 1) {
            throw new IllegalArgumentException();
        }

        if (upperBounds.length != 1) {
            throw new IllegalArgumentException();
        }

        if (lowerBounds.length == 1) {
            // getClass() throws NullPointerException for a null bound before the bound is checked
            // or stored.
            lowerBounds[0].getClass();
            MapEditUtils.checkNotPrimitive(lowerBounds[0]);
            if (upperBounds[0] != Object.class) {
                throw new IllegalArgumentException();
            }

            lowerBound = lowerBounds[0];
            upperBound = Object.class;
        } else {
            upperBounds[0].getClass();
            MapEditUtils.checkNotPrimitive(upperBounds[0]);
            lowerBound = null;
            upperBound = upperBounds[0];
        }
    }

    @Override
    public Type[] getUpperBounds() {
        // Each call returns a new array, so callers cannot change the stored bound through it.
        return new Type[]{upperBound};
    }

    @Override
    public Type[] getLowerBounds() {
        if (lowerBound != null) {
            return new Type[]{lowerBound};
        } else {
            return MapEditUtils.emptyTypes;
        }
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof WildcardType &&
                MapEditUtils.isSameType(this, (WildcardType) other);
    }

    @Override
    public int hashCode() {
        // For "? extends Number", the hash is 1 XOR (31 + Number's hash). A lower bound replaces
        // the 1 with 31 plus its own hash.
        return (lowerBound != null ? 31 + lowerBound.hashCode() : 1)
                ^ (31 + upperBound.hashCode());
    }

    @Override
    public String toString() {
        if (lowerBound != null) {
            return "? super " + MapEditUtils.getTypeName(lowerBound);
        }
        // An upper bound of Object with no lower bound prints as a bare "?".
        if (upperBound == Object.class) {
            return "?";
        }
        return "? extends " + MapEditUtils.getTypeName(upperBound);
    }
}
