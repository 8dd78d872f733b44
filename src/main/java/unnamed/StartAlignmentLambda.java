/*
 * Shared two-argument function giving the offset of a zero-width item aligned to the start of a
 * span: for size 100 it returns 0 left-to-right and 100 right-to-left.
 */
package unnamed;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.unit.LayoutDirection;
import kotlin.jvm.internal.Lambda;

public final class StartAlignmentLambda extends Lambda<Object> implements ComposableFunction2 {
  public static final StartAlignmentLambda INSTANCE = new StartAlignmentLambda(2);

  public StartAlignmentLambda(int arity) {
    super(arity);
  }

  @Override
  public final Object invoke(Object sizeArg, Object directionArg) {
    int size = ((Number) sizeArg).intValue();
    LayoutDirection direction = (LayoutDirection) directionArg;
    return Alignment.Companion.getStart().align(0, size, direction);
  }
}
