/*
 * Abstract Drawable acting as Drawable.Callback and DrawableHost; subclasses implement
 * bindDrawable.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public abstract class CallbackDrawable extends Drawable implements Drawable.Callback, DrawableHost {
    public abstract void bindDrawable(Drawable drawable);
}
