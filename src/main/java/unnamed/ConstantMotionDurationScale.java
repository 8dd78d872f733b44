/*
 * Coroutine-context element that always reports a motion duration scale of 1. Animations that read
 * their scale from a context holding it therefore run at unscaled duration. The four context
 * operations are handed to DefaultImpls, so the class behaves like any other single context
 * element.
 */
package unnamed;

import androidx.compose.ui.MotionDurationScale;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class ConstantMotionDurationScale implements MotionDurationScale {
  @Override
  public final float getScaleFactor() {
    return 1.0f;
  }

  @Override
  public final Object fold(Object initial, Function2 operation) {
    return DefaultImpls.fold(this, initial, operation);
  }

  @Override
  public final CoroutineContext.Element get(CoroutineContext.Key key) {
    return DefaultImpls.get(this, key);
  }

  @Override
  public final CoroutineContext minusKey(CoroutineContext.Key key) {
    return DefaultImpls.minusKey(this, key);
  }

  @Override
  public final CoroutineContext plus(CoroutineContext context) {
    return DefaultImpls.plus(this, context);
  }
}
