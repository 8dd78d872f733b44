/*
 * Wraps a TextPaint set to text size 10, and declares a static per-thread slot.
 */
package unnamed;

import android.text.TextPaint;

public final class PaintHolder {
    public static final ThreadLocal paintCache = new ThreadLocal();
    public final TextPaint paint = new TextPaint();

    public PaintHolder() {
        this.paint.setTextSize(10.0f);
    }
}
