/*
 * Exposes one shared instance through INSTANCE, created when the class loads.
 */
package unnamed;

public final class PlaceholderSingleton extends AutoZeroManager {
    public static final PlaceholderSingleton INSTANCE = new PlaceholderSingleton();
}
