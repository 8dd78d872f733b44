/*
 * Deferred composable call that draws a text button when invoked with a Composer. It calls
 * MarkingFormComponentsKt.TextButton with the captured text, enabled flag, click handler and
 * modifier. The captured changed flags, with bit 1 set, go through updateChangedFlags first.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;

public final class RenderTextButton implements ComposableFunction2 {
   public final String text;
   public final boolean enabled;
   public final NodeFactory onClick;
   public final Modifier modifier;
   public final int changed;

   public RenderTextButton(int changed, NodeFactory onClick, Modifier modifier, String text, boolean enabled) {
      this.text = text;
      this.enabled = enabled;
      this.onClick = onClick;
      this.modifier = modifier;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer) composerArg;
      int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
      MarkingFormComponentsKt.TextButton(text, enabled, onClick, modifier, composer, updateChangedFlags);
      return Unit.INSTANCE;
   }
}
