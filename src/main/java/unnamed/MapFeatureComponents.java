/*
 * Two composables for the map's feature UI. One is a clickable rounded surface showing a title and
 * metrics; the other is a row of icon buttons for camera and property editing, whose third button
 * appears only when selectionCount is above zero. Both fold parameter changes into a dirty mask,
 * skip when nothing changed, and register a restart lambda that calls the function again with the
 * same arguments.
 */
package unnamed;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import kotlin.jvm.internal.Intrinsics;
import unnamed.Updater;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.node.ComposeUiNode;
import unnamed.Dp;

import java.util.List;

public abstract class MapFeatureComponents {

    public static final void FeatureQuickBar(Modifier modifier, String title, List metrics, Function0 onOpenProperty, Composer composer, int changed) {
        Modifier clickableModifier;
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(metrics, "metrics");
        Intrinsics.checkNotNullParameter(onOpenProperty, "onOpenProperty");
        Composer compositionGroup = composer.startRestartGroup(-403624264);
        int dirty;
        // Each parameter owns a three-bit slot in changed and dirty. A slot left at zero means the
        // caller gave no change information, so the value is compared here and marked as changed
        // (4, 32, 256, 2048) or same (2, 16, 128, 1024).
        if ((changed & 6) == 0) {
            dirty = (compositionGroup.changed(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= compositionGroup.changed(title) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            // Lists and lambdas are compared by instance, so a new list holding the same items
            // still counts as changed.
            dirty |= compositionGroup.changedInstance(metrics) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= compositionGroup.changedInstance(onOpenProperty) ? 2048 : 1024;
        }
        // 1171 selects the force bit plus the same-bit of each of the four slots. The body is
        // skipped only when the result equals 1170, meaning every parameter is unchanged and
        // nothing forces recomposition, and the composer also allows skipping.
        if ((dirty & 1171) != 1170 || !compositionGroup.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-403624264, dirty, -1, "com.caldatia.ls_map_android.ui.map.components.FeatureQuickBar (FeatureQuickBar.kt:29)");
            }
            // The surface modifier is built from onOpenProperty and from the caller's modifier
            // combined with a 280 dp value.
            clickableModifier = androidx.compose.foundation.c.c(7, onOpenProperty, androidx.compose.foundation.layout.c.s(modifier, 0.0f, Dp.constructor_impl(280), 1), null, false);
            androidx.compose.ui.graphics.Shape cornerRadii = n13.a(Dp.constructor_impl(16));
            float elevation = 0;
            // Zero elevation is passed for both elevation arguments. The content lambda is
            // remembered under a fixed key with title and metrics captured in it.
            SurfaceHost.surface(clickableModifier, cornerRadii, ColorKt.Color(3423670545L), 0L, Dp.constructor_impl(elevation), Dp.constructor_impl(elevation), null, ComposableLambdaKt.rememberComposableLambda(-1895543917, true, new QuickBarContentLambda(title, metrics), compositionGroup, 54), compositionGroup, 12804480, 72);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            compositionGroup.skipToGroupEnd();
        }
        ScopeUpdateScope scope = compositionGroup.endRestartGroup();
        if (scope != null) {
            // On recomposition the scope re-runs this function with the original arguments.
            // changed | 1 sets the force bit, so the body is not skipped on that run.
            scope.updateScope((c, ch) -> { FeatureQuickBar(modifier, title, metrics, onOpenProperty, c, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1)); return kotlin.Unit.INSTANCE; });
        }
    }

    public static final void FeatureSelectionActionRow(Modifier modifier, int selectionCount, Function0 onCamera, Function0 onEditProperty, Composer composer, int changed) {
        Modifier rowModifier;
        Intrinsics.checkNotNullParameter(onCamera, "onCamera");
        Intrinsics.checkNotNullParameter(onEditProperty, "onEditProperty");
        Composer compositionGroup = composer.startRestartGroup(1597628584);
        // The modifier slot is set to 6 without comparing it, and the body composes from
        // Modifier.Companion rather than the caller's modifier.
        int dirty = changed | 6;
        if ((changed & 48) == 0) {
            dirty |= compositionGroup.changed(selectionCount) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= compositionGroup.changedInstance(onCamera) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= compositionGroup.changedInstance(onEditProperty) ? 2048 : 1024;
        }
        if ((dirty & 1171) != 1170 || !compositionGroup.getSkipping()) {
            rowModifier = Modifier.Companion;
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1597628584, dirty, -1, "com.caldatia.ls_map_android.ui.map.components.FeatureSelectionActionRow (FeatureQuickBar.kt:69)");
            }
            float buttonSize = Dp.constructor_impl(34);
            float iconSize = Dp.constructor_impl(20);
            Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
            androidx.compose.ui.layout.MeasurePolicy rowMeasurePolicy = RowLayout.rememberRowMeasurePolicy(SpaceDistribution.spacedBy(Dp.constructor_impl(2)), centerVertically, compositionGroup, 54);
            int compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(compositionGroup, 0);
            CompositionLocalMap currentCompositionLocalMap = compositionGroup.getCurrentCompositionLocalMap();
            Modifier materializedModifier = ComposedModifierKt.materializeModifier(compositionGroup, rowModifier);
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
            Function0 constructor = nodeCompanion.getConstructor();
            // A missing applier is reported first; then a layout node is created on first
            // composition, or the existing one is reused.
            if (compositionGroup.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            compositionGroup.startReusableNode();
            if (compositionGroup.getInserting()) {
                compositionGroup.createNode(constructor);
            } else {
                compositionGroup.useNode();
            }
            Composer nodeComposer = Updater.constructor_impl(compositionGroup);
            ComposableFunction2 setCompositeKeyHash = ComposeNodeUpdater.updateNodeWithRow(nodeCompanion, nodeComposer, rowMeasurePolicy, nodeComposer, currentCompositionLocalMap);
            // The composite key hash is written to the node only on insertion or when it differs
            // from the remembered value.
            if (nodeComposer.getInserting() || !Intrinsics.areEqual(nodeComposer.rememberedValue(), Integer.valueOf(compositeKeyHash))) {
                MiscUtils.updateAndApply(compositeKeyHash, nodeComposer, compositeKeyHash, setCompositeKeyHash);
            }
            Updater.set_impl_2(nodeComposer, materializedModifier, nodeCompanion.getSetModifier());
            // Shifting right by 6 moves onCamera's slot into the lowest slot, which the callee
            // reads for its first argument. & 14 keeps that slot's three bits, and 196656 supplies
            // fixed flags for the other arguments.
            int cameraFlags = dirty >> 6;
            BottomSheetHost.bottomSheetItem(onCamera, androidx.compose.foundation.layout.c.n(rowModifier, buttonSize), false, null, ComposableLambdaKt.rememberComposableLambda(80819561, true, new CameraIconLambda(iconSize), compositionGroup, 54), compositionGroup, (cameraFlags & 14) | 196656, 28);
            Modifier editModifier = androidx.compose.foundation.layout.c.n(rowModifier, buttonSize);
            ComposableLambda editIcon = ComposableLambdaKt.rememberComposableLambda(-1462366496, true, new EditExtensionIconLambda(iconSize), compositionGroup, 54);
            // The same mapping with a shift of 9 carries onEditProperty's slot. This value is
            // reused for the optional third button, which also calls onEditProperty.
            int editFlags = ((dirty >> 9) & 14) | 196656;
            BottomSheetHost.bottomSheetItem(onEditProperty, editModifier, false, null, editIcon, compositionGroup, editFlags, 28);
            // A replace group wraps the conditional button, so showing or hiding it as
            // selectionCount crosses zero does not shift the slots that follow.
            compositionGroup.startReplaceGroup(-1617939132);
            if (selectionCount > 0) {
                BottomSheetHost.bottomSheetItem(onEditProperty, androidx.compose.foundation.layout.c.n(rowModifier, buttonSize), false, null, ComposableLambdaKt.rememberComposableLambda(513574916, true, new ActionRowIconContent(iconSize), compositionGroup, 54), compositionGroup, editFlags, 28);
            }
            if (MiscUtils.endGroupAndCheckTrace(compositionGroup)) {
                ComposerKt.traceEventEnd();
            }
        } else {
            compositionGroup.skipToGroupEnd();
            // When the body is skipped, the caller's modifier is kept for the restart lambda.
            rowModifier = modifier;
        }
        ScopeUpdateScope scope = compositionGroup.endRestartGroup();
        if (scope != null) {
            final Modifier restartModifier = rowModifier;
            scope.updateScope((c, ch) -> { FeatureSelectionActionRow(restartModifier, selectionCount, onCamera, onEditProperty, c, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1)); return kotlin.Unit.INSTANCE; });
        }
    }
}
