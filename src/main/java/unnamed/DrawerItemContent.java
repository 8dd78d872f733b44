/*
 * Builds the content of a navigation drawer item by emitting layout nodes through the Composer: a
 * centered row holding an optional icon and a spacer, then a box with weight 1 that holds the
 * label. The captured selected flag picks between the selected and unselected icon and text colors
 * of the captured DrawerItemColors. Each color is provided as the content color to its slot
 * lambda. Every startReusableNode must be closed by a matching endNode, and every replace group by
 * its end, in the same nesting order.
 */
package unnamed;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import unnamed.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import unnamed.Color;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import unnamed.Dp;

public final class DrawerItemContent extends Lambda<Object> implements ComposableFunction2 {
    public final ComposableFunction2 $icon;
    public final ComposableFunction2 $label;
    public final DrawerItemColors $labelColor;
    public final boolean $selected;

    public DrawerItemContent(ComposableFunction2 icon, DrawerItemColors labelColor, boolean selected, ComposableFunction2 label) {
        super(2);
        this.$icon = icon;
        this.$labelColor = labelColor;
        this.$selected = selected;
        this.$label = label;
    }

    @Override
    public final Object invoke(Object composer, Object obj) {
        Composer composerObj = (Composer) composer;
        int $changed = ((Number) obj).intValue();
        // The low two bits of the flags decide skipping. Flags of 6 give 2 and skip when the
        // composer allows it, while 3 or 0 always run the body.
        if ((3 & $changed) != 2 || !composerObj.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(191488423, $changed, -1, "androidx.compose.material3.NavigationDrawerItem.<anonymous> (NavigationDrawer.kt:941)");
            }
            // The bare Modifier.Companion is reused below as the base for the spacer and the
            // weighted box, so only the row gets the 16 and 24 dp values.
            Modifier paddingModifier = Modifier.Companion;
            Modifier paddingModifier2 = androidx.compose.foundation.layout.a.n(paddingModifier, Dp.constructor_impl(16), 0.0f, Dp.constructor_impl(24), 0.0f, 10);
            Alignment.Companion companion = Alignment.Companion;
            Alignment.Vertical verticalAlignment = companion.getCenterVertically();
            RowMeasurePolicy rowMeasurePolicy = RowLayout.rowMeasurePolicy(SpaceDistribution.CENTER, verticalAlignment, composerObj, 48);
            int compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composerObj, 0);
            CompositionLocalMap localMap = composerObj.getCurrentCompositionLocalMap();
            Modifier modifierMaterialize = ComposedModifierKt.materializeModifier(composerObj, paddingModifier2);
            ComposeUiNode.Companion companion2 = ComposeUiNode.Companion;
            NodeFactory constructor = companion2.getConstructor();
            if (composerObj.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            // On the first composition (inserting) a new node is created from the factory; on
            // recomposition the existing node at this slot is reused.
            composerObj.startReusableNode();
            if (composerObj.getInserting()) {
                composerObj.createNode(constructor);
            } else {
                composerObj.useNode();
            }
            Composer rowComposer = Updater.constructor_impl(composerObj);
            ComposableFunction2 rowHashSetter = ComposeNodeUpdater.updateRowNode(companion2, rowComposer, rowMeasurePolicy, rowComposer, localMap);
            // The composite key hash is written only on insert or when it differs from the
            // remembered value, so unchanged recompositions do no extra node update.
            if (rowComposer.getInserting() || !Intrinsics.areEqual(rowComposer.rememberedValue(), compositeKeyHash)) {
                MiscUtils.updateAndApply(compositeKeyHash, rowComposer, compositeKeyHash, rowHashSetter);
            }
            Updater.set_impl_2(rowComposer, modifierMaterialize, companion2.getSetModifier());
            // This replace group wraps the optional icon, and it is closed after the if block
            // whether or not an icon is present.
            composerObj.startReplaceGroup(-449407448);
            if (this.$icon != null) {
                DrawerItemColors colors = this.$labelColor;
                boolean selected = this.$selected;
                composerObj.startReplaceGroup(1141354218);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1141354218, 0, -1, "androidx.compose.material3.DefaultDrawerItemsColor.iconColor (NavigationDrawer.kt:1083)");
                }
                // If selected is true the value is selectedIconColor, otherwise
                // unselectedIconColor, held through rememberUpdatedState.
                State iconColorState = SnapshotStateKt.rememberUpdatedState(Color.box_impl(selected ? colors.selectedIconColor : colors.unselectedIconColor), composerObj, 0);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                composerObj.endReplaceGroup();
                long jColor = ((Color) iconColorState.getValue()).unbox_impl();
                // The icon lambda runs with this color provided as the content color, then a
                // spacer built from 12 dp separates it from the label.
                CompositionLocalKt.CompositionLocalProvider(ContentColorLocals.contentColor.provides(Color.box_impl(jColor)), this.$icon, composerObj, ProvidedValue.$stable);
                MapTileUtils.spacer(androidx.compose.foundation.layout.c.r(paddingModifier, Dp.constructor_impl(12)), composerObj, 6);
            }
            composerObj.endReplaceGroup();
            // A weight of 1 makes the label box take the row width left after the icon and spacer;
            // its content is aligned to the top start.
            Modifier weightModifier = WeightScope.weight(RowScopeInstance.INSTANCE, paddingModifier, 1.0f);
            Alignment contentAlignment = companion.getTopStart();
            MeasurePolicy measurePolicy = BoxComposablesKt.getPolicy(contentAlignment, false);
            int compositeKeyHash2 = ComposablesKt.getCurrentCompositeKeyHash(composerObj, 0);
            CompositionLocalMap localMap2 = composerObj.getCurrentCompositionLocalMap();
            Modifier modifierMaterialize2 = ComposedModifierKt.materializeModifier(composerObj, weightModifier);
            NodeFactory constructor2 = companion2.getConstructor();
            if (composerObj.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            // The same create-or-reuse sequence as for the row, now for the label box, which nests
            // inside the row because the row node is still open.
            composerObj.startReusableNode();
            if (composerObj.getInserting()) {
                composerObj.createNode(constructor2);
            } else {
                composerObj.useNode();
            }
            Composer boxComposer = Updater.constructor_impl(composerObj);
            ComposableFunction2 boxHashSetter = ComposeNodeUpdater.updateBoxNode(companion2, boxComposer, measurePolicy, boxComposer, localMap2);
            if (boxComposer.getInserting() || !Intrinsics.areEqual(boxComposer.rememberedValue(), compositeKeyHash2)) {
                MiscUtils.updateAndApply(compositeKeyHash2, boxComposer, compositeKeyHash2, boxHashSetter);
            }
            Updater.set_impl_2(boxComposer, modifierMaterialize2, companion2.getSetModifier());
            DrawerItemColors colors2 = this.$labelColor;
            boolean selected2 = this.$selected;
            composerObj.startReplaceGroup(1275109558);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1275109558, 0, -1, "androidx.compose.material3.DefaultDrawerItemsColor.textColor (NavigationDrawer.kt:1088)");
            }
            State textColorState = SnapshotStateKt.rememberUpdatedState(Color.box_impl(selected2 ? colors2.selectedTextColor : colors2.unselectedTextColor), composerObj, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            composerObj.endReplaceGroup();
            long jColor2 = ((Color) textColorState.getValue()).unbox_impl();
            ProvidedValue providedValue = ContentColorLocals.contentColor.provides(Color.box_impl(jColor2));
            int stableFlags = ProvidedValue.$stable;
            CompositionLocalKt.CompositionLocalProvider(providedValue, this.$label, composerObj, stableFlags);
            // The first endNode closes the label box. After an empty replace group, the second
            // endNode closes the row, matching the two startReusableNode calls.
            composerObj.endNode();
            composerObj.startReplaceGroup(-449392467);
            composerObj.endReplaceGroup();
            composerObj.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // On a skipped pass the composer jumps past this group and keeps the nodes emitted
            // before.
            composerObj.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
