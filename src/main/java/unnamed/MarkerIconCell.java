/*
 * Composable lambda that draws one cell of an icon grid: a column, centered horizontally, that
 * holds the entry's icon tinted with its own color, a spacer, and the entry's label in the theme's
 * label style, truncated with an ellipsis. The entry and the text color are fixed at construction,
 * and each invocation emits one layout node for the column.
 */
package unnamed;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import unnamed.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.style.TextOverflow;
import unnamed.Dp;

public final class MarkerIconCell implements ComposableFunction2 {
   public final IconGridEntry markerItem;
   /**
    * Packed color value passed as the label's text color.
    */
   public final long textColor;

   public MarkerIconCell(IconGridEntry markerItem, long textColor) {
      this.markerItem = markerItem;
      this.textColor = textColor;
   }

   @Override
   public final Object invoke(Object o, Object o1) {
      Composer composer = (Composer) o;
      int changed = ((Number) o1).intValue();
      // The low two bits of the changed flags equal 2 when inputs are unchanged. For example,
      // changed = 2 with a skipping composer emits nothing, while changed = 0 always redraws.
      if ((changed & 3) == 2 && composer.getSkipping()) {
         composer.skipToGroupEnd();
      } else {
         // Tracing calls run only while a trace is being recorded, and each traceEventStart below
         // is matched by a traceEventEnd.
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1900005802, changed, -1, "com.caldatia.ls_map_android.ui.mark.IconCell.<anonymous> (MarkingFormComponents.kt:1820)");
         }

         Modifier.Companion companion = Modifier.Companion;
         float dp10 = Dp.constructor_impl(10);
         float spacing = 6;
         Modifier modifier = androidx.compose.foundation.layout.a.k(companion, Dp.constructor_impl(spacing), dp10);
         Alignment.Horizontal centerHorizontally = Alignment.Companion.getCenterHorizontally();
         ColumnPolicy policy = ColumnLayout.measurePolicy(Arrangements.columnArrangement, centerHorizontally, composer, 48);
         int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
         CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
         Modifier materializedModifier = ComposedModifierKt.materializeModifier(composer, modifier);
         ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
         NodeFactory constructor = nodeCompanion.getConstructor();
         // A node can only be emitted when the composer has an applier, so a missing one is
         // reported before the node work starts.
         if (composer.getApplier() == null) {
            ComposablesKt.invalidApplier();
         }

         composer.startReusableNode();
         // The column node is created on first composition and reused on later ones, so its state
         // survives recompositions.
         if (composer.getInserting()) {
            composer.createNode(constructor);
         } else {
            composer.useNode();
         }

         Composer updater = Updater.constructor_impl(composer);
         ComposableFunction2 setHash = NodeUpdaters.setPolicyAndLocals(nodeCompanion, updater, policy, updater, currentCompositionLocalMap);
         // The composite key hash is written only when the node is new or the remembered hash
         // differs, which avoids redundant updates.
         if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), currentCompositeKeyHash)) {
            CompositeKeyHelper.setCompositeKeyHash(currentCompositeKeyHash, updater, currentCompositeKeyHash, setHash);
         }

         Updater.set_impl_2(updater, materializedModifier, nodeCompanion.getSetModifier());
         IconGridEntry entry = this.markerItem;
         IconSource icon = entry.icon;
         String label = entry.label;
         // Replace groups opened here and at the next step must close in reverse order before the
         // icon is drawn, or the composer's group structure breaks.
         composer.startReplaceGroup(1827782443);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1827782443, 0, -1, "com.caldatia.ls_map_android.ui.mark.getIconPainter (MarkingFormComponents.kt:1901)");
         }

         composer.startReplaceGroup(-1764254948);
         // Resolves the entry icon's resource id to a Painter; the label doubles as the icon's
         // content description.
         Painter painter = PainterUtils.painterResource(icon.resource, composer, 0);
         composer.endReplaceGroup();
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }

         composer.endReplaceGroup();
         long tint = entry.tint;
         IconComposables.icon(painter, label, androidx.compose.foundation.layout.c.n(companion, Dp.constructor_impl(22)), tint, composer, 384);
         SpacerComposables.spacer(androidx.compose.foundation.layout.c.f(companion, Dp.constructor_impl(spacing)), composer, 6);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-942794935, 0, -1, "androidx.compose.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:91)");
         }

         // Typography comes from the composition local, so the label follows whatever theme
         // encloses this cell.
         AppTypography typography = (AppTypography) composer.consume(TypographyLocals.localTypography);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }

         TextStyle style = typography.labelStyle;
         int ellipsis = TextOverflow.Companion.getEllipsis_gIe3tQ8();
         TextComposables.text(label, null, this.textColor, 0L, null, 0L, null, 0L, ellipsis, false, 1, 0, style, composer, 0, 3120, 55290);
         // Closes the column node opened by startReusableNode.
         composer.endNode();
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      }

      return Unit.INSTANCE;
   }
}
