/*
 * Exposes one shared SharedDefault instance, built with argument 0.
 */
package unnamed;

public abstract class SharedDefaults2 {
    public static final SharedDefault instance = new SharedDefault(0);
}
