/*
 * Copies a Compose Rect into a CursorAnchorInfo builder as both the editor bounds and the
 * handwriting bounds, and returns the builder for chaining.
 */
package unnamed;

import android.view.inputmethod.CursorAnchorInfo;
import android.view.inputmethod.EditorBoundsInfo;

import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.graphics.RectHelper_androidKt;

public abstract class CursorAnchorHelper {
    public static final CursorAnchorInfo.Builder applyEditorBounds(CursorAnchorInfo.Builder builder, Rect rect) {
        EditorBoundsInfo.Builder newEditorBoundsBuilder = new EditorBoundsInfo.Builder();
        android.graphics.RectF rectF = RectHelper_androidKt.toAndroidRectF(rect);
        // The rect is converted twice, which gives two separate RectF objects.
        return builder.setEditorBoundsInfo(newEditorBoundsBuilder.setEditorBounds(rectF).setHandwritingBounds(RectHelper_androidKt.toAndroidRectF(rect)).build());
    }
}
