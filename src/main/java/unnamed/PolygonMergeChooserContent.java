/*
 * Composes the body of a polygon-merge dialog: a column holding a prompt, which asks which
 * polygon's attributes to keep after the merge, an 8 dp spacer and one clickable row per id in
 * previousIds. Each row shows a radio button, an 8 dp spacer and the text that labelProvider
 * returns for that id. The radio is selected only when the id equals selectedId. The row click and
 * the radio click are both LongArgThunk instances built from onItemClick and the id. Each is
 * remembered in its own replace group, so it is rebuilt only when the callback or the id changes.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import unnamed.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function0;
import unnamed.Dp;

import java.util.Iterator;
import java.util.List;

public final class PolygonMergeChooserContent implements n41 {
    public final Function1<Object, Object> $labelProvider;
    /**
     * A null value leaves every radio button unselected.
     */
    public final Long $selectedId;
    public final Function1<Object, Object> $onItemClick;
    /**
     * List order sets row order; an empty list leaves only the prompt and the spacer.
     */
    public final List<Long> $previousIds;

    public PolygonMergeChooserContent(List<Long> previousIds, Function1<Object, Object> labelProvider, Function1<Object, Object> onItemClick, Long selectedId) {
        this.$previousIds = previousIds;
        this.$labelProvider = labelProvider;
        this.$onItemClick = onItemClick;
        this.$selectedId = selectedId;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // The body is skipped only when the low two flag bits equal 2 and the composer permits
        // skipping.
        if ((i & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(251766345, i, -1, "com.caldatia.ls_map_android.ui.map.components.PolygonMergeChooseDialog.<anonymous> (MultiSelectUi.kt:148)");
            }
            Modifier.Companion companion = Modifier.Companion;
            Arrangement.Vertical arrangementEdge = Arrangement.INSTANCE.getTop();
            Alignment.Companion companion2 = Alignment.Companion;
            // The column stacks its children from the top and aligns them at the start edge.
            MeasurePolicy measurePolicyColumnMeasurePolicy = ColumnLayoutFactory.columnPolicy(arrangementEdge, companion2.getStart(), composer, 0);
            int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier modifierMaterializeModifier = ComposedModifierKt.materializeModifier(composer, companion);
            ComposeUiNode.Companion companion3 = ComposeUiNode.Companion;
            Function0 constructor = companion3.getConstructor();
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Composer composerConstructor_impl = Updater.constructor_impl(composer);
            ComposableFunction2 function2SetColumnContent = ComposeNodeUpdater.setColumnPolicy(companion3, composerConstructor_impl, measurePolicyColumnMeasurePolicy, composerConstructor_impl, currentCompositionLocalMap);
            // The key hash is written only on insertion or when it differs from the stored value.
            if (composerConstructor_impl.getInserting() || !Intrinsics.areEqual(composerConstructor_impl.rememberedValue(), Integer.valueOf(currentCompositeKeyHash))) {
                MiscUtils.updateAndApply(currentCompositeKeyHash, composerConstructor_impl, currentCompositeKeyHash, function2SetColumnContent);
            }
            Updater.set_impl_2(composerConstructor_impl, modifierMaterializeModifier, companion3.getSetModifier());
            TextComposables.Text("请选择合并后保留哪个面的属性", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
            MapTileUtils.spacer(androidx.compose.foundation.layout.c.f(companion, Dp.constructor_impl(8)), composer, 6);
            // The loop runs inside one replace group, so a different number of ids replaces the
            // group's content without misaligning slots composed after it.
            composer.startReplaceGroup(1842862511);
            Iterator<Long> it = this.$previousIds.iterator();
            while (it.hasNext()) {
                // Each element is unboxed through Number, so a null entry in the list throws at
                // this point.
                long jLongValue = ((Number) it.next()).longValue();
                final Long lValueOf = Long.valueOf(jLongValue);
                // The label is fetched again on every recomposition, and labelProvider must return
                // a String for this cast to succeed.
                String strInvoke = (String) this.$labelProvider.invoke(lValueOf);
                Modifier modifierThen = companion.then(androidx.compose.foundation.layout.c.a);
                // Wrapping the remember in its own group gives each row's cached click thunk a
                // stable slot position.
                composer.startReplaceGroup(1570990678);
                Function1<Object, Object> function1 = this.$onItemClick;
                // changed(long) compares the primitive id; non-short-circuit `|` makes both checks
                // run every time.
                boolean zChanged = composer.changed(function1) | composer.changed(jLongValue);
                Object objRememberedValue = composer.rememberedValue();
                if (zChanged || objRememberedValue == Composer.Companion.getEmpty()) {
                    // The row-click thunk is built with tag 0, while the radio's thunk below uses
                    // tag 1.
                    objRememberedValue = new LongArgThunk(function1, jLongValue, 0);
                    composer.updateRememberedValue(objRememberedValue);
                }
                composer.endReplaceGroup();
                // The remembered thunk is cast to ActionHandler here, so LongArgThunk instances
                // must implement it.
                Modifier modifierL = androidx.compose.foundation.layout.a.l(androidx.compose.foundation.c.c(7, (ActionHandler) objRememberedValue, modifierThen, null, false), 0.0f, Dp.constructor_impl(6), 1);
                Alignment.Vertical centerVertically = companion2.getCenterVertically();
                // Row children are laid out from the start and centred vertically.
                MeasurePolicy rowMeasurePolicy = RowLayout.measurePolicy(Arrangement.INSTANCE.getStart(), centerVertically, composer, 48);
                int currentCompositeKeyHash2 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                CompositionLocalMap currentCompositionLocalMap2 = composer.getCurrentCompositionLocalMap();
                Modifier modifierMaterializeModifier2 = ComposedModifierKt.materializeModifier(composer, modifierL);
                Function0 constructor2 = companion3.getConstructor();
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
                ComposableFunction2 function2SetRowContent = ComposeNodeUpdater.setRowPolicy(companion3, composerConstructor_impl2, rowMeasurePolicy, composerConstructor_impl2, currentCompositionLocalMap2);
                if (composerConstructor_impl2.getInserting() || !Intrinsics.areEqual(composerConstructor_impl2.rememberedValue(), Integer.valueOf(currentCompositeKeyHash2))) {
                    MiscUtils.updateAndApply(currentCompositeKeyHash2, composerConstructor_impl2, currentCompositeKeyHash2, function2SetRowContent);
                }
                Updater.set_impl_2(composerConstructor_impl2, modifierMaterializeModifier2, companion3.getSetModifier());
                Long l = this.$selectedId;
                // Example: with selectedId 42, only the row whose id is 42 gets a selected radio.
                boolean z = l != null && l.longValue() == jLongValue;
                composer.startReplaceGroup(-1292156171);
                Function1<Object, Object> function12 = this.$onItemClick;
                boolean zChanged2 = composer.changed(function12) | composer.changed(jLongValue);
                Object objRememberedValue2 = composer.rememberedValue();
                if (zChanged2 || objRememberedValue2 == Composer.Companion.getEmpty()) {
                    objRememberedValue2 = new LongArgThunk(function12, jLongValue, 1);
                    composer.updateRememberedValue(objRememberedValue2);
                }
                composer.endReplaceGroup();
                // The radio receives its own remembered thunk, so clicking the radio and clicking
                // the row both go through onItemClick with the row's id.
                SelectionControls.radio(z, (ActionHandler) objRememberedValue2, null, false, null, composer, 0);
                MapTileUtils.spacer(androidx.compose.foundation.layout.c.r(companion, Dp.constructor_impl(8)), composer, 6);
                TextComposables.Text(strInvoke, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                // This closes the row node, so each loop iteration opens and closes exactly one
                // row.
                composer.endNode();
            }
            // The helper's boolean result decides whether the trace event begun above is ended.
            if (MiscUtils.endGroupAndCheckTrace(composer)) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
    }
}
