package unnamed;

import androidx.compose.ui.MotionDurationScale;

/**
 * Always reports a scale factor of 1, so animations run at their declared duration. Context
 * operations use the interface defaults.
 */
public final class ConstantMotionDurationScale implements MotionDurationScale {
  @Override
  public final float getScaleFactor() {
    return 1.0f;
  }

  @Override
  public final Object fold(Object initial, ComposableFunction2 operation) {
    return DefaultImpls.fold(this, initial, operation);
  }

  @Override
  public final CoroutineContextElement get(ContextKey key) {
    return DefaultImpls.get(this, key);
  }

  @Override
  public final ContextSet minusKey(ContextKey key) {
    return DefaultImpls.minusKey(this, key);
  }

  @Override
  public final ContextSet plus(ContextSet context) {
    return DefaultImpls.plus(this, context);
  }
}
