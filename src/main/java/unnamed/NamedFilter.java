/*
 * NodeMatcher that matches no field at all and returns its stored name from toString.
 */
package unnamed;

public final class NamedFilter implements NodeMatcher {
    public final String name;

    public NamedFilter(String string) {
        this.name = string;
    }

    @Override
    public final boolean matches(FormFieldBase fieldBase) {
        return false;
    }

    @Override
    public final String toString() {
        return this.name;
    }
}
