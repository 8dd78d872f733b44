package unnamed;

/**
 * Property-like accessor: get returns the current value, and the getter is exposed as its own
 * object.
 */
public interface jj1 extends kj1, i41 {
    Object get();

    Object getDelegate();

    ij1 getGetter();
}
