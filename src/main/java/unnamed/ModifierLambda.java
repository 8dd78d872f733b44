/*
 * Restart lambda that stores the modifier, color, three sizes and change mask of a
 * MarkFormStyle.formItemDivider call and reruns that call with the composer it receives.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;

public final class ModifierLambda
      implements ComposableFunction2
{
   public final Modifier modifier$inlined;
   /**
    * color stays a raw long and the sizes raw floats. They are passed by position in x, y, z
    * order, so that order must match formItemDivider's parameters.
    */
   public final long color$inlined;
   public final float xSize$inlined;
   public final float ySize$inlined;
   public final float zSize$inlined;
   public final int $$changed$inlined;

   public ModifierLambda(Modifier modifier, long color, float xSize, float ySize, float zSize, int changed) {
      super();
      this.modifier$inlined = modifier;
      this.color$inlined = color;
      this.xSize$inlined = xSize;
      this.ySize$inlined = ySize;
      this.zSize$inlined = zSize;
      this.$$changed$inlined = changed;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      ((Integer)changedArg).intValue();
      // The changed argument given to invoke is ignored; the stored mask, with bit 0 set, is
      // normalized instead.
      int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed$inlined | 1);
      MarkFormStyle.formItemDivider(this.modifier$inlined, this.color$inlined, this.xSize$inlined, this.ySize$inlined, this.zSize$inlined, (Composer)composer, updatedFlags);
      return Unit.INSTANCE;
   }
}
