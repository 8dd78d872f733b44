/*
 * Singleton that holds a shared SharedHelper and a value built by ResultUtils.create(7, null),
 * both created when the class loads.
 */
package unnamed;

public final class SharedHolder {
    public static final SharedHolder INSTANCE = new SharedHolder();
    public static final yd3 lazyValue = ResultUtils.create(7, null);
    public static final SharedHelper helper = new SharedHelper();
}
