/*
 * Base for back-press handlers. Subclasses implement handleBackPress, and each instance carries an
 * enabled flag, an optional cancel action and a copy-on-write callback list.
 */
package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

public abstract class BackCallback {
    public AdaptedFunctionReference2 cancelAction;
    public boolean enabled;
    public final CopyOnWriteArrayList callbacks;

    public BackCallback(boolean enabled) {
        this.enabled = enabled;
        this.callbacks = new CopyOnWriteArrayList();
    }

    public abstract void handleBackPress();
}
