/*
 * Renders the block of templates marked as common, reading the template list from a state holder.
 * The list is first filtered to common entries and mapped to (name, id) pairs, and only then is
 * any layout emitted. The layout is a column holding a header row (a title and an icon button) and
 * then either an empty-state message or rows of two equal-width template buttons. Each button's
 * click handler is remembered and rebuilt only when the action callback, the stored x and y, or
 * that template's id changes. Nodes are opened with startReusableNode and closed with endNode in
 * strict nesting order: the column, then the header row, then one row per chunk.
 */
package unnamed;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.State;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import unnamed.Updater;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.TextStyle;
import unnamed.Dp;

import com.caldatia.ls_map_android.data.model.MarkTemplateWithFields;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Holds the inputs captured for one composition of the block. The x and y coordinates are not used
 * in layout; they are handed, with each template id, to the click handler built for that
 * template's button.
 */
public final class CommonTemplateListContent implements ComposableFunction2 {
    public final double x;
    public final double y;
    public final State templatesState;
    public final SingleArgFunction onTemplateAction;

    public CommonTemplateListContent(State templatesState, SingleArgFunction onTemplateAction, double x, double y) {
        this.templatesState = templatesState;
        this.onTemplateAction = onTemplateAction;
        this.x = x;
        this.y = y;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // Skips the whole body when the changed flags' low two bits equal 2 (nothing changed) and
        // the composer allows skipping; the nodes from the last composition are kept as they are.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-495220334, intValue, -1, "com.caldatia.ls_map_android.ui.map.MapToolsScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (MapToolsScreen.kt:258)");
            }
            // Reading the state value here ties this scope to the state, so a new template list
            // causes recomposition. The cast assumes a List whose elements are
            // MarkTemplateWithFields; any other element type fails with ClassCastException in the
            // loop.
            Iterable iterable = (List) this.templatesState.getValue();
            ArrayList arrayList = new ArrayList();
            for (Object obj3 : iterable) {
                MarkTemplateWithFields markTemplateWithFields = (MarkTemplateWithFields) obj3;
                if (markTemplateWithFields.getTemplate().isCommon()) {
                    arrayList.add(obj3);
                }
            }
            // The second pass turns each kept template into a pair of (name, id). The name becomes
            // the button label and the id is what the click handler receives. An empty filtered
            // list gives an empty pair list, which selects the empty-state branch further down.
            ArrayList arrayList2 = new ArrayList(CollectionHelpers.collectionSizeOrDefault(arrayList, 10));
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                MarkTemplateWithFields markTemplateWithFields2 = (MarkTemplateWithFields) it.next();
                arrayList2.add(new ValuePair(markTemplateWithFields2.getTemplate().getName(), markTemplateWithFields2.getTemplate().getId()));
            }
            Modifier modifier = Modifier.Companion;
            FillElement fillElement = androidx.compose.foundation.layout.c.a;
            // The outer column modifier starts from the fill element and is then given a 10 dp
            // value by the layout helper.
            Modifier j = androidx.compose.foundation.layout.a.j(modifier.then(fillElement), Dp.constructor_impl(10));
            VariantDelegate center = Arrangements.center;
            SpacedArrangement spacing = Arrangements.spacedBy(Dp.constructor_impl(4));
            Alignment.Companion companion = Alignment.Companion;
            // Column children are stacked 4 dp apart and aligned to the start edge.
            ColumnPolicy columnMeasurePolicy = ColumnLayoutFactory.column(spacing, companion.getStart(), composer, 6);
            int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier materializeModifier = ComposedModifierKt.materializeModifier(composer, j);
            ComposeUiNode.Companion uiNodeCompanion = ComposeUiNode.Companion;
            NoArgFunction constructor = uiNodeCompanion.getConstructor();
            // An applier must be present before a node can be emitted; invalidApplier is called
            // otherwise.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            // On first composition a new layout node is created from the constructor; on
            // recomposition the node already in this slot is reused.
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Composer constructor_impl = Updater.constructor_impl(composer);
            ComposableFunction2 columnUpdater = ComposeNodeUpdater.columnUpdater(uiNodeCompanion, constructor_impl, columnMeasurePolicy, constructor_impl, currentCompositionLocalMap);
            // The composite key hash is written only on insert, or when the remembered hash
            // differs from the current one, which avoids redundant node updates.
            if (constructor_impl.getInserting() || !Intrinsics.areEqual(constructor_impl.rememberedValue(), currentCompositeKeyHash)) {
                MiscUtils.updateAndApply(currentCompositeKeyHash, constructor_impl, currentCompositeKeyHash, columnUpdater);
            }
            Updater.set_impl_2(constructor_impl, materializeModifier, uiNodeCompanion.getSetModifier());
            Modifier then = modifier.then(fillElement);
            // The header row pushes the title and the icon button to opposite ends and centers
            // them vertically.
            RowPolicy rowMeasurePolicy = RowLayout.row(Arrangements.spaceBetween, companion.getCenterVertically(), composer, 54);
            int currentCompositeKeyHash2 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap currentCompositionLocalMap2 = composer.getCurrentCompositionLocalMap();
            Modifier materializeModifier2 = ComposedModifierKt.materializeModifier(composer, then);
            NoArgFunction constructor2 = uiNodeCompanion.getConstructor();
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor2);
            } else {
                composer.useNode();
            }
            Composer constructor_impl2 = Updater.constructor_impl(composer);
            ComposableFunction2 rowUpdater = ComposeNodeUpdater.rowUpdater(uiNodeCompanion, constructor_impl2, rowMeasurePolicy, constructor_impl2, currentCompositionLocalMap2);
            if (constructor_impl2.getInserting() || !Intrinsics.areEqual(constructor_impl2.rememberedValue(), currentCompositeKeyHash2)) {
                MiscUtils.updateAndApply(currentCompositeKeyHash2, constructor_impl2, currentCompositeKeyHash2, rowUpdater);
            }
            Updater.set_impl_2(constructor_impl2, materializeModifier2, uiNodeCompanion.getSetModifier());
            TextComposables.Text("自定义常用模板", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, MapEditUtils.getTypography(composer).titleStyle, composer, 6, 0, 65534);
            // Wraps the remembered callback in its own replace group so its remember slot stays at
            // a fixed position.
            composer.startReplaceGroup(-954683293);
            SingleArgFunction onAction = this.onTemplateAction;
            boolean changed = composer.changed(onAction);
            Object rememberedValue = composer.rememberedValue();
            // A new CreateTemplateAction is built only on first composition or when
            // onTemplateAction reports changed. Otherwise the remembered instance is reused, so
            // the icon button receives the same lambda across recompositions.
            if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new CreateTemplateAction(onAction, 2);
                composer.updateRememberedValue(rememberedValue);
            }
            NoArgFunction onClick = (NoArgFunction) rememberedValue;
            composer.endReplaceGroup();
            ComposableTextButton.iconButton(onClick, androidx.compose.foundation.layout.a.l(modifier, 0.0F, Dp.constructor_impl(0), 1), false, null, null, null, ComposableLambdaConstants.iconButtonContent, composer, 805306416, 508);
            // Closes the header row; the outer column stays open until the final endNode.
            composer.endNode();
            // The two branches use different group keys, so switching between an empty and a
            // non-empty list replaces the group instead of mixing their slots.
            if (arrayList2.isEmpty()) {
                composer.startReplaceGroup(1640360565);
                TextStyle bodyStyle = MapEditUtils.getTypography(composer).bodyStyle;
                TextComposables.Text("暂无常用模板，请在模板列表中设置", null, MapEditUtils.getColorScheme(composer).onSurfaceVariant, 0L, null, 0L, null, 0L, 0, false, 0, 0, bodyStyle, composer, 6, 0, 65530);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1640721002);
                // Splits the pairs into lists of at most two. For example, five pairs give [p1,
                // p2], [p3, p4] and [p5], producing three rows.
                ArrayList chunks = ListUtils2.chunked(2, arrayList2);
                Iterator it2 = chunks.iterator();
                while (it2.hasNext()) {
                    List list = (List) it2.next();
                    Modifier f = Modifier.Companion.then(androidx.compose.foundation.layout.c.a);
                    VariantDelegate center2 = Arrangements.center;
                    // Each chunk row fills the width, spaces its children 6 dp apart and aligns
                    // them to the top.
                    RowPolicy rowMeasurePolicy2 = RowLayout.row(Arrangements.spacedBy(Dp.constructor_impl(6)), Alignment.Companion.getTop(), composer, 6);
                    int currentCompositeKeyHash3 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                    CompositionLocalMap currentCompositionLocalMap3 = composer.getCurrentCompositionLocalMap();
                    Modifier materializeModifier3 = ComposedModifierKt.materializeModifier(composer, f);
                    ComposeUiNode.Companion uiNodeCompanion2 = ComposeUiNode.Companion;
                    NoArgFunction constructor3 = uiNodeCompanion2.getConstructor();
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(constructor3);
                    } else {
                        composer.useNode();
                    }
                    Composer constructor_impl3 = Updater.constructor_impl(composer);
                    ComposableFunction2 rowUpdater2 = ComposeNodeUpdater.rowUpdater(uiNodeCompanion2, constructor_impl3, rowMeasurePolicy2, constructor_impl3, currentCompositionLocalMap3);
                    if (constructor_impl3.getInserting() || !Intrinsics.areEqual(constructor_impl3.rememberedValue(), currentCompositeKeyHash3)) {
                        MiscUtils.updateAndApply(currentCompositeKeyHash3, constructor_impl3, currentCompositeKeyHash3, rowUpdater2);
                    }
                    Updater.set_impl_2(constructor_impl3, materializeModifier3, uiNodeCompanion2.getSetModifier());
                    composer.startReplaceGroup(-1574402011);
                    Iterator it3 = list.iterator();
                    RowScopeImpl rowScope;
                    while (true) {
                        boolean hasNext = it3.hasNext();
                        rowScope = RowScopeImpl.INSTANCE;
                        if (!hasNext) {
                            break;
                        }
                        ValuePair pair = (ValuePair) it3.next();
                        String str = (String) pair.first;
                        String str2 = (String) pair.second;
                        composer.startReplaceGroup(955099234);
                        // The change checks are combined with a non-short-circuit bitwise OR so
                        // that all four composer.changed calls run on every pass. Each call reads
                        // and updates its own slot, and skipping one would shift the slots that
                        // follow it.
                        boolean changed2 = composer.changed(onAction);
                        double x = this.x;
                        boolean changed3 = changed2 | composer.changed(x);
                        double y = this.y;
                        boolean changed4 = changed3 | composer.changed(y) | composer.changed(str2);
                        Object rememberedValue2 = composer.rememberedValue();
                        if (changed4 || rememberedValue2 == Composer.Companion.getEmpty()) {
                            TemplateClickHandler clickHandler = new TemplateClickHandler(onAction, x, y, str2);
                            composer.updateRememberedValue(clickHandler);
                            rememberedValue2 = clickHandler;
                        }
                        NoArgFunction onTemplateClick = (NoArgFunction) rememberedValue2;
                        composer.endReplaceGroup();
                        // Weight 1 on each button makes two buttons split the row equally. The
                        // label lambda is remembered with the template name as its content.
                        ComposableTextButton.button(onTemplateClick, RowWeights.weight(rowScope, Modifier.Companion, 1.0F), false, null, null, null, null, ComposableLambdaKt.rememberComposableLambda(-2000233122, true, new TemplateLabelContent(str), composer, 54), composer, 805306368, 508);
                    }
                    composer.endReplaceGroup();
                    composer.startReplaceGroup(-1574362524);
                    // A chunk with one pair occurs only as the last row when the count is odd. A
                    // weighted LoadingIndicator then fills the second half, so the single button
                    // keeps half the width. For example, with five templates the third row holds
                    // one button and this filler.
                    if (list.size() == 1) {
                        ComparatorUtils.LoadingIndicator(RowWeights.weight(rowScope, Modifier.Companion, 1.0F), composer, 0);
                    }
                    composer.endReplaceGroup();
                    composer.endNode();
                }
                composer.endReplaceGroup();
            }
            // Closes the outer column opened at the top of the body.
            composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
