/*
 * Stores every argument of one MapButtonsKt.CrosshairIcon call at construction and, each time
 * invoke runs with a Composer, replays that call with the same stored values and returns Unit.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;

public final class ComposableLambdaInvoker implements n41 {
   public final Modifier modifier;
   public final long color;
   public final float width;
   public final float height;
   public final boolean enabled;
   public final float elevation;
   public final int changedFlags;
   public final int defaultFlags;

   public ComposableLambdaInvoker(Modifier modifier, long color, float width, float height, boolean enabled, float elevation, int changedFlags, int defaultFlags) {
      this.modifier = modifier;
      this.color = color;
      this.width = width;
      this.height = height;
      this.enabled = enabled;
      this.elevation = elevation;
      this.changedFlags = changedFlags;
      this.defaultFlags = defaultFlags;
   }

   @Override
   public final Object invoke(Object composer, Object intValue) {
      Composer currentComposer = (Composer) composer;
      ((Number) intValue).intValue();
      // The lowest bit is set before updateChangedFlags, so stored flags of 6 go in as 7.
      int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
      MapButtonsKt.CrosshairIcon(this.modifier, this.color, this.width, this.height, this.enabled, this.elevation, currentComposer, flags, this.defaultFlags);
      return Unit.INSTANCE;
   }
}
