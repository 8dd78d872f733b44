/*
 * Replays one of two multi-select bars when its recompose scope fires. The constructor captures
 * the modifier, count, mode, three content lambdas and the original flags. invoke then uses
 * classId to choose the bar that gets redrawn.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableUpdateWrapper implements Function2 {
   public final int changed;
   public final Function0<Object> footerContent;
   public final Function0<Object> leadingContent;
   public final Function0<Object> trailingContent;
   public final Modifier modifier;
   public final Enum selectionMode;
   public final int totalVertexCount;
   public final int classId;

   public ComposableUpdateWrapper(Modifier modifier, int totalVertexCount, Enum selectionMode, Function0<Object> leadingContent, Function0<Object> trailingContent, Function0<Object> footerContent, int changed, int classId) {
      this.classId = classId;
      this.modifier = modifier;
      this.totalVertexCount = totalVertexCount;
      this.selectionMode = selectionMode;
      this.leadingContent = leadingContent;
      this.trailingContent = trailingContent;
      this.footerContent = footerContent;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      // classId 0 selects LineMultiSelectBar. Any other value falls to the default branch and
      // selects PolygonMultiSelectBar. Both branches cast selectionMode to RenderMode, so a stored
      // Enum of another type throws ClassCastException.
      switch (this.classId) {
         case 0: {
            RenderMode mode = (RenderMode) this.selectionMode;
            Composer composer = (Composer) composerArg;
            ((Integer) changedArg).getClass();
            // The incoming changedArg is only cast, never read. The stored flags are passed on
            // with bit 0 ORed in, so a call with changed 0 hands updateChangedFlags the value 1.
            int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
            MultiSelectUi.LineMultiSelectBar(this.modifier, this.totalVertexCount, mode, this.leadingContent, this.trailingContent, this.footerContent, composer, updateChangedFlags);
            break;
         }
         default: {
            RenderMode mode = (RenderMode) this.selectionMode;
            Composer composer = (Composer) composerArg;
            ((Integer) changedArg).getClass();
            int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
            MultiSelectUi.PolygonMultiSelectBar(this.modifier, this.totalVertexCount, mode, this.leadingContent, this.trailingContent, this.footerContent, composer, updateChangedFlags);
            break;
         }
      }
      return Unit.INSTANCE;
   }
}
