/*
 * A shared composable lambda that draws a busy indicator. It emits a layout node with a row
 * policy: items 12 dp apart and centred vertically. Inside it, lu2.a draws with a 28 dp modifier,
 * followed by text saying data is being imported and that large files may take a while.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import unnamed.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ComposeUiNode;
import unnamed.Dp;

public final class LoadingIndicatorContent implements Function2 {
   public static final LoadingIndicatorContent instance = new LoadingIndicatorContent();

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer) composerArg;
      int intValue = ((Number) changedArg).intValue();
      // When bit 0 is clear and bit 1 is set, the caller reports nothing changed. The whole body
      // is then skipped if the composer allows skipping.
      if ((intValue & 3) == 2 && composer.getSkipping()) {
         composer.skipToGroupEnd();
      } else {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-771020790, intValue, -1, "com.caldatia.ls_map_android.ui.geodata.ComposableSingletons$CurrentDataScreenKt.lambda-3.<anonymous> (CurrentDataScreen.kt:266)");
         }

         Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
         Arrangement.Horizontal arrangement = qi.a;
         Arrangement.HorizontalOrVertical spacing = qi.g(Dp.constructor_impl(12));
         Modifier.Companion companion = Modifier.Companion;
         // The row policy is obtained before the node starts, so the same policy object is written
         // into the node below.
         MeasurePolicy rowPolicy = q13.a(spacing, centerVertically, composer, 54);
         int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
         CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
         Modifier modifier = ComposedModifierKt.materializeModifier(composer, companion);
         ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
         Function0 constructor = nodeCompanion.getConstructor();
         if (composer.getApplier() == null) {
            ComposablesKt.invalidApplier();
         }

         // A node is created only while inserting. On recomposition the existing node is reused.
         // Everything up to endNode becomes this row's children, so endNode must stay after the
         // last child.
         composer.startReusableNode();
         if (composer.getInserting()) {
            composer.createNode(constructor);
         } else {
            composer.useNode();
         }

         Composer nodeComposer = Updater.constructor_impl(composer);
         ComposableFunction2 setHash = ComposeNodeUpdater.setRowPolicy(nodeCompanion, nodeComposer, rowPolicy, nodeComposer, currentCompositionLocalMap);
         // The composite key hash is written on first insertion or when it differs from the
         // remembered value, so an unchanged hash costs no update.
         if (nodeComposer.getInserting() || !Intrinsics.areEqual(nodeComposer.rememberedValue(), currentCompositeKeyHash)) {
            MiscUtils.updateCompositeKeyHash(currentCompositeKeyHash, nodeComposer, currentCompositeKeyHash, setHash);
         }

         // The modifier is set after the measure policy and locals. It is the materialized form
         // produced earlier from the plain companion.
         Updater.set_impl_2(nodeComposer, modifier, nodeCompanion.getSetModifier());
         lu2.a(androidx.compose.foundation.layout.c.n(companion, Dp.constructor_impl(28)), 0L, 0.0F, 0L, 0, composer, 6, 30);
         TextComposables.Text("正在导入数据，大文件可能需要一些时间，请耐心等待。", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
         composer.endNode();
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      }
      return Unit.INSTANCE;
   }
}
