package unnamed;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

public abstract class CompositionLocals {
    public static final ProvidableCompositionLocal someLazyValue;

    static {
        CompositionLocalKt.staticCompositionLocalOf(DefaultValueFactory.trueFlagC);
        // A static local, so changing its provided value recomposes the whole providing subtree,
        // not only its readers.
        ProvidableCompositionLocal staticCompositionLocalOf = CompositionLocalKt.staticCompositionLocalOf(DefaultValueFactory.defaultDp48);
        someLazyValue = staticCompositionLocalOf;
    }
}
