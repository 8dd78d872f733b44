/*
 * Composable body of a line-split dialog. It lays out a column holding a prompt asking for the
 * number of pieces (at least 2), a spacer whose modifier is built from 8 dp, and a call that
 * receives title, a change handler wrapping onConfirm, and a shared label. invoke follows the
 * Compose node protocol: skip when nothing changed and skipping is allowed. Otherwise it creates
 * or reuses the layout node, applies the measure policy, locals, key hash and modifier, emits the
 * children and closes the node. The handler is remembered and rebuilt only when onConfirm changes.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import kotlin.jvm.internal.Intrinsics;
import unnamed.Updater;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import unnamed.Dp;

public final class LineSplitDialogContent implements ComposableFunction2 {
  public final String title;
  public final Function1 onConfirm;

  public LineSplitDialogContent(String title, Function1 onConfirm) {
    this.title = title;
    this.onConfirm = onConfirm;
  }

  @Override
  public final Object invoke(Object obj, Object obj1) {
    Composer composer = (Composer) obj;
    int changed = ((Number) obj1).intValue();
    // Low bits equal to 2 mean the parent reports no changes; together with an allowed skip the
    // previous output is kept and nothing below runs.
    if ((changed & 3) == 2 && composer.getSkipping()) {
      composer.skipToGroupEnd();
    } else {
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventStart(1280555659, changed, -1, "com.caldatia.ls_map_android.ui.map.components.LineSplitEqualDialog.<anonymous> (MapEditSheets.kt:74)");
      }

      Modifier.Companion modifierCompanion = Modifier.Companion;
      MeasurePolicy measurePolicy = ColumnLayoutFactory.columnPolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
      int compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
      CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
      Modifier modifier = ComposedModifierKt.materializeModifier(composer, modifierCompanion);
      ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
      Function0 constructor = nodeCompanion.getConstructor();
      // A missing applier is reported before any node is touched.
      if (composer.getApplier() == null) {
        ComposablesKt.invalidApplier();
      }
      composer.startReusableNode();
      // On first composition a new node is created from the ComposeUiNode constructor; on
      // recomposition the existing node is reused.
      if (composer.getInserting()) {
        composer.createNode(constructor);
      } else {
        composer.useNode();
      }
      Composer updater = Updater.constructor_impl(composer);
      ComposableFunction2 setCompositeKeyHash = ComposeNodeUpdater.applyMeasurePolicy(nodeCompanion, updater, measurePolicy, updater, localMap);
      // The key hash is written only on insertion or when it differs from the remembered one,
      // which avoids redundant updates on recomposition.
      if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), compositeKeyHash)) {
        MiscUtils.updateAndApply(compositeKeyHash, updater, compositeKeyHash, setCompositeKeyHash);
      }
      Updater.set_impl_2(updater, modifier, nodeCompanion.getSetModifier());
      TextComposables.Text("请输入分割条数（>=2）", null, 0L, 0L, null, 0L, null, 0L, 0,
          false, 0, 0, null, composer, 6, 0, 131070);
      MapTileUtils.spacer(androidx.compose.foundation.layout.c.f(modifierCompanion, Dp.constructor_impl(8)), composer, 6);
      // The replace group scopes the remembered handler so its slot stays stable across
      // recompositions.
      composer.startReplaceGroup(-85693577);
      Function1 onConfirm = this.onConfirm;
      boolean onConfirmChanged = composer.changed(onConfirm);
      Object remembered = composer.rememberedValue();
      // A new LambdaClickHandler is built on first composition, when the slot is empty, or when
      // onConfirm changed; otherwise the remembered one is reused.
      if (onConfirmChanged || remembered == Composer.Companion.getEmpty()) {
        remembered = new LambdaClickHandler(onConfirm, 1);
        composer.updateRememberedValue(remembered);
      }
      Function1 onValueChange = (Function1) remembered;
      composer.endReplaceGroup();
      ComposableLambda label = ComposableSingletons8.fieldLabel;
      yk2.b(title, (Function1<Object, Object>) onValueChange, null, false, null, null, label, null, null, null, null, true, 0, 0, null, null, composer, 12582912,
          12582912, 0, 8257404);
      // Closes the node opened by startReusableNode; the two calls must stay paired.
      composer.endNode();
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventEnd();
      }
    }
    return Unit.INSTANCE;
  }
}
