/*
 * A ContextWrapper base built with a null base context, so subclasses must attach one before use.
 * ensureResources acts only when the context's resources are not WrapperResources.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;

public abstract class ThemedContextWrapper extends ContextWrapper {
    public static final Object placeholder = null;

    public static void ensureResources(Context context) {
        if (!(context.getResources() instanceof WrapperResources)) {
            context.getResources();
            int i = ResourceConfig.level;
        }
    }

    protected ThemedContextWrapper() {
        super(null);
    }
}
