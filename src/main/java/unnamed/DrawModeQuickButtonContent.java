/*
 * Draws the row content of an outlined quick button: a tinted icon, a 3 dp gap, then the label in
 * white with the theme's labelMedium style. It runs as a composable lambda whose three arguments
 * are the row scope, the composer and the change flags.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import unnamed.Color;
import androidx.compose.ui.graphics.vector.ImageVector;
import unnamed.Dp;

public final class DrawModeQuickButtonContent implements ComposableFunction3 {
   public final ImageVector icon;
   public final String label;
   /**
    * The tint is a color packed in a long and passed straight to the icon.
    */
   public final long tint;

   public DrawModeQuickButtonContent(ImageVector icon, String label, long tint) {
      this.icon = icon;
      this.label = label;
      this.tint = tint;
   }

   @Override
   public final Object invoke(Object receiver, Object composerArg, Object changedArg) {
      androidx.compose.foundation.layout.RowScope scope = (androidx.compose.foundation.layout.RowScope)receiver;
      Composer composer = (Composer)composerArg;
      int changed = ((Number)changedArg).intValue();
      Intrinsics.checkNotNullParameter(scope, "$this$OutlinedButton");
      // When the masked change flags equal 16 and the composer allows skipping, the whole body is
      // skipped and the earlier output kept.
      if ((changed & 17) == 16 && composer.getSkipping()) {
         composer.skipToGroupEnd();
      } else {
         // Trace calls run only while tracing is on; this start is closed by the end call after
         // the text.
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1045935424, changed, -1, "com.example.mapapp.ui.map.components.DrawModeQuickButton.<anonymous> (MapButtons.kt:66)");
         }

         Modifier iconModifier = androidx.compose.foundation.layout.c.n(Modifier.Companion, Dp.constructor_impl((float)16));
         ImageVector icon = this.icon;
         String label = this.label;
         IconKt2.ImageVectorIcon(icon, label, iconModifier, this.tint, composer, 384, 0);
         MapTileUtils.spacer(androidx.compose.foundation.layout.c.r(Modifier.Companion, Dp.constructor_impl((float)3)), composer, 6);
         if (ComposerKt.isTraceInProgress()) {
            // A nested start for the typography lookup, closed right after the consume call.
            ComposerKt.traceEventStart(-942794935, 0, -1, "androidx.compose.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:91)");
         }

         // Typography comes from the composition local, so theme changes reach the label.
         androidx.compose.material3.Typography typography = (androidx.compose.material3.Typography)composer.consume(TypographyLocal.LOCAL);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }

         TextComposables.Text(label, null, Color.Companion.getWhite_0d7_KjU(), 0L, null, 0L, null, 0L, 0, false, 0, 0, typography.getLabelMedium(), composer, 384, 0, 65530);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      }

      return Unit.INSTANCE;
   }
}
