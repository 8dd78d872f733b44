/*
 * Wraps a Java Class as a c40 whose identity is the wrapped class: equality and hash code both
 * come from it, and toString adds a note that Kotlin reflection is unavailable.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class bm2 implements c40 {
    public final Class e;

    public bm2(Class jClass) {
        Intrinsics.checkNotNullParameter(jClass, "jClass");
        e = jClass;
    }

    @Override
    public final Class a() {
        return e;
    }

    @Override
    public final boolean equals(Object o) {
        // Any argument that is not a bm2, including null, compares unequal.
        if (o instanceof bm2) {
            Class otherClass = ((bm2) o).e;
            if (Intrinsics.areEqual(this.e, otherClass)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return e.hashCode();
    }

    @Override
    public final String toString() {
        return e + " (Kotlin reflection is not available)";
    }
}
