/*
 * Layout strategy for a linear arrangement: it fills child positions from their sizes, builds
 * packed constraints, reads a placeable's size along two axes and places the children into a
 * MeasureResult.
 */
package unnamed;

import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.Placeable;

public interface RowColumnLayoutPolicy {
   void populatePositions(int layoutSize, int[] sizes, int[] positions, MeasureScope scope);

   long makeConstraints(int minSize, int crossSize, int maxSize, boolean isPrioritizing);

   int primarySize(Placeable placeable);

   int secondarySize(Placeable placeable);

   MeasureResult placeChildren(Placeable[] placeables, MeasureScope scope, int[] positions, int layoutSize, int crossLayoutSize);
}
