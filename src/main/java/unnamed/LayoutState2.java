/*
 * Plain mutable holder: public size and offset ints, views, a listener, flags and a Bundle. It has
 * no methods, so callers set and read each field directly.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

public final class LayoutState2 {
	public int widthPx;
	public int heightPx;
	public int offsetX;
	public int offsetY;
	public ActionHandler listener;
	public View contentView;
	public View anchorView;
	public a62 renderer;
	public DismissFrameLayout mode;
	public gc0 holder;
	public boolean enabled;
	public boolean attached;
	public boolean visible;
	public boolean dirty;
	public boolean pending;
	public Bundle savedState;
}
