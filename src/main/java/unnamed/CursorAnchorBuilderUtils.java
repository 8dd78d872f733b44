/*
 * Tells an input method which text lines a selection rectangle covers. The rectangle's top and
 * bottom are mapped to line indices, and the left, top, right and bottom edges of each line in
 * that range are added to the given CursorAnchorInfo builder. The same builder is returned so that
 * calls can be chained.
 */
package unnamed;

import android.view.inputmethod.CursorAnchorInfo;

import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.text.TextLayoutResult;

public abstract class CursorAnchorBuilderUtils {
   // adds the bounds of every text line that the selection bounds cover
   public static final CursorAnchorInfo.Builder addVisibleLineBounds(CursorAnchorInfo.Builder builder, TextLayoutResult layoutResult, Rect selectionBounds) {
      // An empty rectangle adds no line bounds, and the builder comes back unchanged.
      if (!selectionBounds.isEmpty()) {
         int line = layoutResult.getLineForVerticalPosition(selectionBounds.getTop());
         int lastLine = layoutResult.getLineForVerticalPosition(selectionBounds.getBottom());
         if (line <= lastLine) {
            while(true) {
               builder.addVisibleLineBounds(layoutResult.getLineLeft(line), layoutResult.getLineTop(line), layoutResult.getLineRight(line), layoutResult.getLineBottom(line));
               if (line == lastLine) {
                  break;
               }

               ++line;
            }
         }
      }

      return builder;
   }
}
