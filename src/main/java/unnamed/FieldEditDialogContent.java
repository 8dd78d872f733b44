/*
 * Composable body of a dialog that edits a list of tags. It lays out a column holding one row per
 * tag, each with the tag's text and a button whose action is a TagListAction built from the list
 * and that tag. Below the rows are a text field bound to the text state, an 8 dp spacer, and a
 * button whose TagListAction gets the list and the text state. Actions and the text setter are
 * cached in the composer's remembered slots, so recompositions reuse them instead of creating new
 * objects.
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
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ComposeUiNode;
import unnamed.Dp;

public final class FieldEditDialogContent implements ComposableFunction2 {
    public final MutableState<String> $text;
    /**
     * Iterating this snapshot list during composition records a read, so any change to the list
     * recomposes this body.
     */
    public final SnapshotStateList<String> $tags;

    public FieldEditDialogContent(SnapshotStateList<String> tags, MutableState<String> text) {
        this.$tags = tags;
        this.$text = text;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int flags = ((Number) obj2).intValue();
        // The body runs unless the low two bits of flags equal 2 and the composer may skip. In
        // that case skipToGroupEnd keeps the previous output.
        if ((flags & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-842838535, flags, -1, "com.caldatia.ls_map_android.ui.mark.FieldEditDialog.<anonymous> (TemplateScreens.kt:811)");
            }
            SnapshotStateList<String> tags = this.$tags;
            MutableState<String> text = this.$text;
            final Modifier.Companion companion = Modifier.Companion;
            ColumnPolicy columnPolicy = ColumnLayoutFactory.measurePolicy(SpaceDistribution.START, Alignment.Companion.getStart(), composer, 0);
            int keyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier columnModifier = ComposedModifierKt.materializeModifier(composer, companion);
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
            NodeFactory constructor = nodeCompanion.getConstructor();
            // A missing applier means no node tree to emit into, so invalidApplier is called
            // before any node is started.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            // On first composition the column node is created; on later passes the existing node
            // is reused.
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Composer columnUpdater = Updater.constructor_impl(composer);
            ComposableFunction2 setKeyHash = ComposeNodeUpdater.updateColumnNode(nodeCompanion, columnUpdater, columnPolicy, columnUpdater, localMap);
            // The composite key hash is rewritten only when the node is new or the stored hash
            // differs. This avoids redundant updates.
            if (columnUpdater.getInserting() || !Intrinsics.areEqual(columnUpdater.rememberedValue(), Integer.valueOf(keyHash))) {
                MiscUtils.updateCompositeKeyHash(keyHash, columnUpdater, keyHash, setKeyHash);
            }
            MiscUtils.applyModifierAndStartGroup(nodeCompanion, columnUpdater, columnModifier, composer, 1556932436);
            // One row per tag, in list order. A list with no tags still shows the field and the
            // second button.
            for (String tag : tags) {
                Modifier rowModifier = companion.then(androidx.compose.foundation.layout.c.a);
                Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
                RowPolicy rowPolicy = RowLayout.measurePolicy(SpaceDistribution.CENTER, centerVertically, composer, 48);
                int rowKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                CompositionLocalMap rowLocalMap = composer.getCurrentCompositionLocalMap();
                Modifier materializedRowModifier = ComposedModifierKt.materializeModifier(composer, rowModifier);
                ComposeUiNode.Companion rowNodeCompanion = ComposeUiNode.Companion;
                NodeFactory rowConstructor = rowNodeCompanion.getConstructor();
                if (composer.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                }
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(rowConstructor);
                } else {
                    composer.useNode();
                }
                Composer rowUpdater = Updater.constructor_impl(composer);
                ComposableFunction2 setRowKeyHash = ComposeNodeUpdater.updateRowNode(rowNodeCompanion, rowUpdater, rowPolicy, rowUpdater, rowLocalMap);
                if (rowUpdater.getInserting() || !Intrinsics.areEqual(rowUpdater.rememberedValue(), Integer.valueOf(rowKeyHash))) {
                    MiscUtils.updateCompositeKeyHash(rowKeyHash, rowUpdater, rowKeyHash, setRowKeyHash);
                }
                Updater.set_impl_2(rowUpdater, materializedRowModifier, rowNodeCompanion.getSetModifier());
                // Weight 1 makes the text take the row's leftover width, so the button sits after
                // it.
                TextComposables.text(tag, WeightScope.weight(RowScopeSingleton.INSTANCE, companion, 1.0f), 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131068);
                composer.startReplaceGroup(-1529937180);
                boolean tagChanged = composer.changed(tag);
                Object removeAction = composer.rememberedValue();
                // The action is rebuilt whenever this row's tag changes, so each cached action
                // refers to the tag it is shown next to.
                if (tagChanged || removeAction == Composer.Companion.getEmpty()) {
                    removeAction = new TagListAction(0, tags, tag);
                    composer.updateRememberedValue(removeAction);
                }
                NodeFactory onRemove = (NodeFactory) removeAction;
                composer.endReplaceGroup();
                BottomSheetHost.button(onRemove, null, false, null, ComposableLambdaHolder.cachedComposable27, composer, 196608, 30);
                // Ends the row node started by startReusableNode for this tag. Starts and ends
                // must stay paired.
                composer.endNode();
            }
            composer.endReplaceGroup();
            String currentText = (String) text.getValue();
            composer.startReplaceGroup(1556953595);
            Object textSetter = composer.rememberedValue();
            // Cached with no key, so the first setter instance is reused on every recomposition.
            if (textSetter == Composer.Companion.getEmpty()) {
                textSetter = new StateSetterLambda(text, 2);
                composer.updateRememberedValue(textSetter);
            }
            UnaryFunction onValueChange = (UnaryFunction) textSetter;
            composer.endReplaceGroup();
            // The field shows the state's current string, and edits go through the cached setter.
            BasicTextInput.field(currentText, onValueChange, companion.then(androidx.compose.foundation.layout.c.a), false, null, null, ComposableLambdaHolder.cachedComposable28, null, null, null, null, false, 0, 0, null, null, composer, 12583344, 0, 0, 8388472);
            ComparatorUtils.spacer(androidx.compose.foundation.layout.c.f(companion, Dp.constructor_impl(8)), composer, 6);
            composer.startReplaceGroup(1556962193);
            Object addAction = composer.rememberedValue();
            // Cached once. It is given the text state object itself, not the current string.
            if (addAction == Composer.Companion.getEmpty()) {
                addAction = new TagListAction(1, tags, text);
                composer.updateRememberedValue(addAction);
            }
            composer.endReplaceGroup();
            ComposableTextButton.button((NodeFactory) addAction, null, false, null, null, null, null, ComposableLambdaHolder.cachedComposable29, composer, 805306374, 510);
            // Ends the column node started before the tag loop.
            composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
