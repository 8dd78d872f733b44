/*
 * Composable lambda that draws one icon. When invoked with a composer and change flags, it either
 * skips or passes the stored icon and label, a modifier built with 18 dp, and white to
 * IconKt2.ImageVectorIcon. It returns Unit in both cases.
 */
package unnamed;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import unnamed.Color;
import androidx.compose.ui.graphics.vector.ImageVector;
import unnamed.Dp;

public final class TopActionItemContent implements ComposableFunction2 {
   public final ImageVector icon;
   public final String label;

   public TopActionItemContent(ImageVector icon, String label) {
      this.icon = icon;
      this.label = label;
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      Composer composer = (Composer) p1;
      int changed = ((Number) p2).intValue();
      // Skips only when changed & 3 is exactly 2 and the composer allows skipping. For example,
      // changed 2 skips, while 0 or 3 draws again.
      if ((changed & 3) == 2 && composer.getSkipping()) {
         composer.skipToGroupEnd();
      } else {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-2130693701, changed, -1, "com.caldatia.ls_map_android.ui.map.components.TopActionItem.<anonymous>.<anonymous> (MapButtons.kt:86)");
         }

         Modifier modifier = androidx.compose.foundation.layout.c.n(Modifier.Companion, Dp.constructor_impl(18));
         long white = Color.Companion.getWhite_0d7_KjU();
         IconKt2.ImageVectorIcon(this.icon, this.label, modifier, white, composer, 3456, 0);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      }

      return Unit.INSTANCE;
   }
}
