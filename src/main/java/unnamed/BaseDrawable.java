/*
 * Abstract Drawable base that adds only a no-argument constructor.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public abstract class BaseDrawable extends Drawable {

    public BaseDrawable() {
    }
}
