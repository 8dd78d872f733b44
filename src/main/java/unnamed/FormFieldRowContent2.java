/*
 * Composable body run in a form row scope: it lays out a weighted Row holding a weighted Box and a
 * trailing picker button, 8 dp apart and vertically centred. The Box holds a dropdown button and a
 * dropdown menu whose visibility follows expandedState, and the menu content gets options,
 * onSelect and expandedState. The picker button's callback is built from initialMillis,
 * pickerState, textState and errorState. Nodes are opened and closed in strict nesting, and
 * remembered callbacks sit in replace groups so slot positions stay stable across recompositions.
 */
package unnamed;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import unnamed.Updater;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import unnamed.Dp;

import java.util.List;

public final class FormFieldRowContent2 implements ComposeFunction3 {
   public final MutableState pickerState;
   public final Long initialMillis;
   public final List options;
   public final MutableState expandedState;
   public final String label;
   public final UnaryFunction onSelect;
   public final MutableState textState;
   public final MutableState errorState;

   public FormFieldRowContent2(MutableState pickerState, Long initialMillis, List options, MutableState expandedState, String label, UnaryFunction onSelect, MutableState textState, MutableState errorState) {
      this.pickerState = pickerState;
      this.initialMillis = initialMillis;
      this.options = options;
      this.expandedState = expandedState;
      this.label = label;
      this.onSelect = onSelect;
      this.textState = textState;
      this.errorState = errorState;
   }

   @Override
   public final Object invoke(Object var1, Object var2, Object var3) {
      RowLayoutScope row = (RowLayoutScope)var1;
      Composer $composer = (Composer)var2;
      int $changed = ((Number)var3).intValue();
      Intrinsics.checkNotNullParameter(row, "$this$FormFieldRow");
      // Bits 2 and 4 of $changed describe the row argument; when both are clear its status is
      // unknown, so the composer is asked and 4 (changed) or 2 (same) is or'ed in.
      if(($changed & 6) == 0) {
         $changed |= $composer.changed(row) ? 4 : 2;
      }

      // Mask 19 covers the force bit 1, the row bits 2 and 4, and bit 16; skipping needs exactly
      // 18. Example: $changed 18 gives 18 & 19 = 18 and the body is skipped if the composer allows
      // it; $changed 20 (row changed) gives 16, so the body runs.
      if(($changed & 19) == 18 && $composer.getSkipping()) {
         $composer.skipToGroupEnd();
      } else {
         // Paired with traceEventEnd at the end of this branch; both run only while a trace is in
         // progress.
         if(ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(973270133, $changed, -1, "com.caldatia.ls_map_android.ui.mark.BasicInfoTab.<anonymous>.<anonymous>.<anonymous> (MarkingFormComponents.kt:311)");
         }

         Modifier.Companion modifier$iv = Modifier.Companion;
         Modifier rowModifier = RowLayoutScope.weight(row, modifier$iv, 1.0F);
         ArrangementSpec defaultArrangement = Arrangements.defaultArrangement;
         SpacedArrangement horizontalArrangement$iv = Arrangements.spacedBy(Dp.constructor_impl(8));
         Alignment.Companion alignment = Alignment.Companion;
         RowLayoutPolicy rowMeasure$iv$iv = RowPolicies.rowMeasurePolicy(horizontalArrangement$iv, alignment.getCenterVertically(), $composer, 54);
         int currentCompoundKeyHash$iv$iv = ComposablesKt.getCurrentCompositeKeyHash($composer, 0);
         CompositionLocalMap localMap$iv$iv = $composer.getCurrentCompositionLocalMap();
         Modifier materialized$iv$iv = ComposedModifierKt.materializeModifier($composer, rowModifier);
         ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
         NodeFactory factory$iv$iv = nodeCompanion.getConstructor();
         // With no applier the node could not be attached, so invalidApplier is called before any
         // node is started.
         if($composer.getApplier() == null) {
            ComposablesKt.invalidApplier();
         }

         // Opens the Row node, creating it while inserting and reusing the existing one otherwise;
         // it is closed by the second endNode, after the picker button.
         $composer.startReusableNode();
         if($composer.getInserting()) {
            $composer.createNode(factory$iv$iv);
         } else {
            $composer.useNode();
         }

         Composer rowComposer = Updater.constructor_impl($composer);
         ComposableFunction2 set$iv$iv$iv = ComposeNodeUpdater.setRowPolicyAndLocals(nodeCompanion, rowComposer, rowMeasure$iv$iv, rowComposer, localMap$iv$iv);
         // The policy and locals setter is re-run only on first insertion or when the remembered
         // compound key hash differs from the current one.
         if(rowComposer.getInserting() || !Intrinsics.areEqual(rowComposer.rememberedValue(), currentCompoundKeyHash$iv$iv)) {
            MiscUtils.updateAndApply(currentCompoundKeyHash$iv$iv, rowComposer, currentCompoundKeyHash$iv$iv, set$iv$iv$iv);
         }

         Updater.set_impl_2(rowComposer, materialized$iv$iv, nodeCompanion.getSetModifier());
         // The inner Box also gets weight 1, so inside the outer Row it takes the width the picker
         // button leaves.
         Modifier modifier$iv$iv$iv = RowLayoutScope.weight(RowLayoutScopeImpl.INSTANCE, modifier$iv, 1.0F);
         MeasurePolicy boxMeasure$iv$iv$iv = BoxPolicies.boxMeasurePolicy(alignment.getTopStart(), false);
         int currentCompoundKeyHash$iv$iv$iv = ComposablesKt.getCurrentCompositeKeyHash($composer, 0);
         CompositionLocalMap localMap$iv$iv$iv = $composer.getCurrentCompositionLocalMap();
         Modifier materialized$iv$iv$iv = ComposedModifierKt.materializeModifier($composer, modifier$iv$iv$iv);
         NodeFactory factory$iv$iv$iv = nodeCompanion.getConstructor();
         if($composer.getApplier() == null) {
            ComposablesKt.invalidApplier();
         }

         // Opens the Box node nested in the Row; the first endNode, right after the dropdown menu,
         // closes it.
         $composer.startReusableNode();
         if($composer.getInserting()) {
            $composer.createNode(factory$iv$iv$iv);
         } else {
            $composer.useNode();
         }

         Composer composer = Updater.constructor_impl($composer);
         ComposableFunction2 boxSetter = ComposeNodeUpdater.setPolicyAndLocals(nodeCompanion, composer, boxMeasure$iv$iv$iv, composer, localMap$iv$iv$iv);
         if(composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), currentCompoundKeyHash$iv$iv$iv)) {
            MiscUtils.updateAndApply(currentCompoundKeyHash$iv$iv$iv, composer, currentCompoundKeyHash$iv$iv$iv, boxSetter);
         }

         Updater.set_impl_2(composer, materialized$iv$iv$iv, nodeCompanion.getSetModifier());
         // Remembered once: the callback is built only when the slot holds the empty marker, and
         // later compositions reuse it without re-checking expandedState.
         $composer.startReplaceGroup(103749230);
         Object remembered = $composer.rememberedValue();
         Composer.Companion composerCompanion = Composer.Companion;
         if(remembered == composerCompanion.getEmpty()) {
            remembered = new CenterCallback(this.expandedState, 24);
            $composer.updateRememberedValue(remembered);
         }

         NodeFactory onToggle = (NodeFactory)remembered;
         $composer.endReplaceGroup();
         Modifier fullWidthModifier = modifier$iv.then(androidx.compose.foundation.layout.c.a);
         // The same minimum height value goes into both buttons' modifiers.
         float minHeight = FieldDimensions.minHeight;
         Modifier toggleModifier = androidx.compose.foundation.layout.c.b(fullWidthModifier, 0.0F, minHeight, 1);
         // Enabled only when options is non-empty; the button content is built from label.
         ButtonComposables.button(onToggle, toggleModifier, !this.options.isEmpty(), null, null, null, null, ComposableLambdaKt.rememberComposableLambda(399828433, true, new DropdownLabelContent(this.label), $composer, 54), $composer, 805306374, 504);
         // Reading the state here subscribes this composition to it, so toggling expandedState
         // recomposes and changes the menu's expanded argument.
         boolean expanded = (Boolean)this.expandedState.getValue();
         $composer.startReplaceGroup(103777583);
         Object dismissRemembered = $composer.rememberedValue();
         if(dismissRemembered == composerCompanion.getEmpty()) {
            dismissRemembered = new CenterCallback(this.expandedState, 25);
            $composer.updateRememberedValue(dismissRemembered);
         }

         NodeFactory onDismiss = (NodeFactory)dismissRemembered;
         $composer.endReplaceGroup();
         DropdownMenus.dropdownMenu(expanded, onDismiss, null, 0L, null, null, null, 0L, 0.0F, 0.0F, ComposableLambdaKt.rememberComposableLambda(2120880772, true, new DropdownMenuContent3(this.options, this.onSelect, this.expandedState, 0), $composer, 54), $composer, 48, 48);
         $composer.endNode();
         $composer.startReplaceGroup(1795351611);
         boolean pickerChanged = $composer.changed(this.pickerState);
         // The non-short-circuit | keeps both changed() calls running on every composition, since
         // each reads a slot and skipping one would shift later slot positions.
         boolean invalidInput$iv$iv = pickerChanged | $composer.changed(this.initialMillis);
         Object pickRemembered = $composer.rememberedValue();
         // Rebuilt on first composition or when pickerState or initialMillis changes; textState
         // and errorState are captured but are not keys.
         if(invalidInput$iv$iv || pickRemembered == composerCompanion.getEmpty()) {
            pickRemembered = new UiActionLambda(this.initialMillis, this.pickerState, this.textState, this.errorState, 6);
            $composer.updateRememberedValue(pickRemembered);
         }

         NodeFactory onPick = (NodeFactory)pickRemembered;
         $composer.endReplaceGroup();
         ButtonComposables.button(onPick, androidx.compose.foundation.layout.c.b(modifier$iv, 0.0F, minHeight, 1), false, null, null, null, null, ComposableLambdas2.buttonContent, $composer, 805306368, 508);
         $composer.endNode();
         if(ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      }

      return Unit.INSTANCE;
   }
}
