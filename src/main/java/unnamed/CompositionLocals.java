/*
 * Holds a static composition local whose default, read where no provider supplies one, is 48 dp.
 * Replacing its provided value recomposes the whole subtree below the provider.
 */
package unnamed;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

public abstract class CompositionLocals {
    public static final ProvidableCompositionLocal someLazyValue;

    static {
        CompositionLocalKt.staticCompositionLocalOf(() -> true);
        ProvidableCompositionLocal staticCompositionLocalOf = CompositionLocalKt.staticCompositionLocalOf(() -> Dp.box_impl(48.0f));
        someLazyValue = staticCompositionLocalOf;
    }
}
