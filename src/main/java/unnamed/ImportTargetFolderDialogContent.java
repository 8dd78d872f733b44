/*
 * Draws folder-choice content in a full-width column: an optional title, and then either an
 * empty-state message or a prompt followed by a scrollable column of selectable rows. That column
 * holds an optional root row and one row per entry in $folders. Each row is labelled with the
 * folder's full path, built by following parent ids through $foldersById. All rows read the shared
 * $selectedFolderId state to decide which is marked selected, and each gets a remembered click
 * callback built from that state, so a click changes the state and the rows recompose. Compose
 * groups and layout nodes are opened and closed in a strict nested order that any edit must keep.
 */
package unnamed;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.internal.Intrinsics;
import unnamed.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.TextStyle;
import unnamed.Dp;

import com.caldatia.ls_map_android.data.model.GeoData;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ImportTargetFolderDialogContent implements ComposableFunction2 {
    /**
     * Shown only when it is non-null and not blank.
     */
    public final String $title;
    public final List $folders;
    /**
     * Used only when $folders is empty. If it is null, an empty list still takes the list branch
     * and shows the prompt and, if enabled, the root row.
     */
    public final String $emptyMessage;
    public final boolean $showRoot;
    public final String $rootLabel;
    /**
     * Holds the chosen id as a Long, or null when nothing is chosen; null leaves every row
     * unselected.
     */
    public final MutableState $selectedFolderId;
    /**
     * Lookup used to walk from a folder up through its parents; a folder missing from it ends that
     * path early.
     */
    public final Map $foldersById;

    public ImportTargetFolderDialogContent(String str, List list, String str2, boolean z, String str3, MutableState state, Map map) {
        this.$title = str;
        this.$folders = list;
        this.$emptyMessage = str2;
        this.$showRoot = z;
        this.$rootLabel = str3;
        this.$selectedFolderId = state;
        this.$foldersById = map;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(826723357, intValue, -1, "com.caldatia.ls_map_android.ui.geodata.ImportTargetFolderDialog.<anonymous> (ImportTargetFolderDialog.kt:61)");
            }
            Modifier.Companion modifierCompanion = Modifier.Companion;
            FillElement fillMaxWidth = androidx.compose.foundation.layout.c.a;
            Modifier modifierA = modifierCompanion.then(fillMaxWidth);
            VerticalArrangement arrangement = Arrangements.top;
            Alignment.Companion companion = Alignment.Companion;
            // The outer column stacks its children from the top and aligns them to the start edge.
            ColumnMeasurePolicy verticalArrangement = ColumnLayoutFactory.columnMeasurePolicy(arrangement, companion.getStart(), composer, 0);
            int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier modifierMaterializeModifier = ComposedModifierKt.materializeModifier(composer, modifierA);
            ComposeUiNode.Companion companion2 = ComposeUiNode.Companion;
            NodeFactory factory = companion2.getConstructor();
            // Composition stops through invalidApplier when there is no applier, before any node
            // is touched.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            // A new layout node is created on first composition and reused on later passes, so the
            // tree keeps its identity across recompositions.
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Composer composerM664constructorimpl = Updater.constructor_impl(composer);
            ComposableFunction2 setup = NodeSetters.setColumnPolicy(companion2, composerM664constructorimpl, verticalArrangement, composerM664constructorimpl, currentCompositionLocalMap);
            // The composite key hash is written only on insert or when it differs from the
            // remembered value, which avoids a write on every recomposition.
            if (composerM664constructorimpl.getInserting() || !Intrinsics.areEqual(composerM664constructorimpl.rememberedValue(), currentCompositeKeyHash)) {
                ComposeGroups.setCompositeKeyHash(currentCompositeKeyHash, composerM664constructorimpl, currentCompositeKeyHash, setup);
            }
            // The endReplaceGroup after the title block pairs with a group opened by this call, so
            // the two must stay together.
            ComposeGroups.setModifierAndStartGroup(companion2, composerM664constructorimpl, modifierMaterializeModifier, composer, 1579028315);
            String str = this.$title;
            // The title uses the theme's bodySmall style in onSurfaceVariant color, followed by 8
            // units of vertical space. The local str is reused below for the empty message.
            if (str != null && !StringChecks.isBlank(str)) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-942794935, 0, -1, "androidx.compose.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:91)");
                }
                Typography titleTypography = (Typography) composer.consume(LocalTypography.local);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                TextStyle titleStyle = titleTypography.bodySmall;
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-561618718, 0, -1, "androidx.compose.material3.MaterialTheme.<get-colorScheme> (MaterialTheme.kt:83)");
                }
                ColorScheme titleColors = (ColorScheme) composer.consume(ColorSchemeLocal.local);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                TextComposables.text(str, null, titleColors.onSurfaceVariant, 0L, null, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 0, 0, 65530);
                ComposeGroups.addVerticalSpace(8, modifierCompanion, composer, 6);
            }
            composer.endReplaceGroup();
            // The empty message is shown only when the list is empty and a message exists; any
            // other case falls through to the list.
            if (this.$folders.isEmpty() && (str = this.$emptyMessage) != null) {
                // Each branch has its own group key, so Compose treats switching between the empty
                // message and the list as replacing content.
                composer.startReplaceGroup(1705652260);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-942794935, 0, -1, "androidx.compose.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:91)");
                }
                Typography emptyTypography = (Typography) composer.consume(LocalTypography.local);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                TextStyle emptyStyle = emptyTypography.bodyMedium;
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-561618718, 0, -1, "androidx.compose.material3.MaterialTheme.<get-colorScheme> (MaterialTheme.kt:83)");
                }
                ColorScheme emptyColors = (ColorScheme) composer.consume(ColorSchemeLocal.local);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                TextComposables.text(str, null, emptyColors.onSurfaceVariant, 0L, null, 0L, null, 0L, 0, false, 0, 0, emptyStyle, composer, 0, 0, 65530);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1705942513);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-942794935, 0, -1, "androidx.compose.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:91)");
                }
                Typography listTypography = (Typography) composer.consume(LocalTypography.local);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                TextStyle listStyle = listTypography.bodyMedium;
                // A fixed prompt in bodyMedium with the default color sits above the list.
                TextComposables.text("选择目标文件夹：", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, listStyle, composer, 6, 0, 65534);
                float fConstructor_impl2 = Dp.constructor_impl(8);
                Modifier modifier = modifierCompanion;
                ComparatorUtils.spacer(androidx.compose.foundation.layout.c.f(modifier, fConstructor_impl2), composer, 6);
                // The list column starts from fillMaxWidth with a 360 dp argument, and
                // verticalScroll is applied with a state from rememberScrollState, so long lists
                // scroll inside the dialog.
                Modifier modifierH = androidx.compose.foundation.layout.c.h(modifier.then(fillMaxWidth), 0.0f, Dp.constructor_impl(360), 1);
                Modifier modifierG0 = ComparatorUtils.verticalScroll(modifierH, ComparatorUtils.rememberScrollState(composer));
                ColumnMeasurePolicy verticalArrangement2 = ColumnLayoutFactory.columnMeasurePolicy(arrangement, companion.getStart(), composer, 0);
                int currentCompositeKeyHash2 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                CompositionLocalMap currentCompositionLocalMap2 = composer.getCurrentCompositionLocalMap();
                Modifier modifierMaterializeModifier2 = ComposedModifierKt.materializeModifier(composer, modifierG0);
                NodeFactory factory2 = companion2.getConstructor();
                if (composer.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                }
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(factory2);
                } else {
                    composer.useNode();
                }
                Composer composerM664constructorimpl2 = Updater.constructor_impl(composer);
                ComposableFunction2 setup2 = NodeSetters.setColumnPolicy(companion2, composerM664constructorimpl2, verticalArrangement2, composerM664constructorimpl2, currentCompositionLocalMap2);
                if (composerM664constructorimpl2.getInserting() || !Intrinsics.areEqual(composerM664constructorimpl2.rememberedValue(), currentCompositeKeyHash2)) {
                    ComposeGroups.setCompositeKeyHash(currentCompositeKeyHash2, composerM664constructorimpl2, currentCompositeKeyHash2, setup2);
                }
                // This group is closed by the endReplaceGroup just after the root-row block.
                ComposeGroups.setModifierAndStartGroup(companion2, composerM664constructorimpl2, modifierMaterializeModifier2, composer, -1589237521);
                MutableState state = this.$selectedFolderId;
                if (this.$showRoot) {
                    Long rootSelection = (Long) state.getValue();
                    // -1 marks the root as the selected target
                    boolean z2 = rootSelection != null && rootSelection.longValue() == -1L;
                    // The root click callback is created once and rebuilt only when the state
                    // object changes, so the row receives the same instance on each recomposition.
                    composer.startReplaceGroup(-1589229983);
                    boolean changed = composer.changed(state);
                    Object object3 = composer.rememberedValue();
                    if (changed || object3 == Composer.Companion.getEmpty()) {
                        object3 = new CenterCallback(state, 14);
                        composer.updateRememberedValue(object3);
                    }
                    NodeFactory rootClick = (NodeFactory) object3;
                    composer.endReplaceGroup();
                    ImportTargetFolderUi.folderTargetRow(this.$rootLabel, z2, rootClick, composer, 0);
                }
                composer.endReplaceGroup();
                composer.startReplaceGroup(-1589225376);
                // Each folder gets a path label, a selected flag and its own remembered click
                // callback.
                for (GeoData geoData : (Iterable<GeoData>) this.$folders) {
                    long folderId = geoData.getId();
                    Map foldersById = this.$foldersById;
                    // The map is checked for null once per folder, so a null map fails on the
                    // first row.
                    Intrinsics.checkNotNullParameter(foldersById, "foldersById");
                    ArrayList names = new ArrayList<>();
                    // The visited set ends the walk on a cycle. Example: if A's parent is B and
                    // B's parent is A, the walk collects A and B, then add(A) returns false and
                    // the loop stops.
                    Set visited = new LinkedHashSet<>();
                    GeoData current;
                    // Walk up the parent chain, stopping at a missing folder or a cycle
                    for (Long id = folderId; id != null && visited.add(id); id = current.getParentId()) {
                        current = (GeoData) foldersById.get(id);
                        if (current == null) {
                            break;
                        }
                        names.add(current.getName());
                    }
                    // Names are collected leaf first, so they are reversed before joining.
                    // Example: leaf "2024", parent "Sites", root "Data" gives "Data / Sites /
                    // 2024".
                    String strS0 = ListUtils2.joinToString(new ReversedListView(names), " / ", null, null, null, 62);
                    Long selectedId = (Long) state.getValue();
                    long currentId = geoData.getId();
                    // A row is selected only when the state holds exactly this folder's id.
                    boolean z3 = selectedId != null && selectedId.longValue() == currentId;
                    composer.startReplaceGroup(1653162107);
                    // The callback is rebuilt when either the state or this folder object changes,
                    // which keeps each row's callback tied to its own folder.
                    boolean zChanged = composer.changed(state) | composer.changed(geoData);
                    Object object4 = composer.rememberedValue();
                    if (zChanged || object4 == Composer.Companion.getEmpty()) {
                        object4 = new ActionAdapter(16, geoData, state);
                        composer.updateRememberedValue(object4);
                    }
                    NodeFactory folderClick = (NodeFactory) object4;
                    composer.endReplaceGroup();
                    ImportTargetFolderUi.folderTargetRow(strS0, z3, folderClick, composer, 0);
                }
                // These close, in order, the per-folder group, the scrollable column node and the
                // list-branch group.
                composer.endReplaceGroup();
                composer.endNode();
                composer.endReplaceGroup();
            }
            // Closes the outer column node that was opened before the title.
            composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
