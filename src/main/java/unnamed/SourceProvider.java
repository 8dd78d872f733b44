/*
 * Exposes a ViewModelStore through getCache.
 */
package unnamed;

public interface SourceProvider {
   androidx.lifecycle.ViewModelStore getCache();
}
