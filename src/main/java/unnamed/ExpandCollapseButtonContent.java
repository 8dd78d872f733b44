/*
 * Compose content lambda that passes four things to jd1.b: an image chosen by the expanded flag
 * captured at construction, a matching description string, a modifier built by c.n from 20 dp, and
 * a fixed tint color. The two-argument invoke unboxes the composer and the change flags, then
 * calls the typed invoke and returns Unit. The typed invoke does the work.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorKt;
import kotlin.Unit;
import unnamed.Dp;

public final class ExpandCollapseButtonContent implements n41 {
   public final boolean expanded;

   public ExpandCollapseButtonContent(final boolean expanded) {
      this.expanded = expanded;
   }

   @Override
   public final Object invoke(final Object composer, final Object changed) {
      this.invoke((Composer)composer, ((Number)changed).intValue());
      return Unit.INSTANCE;
   }

   public final void invoke(final Composer composer, final int changed) {
      // Change bits equal to 2 mean the inputs are unchanged. With a composer that is also
      // skipping, the body is skipped and the earlier output is kept through skipToGroupEnd.
      if ((changed & 3) != 2 || !composer.getSkipping()) {
         // The trace start and end calls around the body run only while a composition trace is in
         // progress.
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1511595769, changed, -1, "com.caldatia.ls_map_android.ui.geodata.CurrentDataScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (CurrentDataScreen.kt:997)");
         }

         boolean expanded = this.expanded;
         Modifier modifier = androidx.compose.foundation.layout.c.n(Modifier.Companion, Dp.constructor_impl((float)20));
         long tint = ColorKt.Color(4281545523L);
         String description;
         // The description follows the same flag as the image on the jd1.b line, so the two stay
         // paired.
         if (expanded) {
            description = "\u6536\u8d77";
         } else {
            description = "\u5c55\u5f00";
         }

         // The trailing 3456 and 0 are passed to jd1.b unchanged.
         jd1.b(expanded ? xw0.a() : yw0.a(), description, modifier, tint, composer, 3456, 0);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      } else {
         composer.skipToGroupEnd();
      }

   }
}
