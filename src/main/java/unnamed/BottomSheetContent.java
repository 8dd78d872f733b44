/*
 * Composes the body of a modal bottom sheet: a column, padded by insets from the contentPadding
 * lambda and drawn through a graphics layer built from the layer state, that holds an optional
 * drag handle followed by the caller's sheet content. When a drag handle lambda is present, it is
 * placed in a horizontally centred box. That box's semantics block is built from the collapse,
 * dismiss and expand descriptions, the sheet state, the dismiss callback and the coroutine scope.
 * The column node opens before the handle and closes only after the sheet content has run, so both
 * become children of the same column.
 */
package unnamed;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import unnamed.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.GraphicsLayerModifierKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.semantics.SemanticsModifierKt;

import com.caldatia.ls_map_android.R;

import kotlinx.coroutines.CoroutineScope;

/**
 * Two-argument composable lambda whose fields are the sheet arguments captured at construction;
 * none of them is reassigned afterwards.
 */
public final class BottomSheetContent extends Lambda<Object> implements n41 {
    public final n41 $dragHandle;
    public final n41 $contentPadding;
    public final CaptureHandler $layerState;
    public final ActionHandler $onDismissRequest;
    public final CoroutineScope $scope;
    public final ContentTextStyle $sheetState;
    public final ComposableFunction3 $sheetContent;

    public BottomSheetContent(n41 contentPadding, CaptureHandler layerState, n41 dragHandle, ContentTextStyle sheetState, ActionHandler onDismissRequest, CoroutineScope scope, ComposableFunction3 sheetContent) {
        // Arity 2 matches the (Composer, changed flags) pair that the bridge invoke below
        // receives.
        super(2);
        this.$contentPadding = contentPadding;
        this.$layerState = layerState;
        this.$dragHandle = dragHandle;
        this.$sheetState = sheetState;
        this.$onDismissRequest = onDismissRequest;
        this.$scope = scope;
        this.$sheetContent = sheetContent;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Bridge from the generic two-object call: it unboxes the changed flags and always returns
        // Unit.
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // The low two bits of the flags equal 2 when nothing the caller passed has changed; only
        // then, and only if the composer permits skipping, is the whole body skipped.
        if ((i & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-692668920, i, -1, "androidx.compose.material3.ModalBottomSheetContent.<anonymous> (ModalBottomSheet.kt:289)");
            }
            Modifier.Companion companion = Modifier.Companion;
            // The contentPadding lambda is invoked with the composer and its result is cast to
            // InsetsValue, so it must return one or this cast throws.
            Modifier modifierA = ModifierUtil.insetsPadding(companion.then(androidx.compose.foundation.layout.c.a), (InsetsValue) this.$contentPadding.invoke(composer, 0));
            // The graphics-layer block is cached in the composition slot and rebuilt only when the
            // layer state instance changes or on first composition, when the slot still holds the
            // Empty sentinel.
            boolean zChanged = composer.changedInstance(this.$layerState);
            Object objRememberedValue = composer.rememberedValue();
            if (zChanged || objRememberedValue == Composer.Companion.getEmpty()) {
                objRememberedValue = new AncestorVisitor(this.$layerState, 14);
                composer.updateRememberedValue(objRememberedValue);
            }
            Modifier modifierGraphicsLayer = GraphicsLayerModifierKt.graphicsLayer(modifierA, (Function1<Object, Object>) objRememberedValue);
            ArrangementEdge arrangementEdge = LayoutTokens.START;
            Alignment.Companion companion2 = Alignment.Companion;
            MeasurePolicy2 measurePolicyColumnMeasurePolicy = w50.a(arrangementEdge, companion2.getStart(), composer, 0);
            // The key hash and composition locals are read before the node opens so they can be
            // written into it right after.
            int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier modifierMaterializeModifier = ComposedModifierKt.materializeModifier(composer, modifierGraphicsLayer);
            ComposeUiNode.Companion companion3 = ComposeUiNode.Companion;
            ActionHandler constructor = companion3.getConstructor();
            // A missing applier is reported through invalidApplier before any node is started.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            // While inserting, a new layout node is created from the ComposeUiNode constructor; on
            // recomposition the existing node is reused instead.
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Composer composerConstructor_impl = Updater.constructor_impl(composer);
            n41 function2SetColumnContent = StringFormatter.setColumnContent(companion3, composerConstructor_impl, measurePolicyColumnMeasurePolicy, composerConstructor_impl, currentCompositionLocalMap);
            // The key hash is written only on insertion or when the stored value differs, so an
            // unchanged node is not updated on every recomposition.
            if (composerConstructor_impl.getInserting() || !Intrinsics.areEqual(composerConstructor_impl.rememberedValue(), Integer.valueOf(currentCompositeKeyHash))) {
                ComposeNodeKt.updateAndApply(currentCompositeKeyHash, composerConstructor_impl, currentCompositeKeyHash, function2SetColumnContent);
            }
            // The materialized modifier is applied after the measure policy and locals have been
            // set on the node.
            Updater.set_impl_2(composerConstructor_impl, modifierMaterializeModifier, companion3.getSetModifier());
            // This replace group isolates the optional handle branch, so the handle appearing or
            // disappearing does not shift the slots of the sheet content composed after it.
            composer.startReplaceGroup(-1636564008);
            n41 function2 = this.$dragHandle;
            HorizontalAlignModifier horizontalAlignModifier = HorizontalAlignModifier.instance;
            if (function2 != null) {
                // All three descriptions are resolved on every pass, and a change in any of them
                // forces the semantics block to be rebuilt.
                String composeString = FeatureGeometry.getComposeString(composer, R.string.m3c_bottom_sheet_collapse_description);
                String composeString2 = FeatureGeometry.getComposeString(composer, R.string.m3c_bottom_sheet_dismiss_description);
                String composeString3 = FeatureGeometry.getComposeString(composer, R.string.m3c_bottom_sheet_expand_description);
                Modifier modifierAlign = horizontalAlignModifier.align(companion, companion2.getCenterHorizontally());
                ContentTextStyle sheetState = this.$sheetState;
                // Non-short-circuit `|` makes every changed() call run, which keeps the composer's
                // slot reads in step whatever the earlier results were.
                boolean zChanged2 = composer.changed(sheetState) | composer.changed(composeString2);
                ActionHandler onDismissRequest = this.$onDismissRequest;
                boolean zChanged3 = zChanged2 | composer.changed(onDismissRequest) | composer.changed(composeString3);
                CoroutineScope coroutineScope = this.$scope;
                boolean zChanged4 = zChanged3 | composer.changedInstance(coroutineScope) | composer.changed(composeString);
                Object objRememberedValue2 = composer.rememberedValue();
                if (zChanged4 || objRememberedValue2 == Composer.Companion.getEmpty()) {
                    DragHandleSemantics dragHandleSemantics = new DragHandleSemantics(sheetState, composeString2, composeString3, composeString, onDismissRequest, coroutineScope, 2);
                    composer.updateRememberedValue(dragHandleSemantics);
                    objRememberedValue2 = dragHandleSemantics;
                }
                // Passing true merges the handle's descendants into a single semantics node that
                // carries the remembered block.
                Modifier modifierSemantics = SemanticsModifierKt.semantics(modifierAlign, true, (Function1<Object, Object>) objRememberedValue2);
                // The box aligns its child at top start and does not propagate minimum
                // constraints.
                MeasurePolicy policy = BoxMeasurePolicy.getPolicy(companion2.getTopStart(), false);
                int currentCompositeKeyHash2 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                CompositionLocalMap currentCompositionLocalMap2 = composer.getCurrentCompositionLocalMap();
                Modifier modifierMaterializeModifier2 = ComposedModifierKt.materializeModifier(composer, modifierSemantics);
                ActionHandler constructor2 = companion3.getConstructor();
                if (composer.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                }
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(constructor2);
                } else {
                    composer.useNode();
                }
                Composer composerConstructor_impl2 = Updater.constructor_impl(composer);
                n41 function2SetBoxContent = StringFormatter.setBoxContent(companion3, composerConstructor_impl2, policy, composerConstructor_impl2, currentCompositionLocalMap2);
                if (composerConstructor_impl2.getInserting() || !Intrinsics.areEqual(composerConstructor_impl2.rememberedValue(), Integer.valueOf(currentCompositeKeyHash2))) {
                    ComposeNodeKt.updateAndApply(currentCompositeKeyHash2, composerConstructor_impl2, currentCompositeKeyHash2, function2SetBoxContent);
                }
                Updater.set_impl_2(composerConstructor_impl2, modifierMaterializeModifier2, companion3.getSetModifier());
                // The handle is composed inside the box node, and the endNode that follows closes
                // only that box.
                this.$dragHandle.invoke(composer, 0);
                composer.endNode();
            }
            composer.endReplaceGroup();
            // The sheet content runs inside the still-open column and receives the shared
            // HorizontalAlignModifier instance as its receiver.
            this.$sheetContent.invoke(horizontalAlignModifier, composer, 6);
            // This closes the outer column node that was opened before the handle branch.
            composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
    }
}
