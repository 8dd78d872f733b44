/*
 * Wraps one Class reference in a public final field set once at construction.
 */
package unnamed;

public final class ClassHolder {
    public final Class clazz;

    public ClassHolder(Class cls) {
        this.clazz = cls;
    }
}
