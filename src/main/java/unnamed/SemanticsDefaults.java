/*
 * Shared modifier constant built once at class load from a pass-through layout, a semantics block
 * and a 10 dp value.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.LayoutModifierKt;
import androidx.compose.ui.semantics.SemanticsModifierKt;
import unnamed.Dp;

public abstract class SemanticsDefaults {
   public static final float defaultPadding = Dp.constructor_impl(10);
   public static final Modifier paddedSemanticsModifier;

   static {
      // semantics is called with mergeDescendants true and the semanticsNoop block, then the
      // result and the 10 dp value go to the modifier helper.
      paddedSemanticsModifier = androidx.compose.foundation.layout.a.l(SemanticsModifierKt.semantics(LayoutModifierKt.layout(Modifier.Companion, LayoutPassThrough.INSTANCE), true, MixedLambdaDispatch.semanticsNoop), defaultPadding, 0.0F, 2);
   }
}
