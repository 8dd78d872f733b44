/*
 * Emits the content of a modal bottom sheet as one column: a title, a spacer, a section heading, a
 * spacer, one clickable row per MapSource entry and a final spacer. The selected layer and the
 * selection callback are fixed when the object is built and are read on every run of invoke. Each
 * row shows the entry's label. For its click action it takes a remembered ActionAdapter built from
 * the callback and that entry. Every startReusableNode is closed by an endNode and every
 * startReplaceGroup by an endReplaceGroup, in nesting order, and the composer's slot table relies
 * on that pairing.
 */
package unnamed;

import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ProvidableCompositionLocal;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import unnamed.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.node.ComposeUiNode;
import unnamed.Dp;

public final class MapLayerSheetContent implements kotlin.jvm.functions.Function3 {
    public final MapSource $selectedLayer;
    public final Function1<Object, Object> $onLayerSelected;

    public MapLayerSheetContent(Function1<Object, Object> onLayerSelected, MapSource selectedLayer) {
        this.$onLayerSelected = onLayerSelected;
        this.$selectedLayer = selectedLayer;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        // The generic entry point casts its three arguments and unboxes the change flags before
        // delegating. It always returns Unit.
        invoke((androidx.compose.foundation.layout.ColumnScope) scope, (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(androidx.compose.foundation.layout.ColumnScope $this$ModalBottomSheet, Composer $composer, int $changed) {
        Intrinsics.checkNotNullParameter($this$ModalBottomSheet, "$this$ModalBottomSheet");
        // Skips the body only when bit 0 is clear, bit 4 is set and the composer reports skipping.
        // With changed 16 it can skip; with 17, where bit 0 is set, it always recomposes.
        if (($changed & 17) == 16 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
            return;
        }
        // This trace start pairs with the traceEventEnd at the end of the method, so both must
        // stay under the same tracing condition.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(73865488, $changed, -1, "com.caldatia.ls_map_android.ui.map.components.MapLayerSheet.<anonymous> (MapLayerSheet.kt:33)");
        }
        Modifier modifier = Modifier.Companion;
        Modifier columnModifier = androidx.compose.foundation.layout.a.j(modifier.then(androidx.compose.foundation.layout.c.a), Dp.constructor_impl(16));
        androidx.compose.ui.layout.MeasurePolicy columnPolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(qi.c, Alignment.Companion.getStart(), $composer, 0);
        // The key hash, the current locals and the materialized modifier are read before the node
        // is started, because the node update below needs all three.
        int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash($composer, 0);
        CompositionLocalMap currentCompositionLocalMap = $composer.getCurrentCompositionLocalMap();
        Modifier materializedColumnModifier = ComposedModifierKt.materializeModifier($composer, columnModifier);
        ComposeUiNode.Companion companion = ComposeUiNode.Companion;
        kotlin.jvm.functions.Function0 constructor = companion.getConstructor();
        // A null applier makes invalidApplier throw, so no node is started in that case.
        if ($composer.getApplier() == null) {
            ComposablesKt.invalidApplier();
        }
        $composer.startReusableNode();
        // On first composition a new layout node is created from the constructor. On recomposition
        // the existing node is reused, and both paths are closed by the endNode after the rows.
        if ($composer.getInserting()) {
            $composer.createNode(constructor);
        } else {
            $composer.useNode();
        }
        Composer columnComposer = Updater.constructor_impl($composer);
        n41 columnKeyHashSetter = ComposeNodeUpdater.updateNode(companion, columnComposer, columnPolicy, columnComposer, currentCompositionLocalMap);
        // The key hash is written only when inserting or when the remembered value differs from
        // the current hash. This avoids a write on recompositions where the hash did not change.
        if (columnComposer.getInserting() || !Intrinsics.areEqual(columnComposer.rememberedValue(), currentCompositeKeyHash)) {
            CompositeKeyHashes.update(currentCompositeKeyHash, columnComposer, currentCompositeKeyHash, columnKeyHashSetter);
        }
        Updater.set_impl_2(columnComposer, materializedColumnModifier, companion.getSetModifier());
        if (ComposerKt.isTraceInProgress()) {
            // The same typography lookup, each wrapped in its own trace pair, happens twice: once
            // for the titleMedium style and once below for the labelLarge style.
            ComposerKt.traceEventStart(-942794935, 0, -1, "androidx.compose.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:91)");
        }
        ProvidableCompositionLocal localTypography = TypographyKt.getLocalTypography();
        androidx.compose.material3.Typography titleTypography = (androidx.compose.material3.Typography) $composer.consume(localTypography);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        TextComposables.Text("图层", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, titleTypography.getTitleMedium(), $composer, 6, 0, 65534);
        androidx.compose.foundation.layout.SpacerKt.Spacer(androidx.compose.foundation.layout.c.f(modifier, Dp.constructor_impl(12)), $composer, 6);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-942794935, 0, -1, "androidx.compose.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:91)");
        }
        androidx.compose.material3.Typography sectionTypography = (androidx.compose.material3.Typography) $composer.consume(localTypography);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        TextComposables.Text("在线地图", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, sectionTypography.getLabelLarge(), $composer, 6, 0, 65534);
        androidx.compose.foundation.layout.SpacerKt.Spacer(androidx.compose.foundation.layout.c.f(modifier, Dp.constructor_impl(6)), $composer, 6);
        // The replace group keeps all the rows' slots together and is closed only after the last
        // entry.
        $composer.startReplaceGroup(-885612024);
        for (final MapSource mapSource : (Iterable<MapSource>) MapSource.getEntries()) {
            Modifier clippedModifier = ClipKt.clip(Modifier.Companion.then(androidx.compose.foundation.layout.c.a), n13.a(Dp.constructor_impl(8)));
            $composer.startReplaceGroup(-660301605);
            Function1<Object, Object> onLayerSelected = this.$onLayerSelected;
            // A bitwise | rather than || makes both changed calls run on every pass, so the
            // composer records both values even when the first already reports a change.
            boolean changed = $composer.changed(onLayerSelected) | $composer.changed(mapSource);
            Object rememberedClick = $composer.rememberedValue();
            // The click action is rebuilt only when the callback or the entry changed, or when the
            // slot is still empty on first composition. Otherwise the remembered instance is
            // reused.
            if (changed || rememberedClick == Composer.Companion.getEmpty()) {
                rememberedClick = new ActionAdapter(19, onLayerSelected, mapSource);
                $composer.updateRememberedValue(rememberedClick);
            }
            kotlin.jvm.functions.Function0 onClick = (kotlin.jvm.functions.Function0) rememberedClick;
            $composer.endReplaceGroup();
            // The click action is applied on top of the clipped modifier, and 12 dp and 10 dp are
            // then passed to a.k.
            Modifier rowModifier = androidx.compose.foundation.layout.a.k(androidx.compose.foundation.c.c(7, onClick, clippedModifier, null, false), Dp.constructor_impl(12), Dp.constructor_impl(10));
            androidx.compose.ui.layout.MeasurePolicy rowPolicy = q13.a(qi.g, Alignment.Companion.getCenterVertically(), $composer, 54);
            int rowCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash($composer, 0);
            CompositionLocalMap rowCompositionLocalMap = $composer.getCurrentCompositionLocalMap();
            Modifier materializedRowModifier = ComposedModifierKt.materializeModifier($composer, rowModifier);
            ComposeUiNode.Companion rowCompanion = ComposeUiNode.Companion;
            kotlin.jvm.functions.Function0 rowConstructor = rowCompanion.getConstructor();
            if ($composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(rowConstructor);
            } else {
                $composer.useNode();
            }
            Composer rowComposer = Updater.constructor_impl($composer);
            n41 rowKeyHashSetter = ComposeNodeUpdater.updateNodeWithLocals(rowCompanion, rowComposer, rowPolicy, rowComposer, rowCompositionLocalMap);
            if (rowComposer.getInserting() || !Intrinsics.areEqual(rowComposer.rememberedValue(), rowCompositeKeyHash)) {
                CompositeKeyHashes.update(rowCompositeKeyHash, rowComposer, rowCompositeKeyHash, rowKeyHashSetter);
            }
            Updater.set_impl_2(rowComposer, materializedRowModifier, rowCompanion.getSetModifier());
            TextComposables.Text(mapSource.label, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, $composer, 0, 0, 131070);
            // This replace group wraps the optional check so that its presence can change between
            // recompositions without shifting the slots that follow.
            $composer.startReplaceGroup(1589189136);
            // 当前选中的图层显示勾选图标
            if (this.$selectedLayer == mapSource) {
                jd1.b(androidx.compose.material.icons.filled.CheckKt.getCheck(androidx.compose.material.icons.Icons.Filled.INSTANCE), null, null, 0L, $composer, 48, 12);
            }
            $composer.endReplaceGroup();
            // Closes the row node started in this iteration; the column node stays open until
            // after the last spacer.
            $composer.endNode();
        }
        $composer.endReplaceGroup();
        androidx.compose.foundation.layout.SpacerKt.Spacer(androidx.compose.foundation.layout.c.f(Modifier.Companion, Dp.constructor_impl(12)), $composer, 6);
        $composer.endNode();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

}
