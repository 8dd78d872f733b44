/*
 * Supplies the item content for a lazily laid-out months list. For each index, it resolves the
 * item through lazyState and itemProvider, then emits a top-start box layout node whose modifier
 * comes from the item scope. Inside that node, it renders MonthContent with the captured callback,
 * month millis, date, formatter, database provider and colors. Compose passes the item scope, the
 * index, the Composer and the changed flags, and those flags decide whether the whole body may be
 * skipped.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import kotlin.jvm.internal.Lambda;
import unnamed.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

public final class LazyMonthsListContent extends Lambda<Object> implements Function4 {
    public final MapStyleState lazyState;
    public final ItemProvider itemProvider;
    public final Function1 callback;
    public final MonthsStateHolder monthsState;
    public final Long dateMillis;
    public final DateFormatCache formatter;
    public final DatabaseProvider databaseProvider;
    public final ColorPalette3 colors;

    public LazyMonthsListContent(
            MapStyleState mapStyleState,
            ItemProvider itemProvider,
            Function1 function1,
            MonthsStateHolder monthsStateHolder,
            Long l,
            DateFormatCache dateFormatCache,
            DatabaseProvider databaseProvider,
            ColorPalette3 colorPalette3) {
        super(4);
        this.lazyState = mapStyleState;
        this.itemProvider = itemProvider;
        this.callback = function1;
        this.monthsState = monthsStateHolder;
        this.dateMillis = l;
        this.formatter = dateFormatCache;
        this.databaseProvider = databaseProvider;
        this.colors = colorPalette3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        androidx.compose.foundation.lazy.a itemScope = (androidx.compose.foundation.lazy.a) obj;
        int index = ((Number) obj2).intValue();
        Composer composer = (Composer) obj3;
        int changed = ((Number) obj4).intValue();
        int dirty;
        // Bits in mask 6 describe the item scope. If the caller left them 0, the composer is asked
        // whether the scope changed, and either 4 (changed) or 2 (same) is ORed in.
        if ((changed & 6) == 0) {
            dirty = (composer.changed(itemScope) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Applies the same scheme for the index in mask 0x30: 32 means changed and 16 means same.
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(index) ? 32 : 16;
        }
        // Skipping requires the masked bits to equal exactly 146: bits 2, 16 and 128 set and bit 1
        // clear. The composer must also report that it is skipping.
        if ((dirty & 0x93) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Trace start and trace end sit under the same isTraceInProgress check, so they stay
            // paired.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1137566309, dirty, -1, "androidx.compose.material3.HorizontalMonthsList.<anonymous>.<anonymous>.<anonymous>.<anonymous> (DatePicker.kt:1658)");
            }
            // The item is resolved before the node is emitted, so MonthContent receives the
            // resolved provider.
            ItemProvider resolveItem = this.lazyState.resolveItem(this.itemProvider, index);
            Modifier modifier = androidx.compose.foundation.lazy.a.a(itemScope, Modifier.Companion);
            MeasurePolicy measurePolicy = BoxMeasurePolicy.getPolicy(Alignment.Companion.getTopStart(), false);
            int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier materializeModifier = ComposedModifierKt.materializeModifier(composer, modifier);
            ComposeUiNode.Companion companion = ComposeUiNode.Companion;
            ActionHandler constructor = companion.getConstructor();
            // invalidApplier is called when no applier is attached, before any node is started.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            // While inserting, a new node is created with the ComposeUiNode constructor; otherwise
            // the existing node at this position is reused.
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Composer nodeComposer = Updater.constructor_impl(composer);
            Function2 setCompositeKeyHash = StringFormatter.setNodeDefaults(companion, nodeComposer, measurePolicy, nodeComposer, currentCompositionLocalMap);
            // The key hash is written only when inserting or when the remembered value differs,
            // which avoids a write on every recomposition.
            if (nodeComposer.getInserting() || !Intrinsics.areEqual(nodeComposer.rememberedValue(), currentCompositeKeyHash)) {
                ComposeNodeHelper.updateKeyHash(currentCompositeKeyHash, nodeComposer, currentCompositeKeyHash, setCompositeKeyHash);
            }
            Updater.set_impl_2(nodeComposer, materializeModifier, companion.getSetModifier());
            long millis = this.monthsState.millis;
            // Renders through composer while the node is open, so the month content is placed
            // inside this box.
            MonthContent.render(resolveItem, this.callback, millis, this.dateMillis, this.formatter, this.databaseProvider, this.colors, composer, 221184);
            // Closes the node opened by startReusableNode; every start must be matched here.
            composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
