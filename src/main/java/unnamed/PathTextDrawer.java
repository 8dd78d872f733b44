/*
 * Draws text along a path and advances a running start offset E after each string. When the
 * renderer's a0() check passes, the text is drawn first with paint d if flag b is set, then with
 * paint e if flag c is set. E grows by paint d's measured width even when nothing is drawn, so
 * later strings keep their place along the path.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

public final class PathTextDrawer extends a43 {
	public final e43 renderer;
	public final Path path;

	public PathTextDrawer(e43 renderer, Path path, float x) {
		super(renderer, x, 0.0F);
		this.renderer = renderer;
		this.path = path;
	}

	@Override
	public final void S(String text) {
		e43 renderer = this.renderer;
		if (renderer.a0()) {
			c43 style = (c43) renderer.c_2;
			if (style.b) {
				Canvas canvas = (Canvas) renderer.a;
				float startOffset = this.E;
				float verticalOffset = this.b0;
				Paint fillPaint = style.d;
				canvas.drawTextOnPath(text, path, startOffset, verticalOffset, fillPaint);
			}

			c43 currentStyle = (c43) renderer.c_2;
			if (currentStyle.c) {
				Canvas canvas = (Canvas) renderer.a;
				float startOffset = this.E;
				float verticalOffset = this.b0;
				Paint strokePaint = currentStyle.e;
				canvas.drawTextOnPath(text, path, startOffset, verticalOffset, strokePaint);
			}
		}

		this.E += ((c43) renderer.c_2).d.measureText(text);
	}
}
