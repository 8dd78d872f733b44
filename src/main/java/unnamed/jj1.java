/*
 * Property-style interface combining kj1 and Function0 with value, delegate and getter accessors.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public interface jj1 extends kj1, Function0<Object> {
    Object get();

    Object getDelegate();

    ij1 getGetter();
}
