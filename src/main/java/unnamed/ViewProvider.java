/*
 * Base for objects that create a View from a ViewContext, report whether they are active and
 * available, and bind a TypedDelegate.
 */
package unnamed;

import android.view.View;

public abstract class ViewProvider {
    public ViewState listener;

    public abstract View createView(ViewContext viewContext);

    public abstract boolean isActive();

    public abstract boolean isAvailable();

    public abstract void bind(TypedDelegate typedDelegate);
}
