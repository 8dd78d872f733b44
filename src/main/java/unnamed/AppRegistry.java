/*
 * Lazily creates one shared AppRegistry, which owns a CacheStore, next to a static
 * DispatchExecutor built eagerly with 0.
 */
package unnamed;

public final class AppRegistry extends CursorUtil {
    public static volatile AppRegistry instance;
    public static final DispatchExecutor defaultConfig = new DispatchExecutor(0);
    public final CacheStore cache = new CacheStore();

    public static AppRegistry getInstance() {
        // The first check skips the lock once published; volatile lets other threads see the
        // finished instance.
        if (instance != null) {
            return instance;
        }
        synchronized (AppRegistry.class) {
            if (instance == null) {
                instance = new AppRegistry();
            }
        }
        return instance;
    }
}
