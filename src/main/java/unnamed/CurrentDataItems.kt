/*
 * Renders one row of a lazy list for the entry at a given index, and picks a folder header or a
 * feature row by the entry's runtime type. The object captures the entries, the search query, the
 * shared selection and expansion state, and a set of dialog flags, most of them paired with a
 * target state, and hands these to the click handlers it builds. A Section produces an outer row
 * holding an inner row (expand button, visibility button, name-and-summary column) and a box with
 * a menu button and a dropdown. A FeatureItem is passed to FeatureStyleSettings4 together with
 * seven handlers. Each handler is cached in the composition and rebuilt only when a captured value
 * reports a change, so the start and end calls for nodes and groups must stay strictly nested.
 */
package unnamed

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.caldatia.ls_map_android.data.model.GeoFeature
import com.caldatia.ls_map_android.data.model.isFeatureMapVisible
import com.caldatia.ls_map_android.ui.geodata.CurrentDataViewModel

/**
 * Works as the item content of a lazy list: the list calls invoke with its item scope, the row
 * index, the composer and the change flags. The state fields are shared by reference, so a dialog
 * flag or target written from any row is seen by every reader of that same state.
 * expandedFolderIds and selectedIds must hold Set values, or the casts in invoke throw.
 */
class CurrentDataItemContent(
    @JvmField val entries: List<BaseSection>,
    @JvmField val query: String,
    @JvmField val selectedIds: MutableState<*>,
    @JvmField val viewModel: CurrentDataViewModel,
    @JvmField val onFeatureOpen: (GeoFeature) -> Unit,
    @JvmField val context: Context,
    @JvmField val onFeatureSiblings: (Long) -> Unit,
    @JvmField val expandedFolderIds: MutableState<*>,
    @JvmField val menuState: State<*>,
    @JvmField val actionScope: ActionScope,
    @JvmField val folderDialog: MutableState<*>,
    @JvmField val folderDialogTarget: MutableState<*>,
    @JvmField val moveDialog: MutableState<*>,
    @JvmField val moveTarget: MutableState<*>,
    @JvmField val styleDialog: MutableState<*>,
    @JvmField val styleTarget: MutableState<*>,
    @JvmField val opacityDialog: MutableState<*>,
    @JvmField val opacityTarget: MutableState<*>,
    @JvmField val exportDialog: MutableState<*>,
    @JvmField val exportTarget: MutableState<*>,
    @JvmField val deleteDialog: MutableState<*>,
    @JvmField val deleteTarget: MutableState<*>,
    @JvmField val clearDialog: MutableState<*>,
    @JvmField val extractDialog: MutableState<*>,
    @JvmField val renameDialog: MutableState<*>,
    @JvmField val renameTarget: MutableState<*>,
    @JvmField val renameText: MutableState<*>,
    @JvmField val renameError: MutableState<*>
) : (LazyItemScope, Int, Composer, Int) -> Unit {

    /**
     * index must be a valid position in entries, or the list access below throws.
     */
    override operator fun invoke(
        scope: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int
    ) {
        // dirty starts from the caller's change flags and gains the index bits when the caller
        // left them unknown.
        var dirty = changed
        // Bits 0x30 are the index slot. When both bits are clear, composer.changed(index) decides:
        // it adds 32 when the index differs from the last composition and 16 when it matches.
        if ((dirty and 0x30) == 0) {
            dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }
        // Skipping needs the masked value to equal 144. Example: with changed = 0 and an unchanged
        // index, dirty becomes 16, and 16 and 0x91 is 16, not 144, so the body runs. Only a caller
        // that also sets 0x80 and clears bit 0, with the same index, lets a skipping composer jump
        // to the group end.
        if ((dirty and 0x91) == 144 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Tracing runs only while a system trace is recording, and the start here is paired
            // with the end emitted after the branches.
            if (isTraceInProgress()) {
                traceEventStart(-825545212, dirty, -1, "com.caldatia.ls_map_android.ui.geodata.CurrentDataScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (CurrentDataScreen.kt:957)")
            }
            // The entry's type selects one of three branches. Each branch sits in its own replace
            // group with a distinct key, so when the type at this index changes, the old branch's
            // nodes and remembered values are discarded instead of reused.
            val item: BaseSection = entries[index]
            val viewModel = this.viewModel
            if (item is Section) {
                composer.startReplaceGroup(1129928274)
                composer.startReplaceGroup(1006269210)
                // The menu-open flag is created once for this slot and survives recompositions.
                // Composer.Empty marks a slot that has not been filled yet.
                var rememberedMenuExpanded = composer.rememberedValue()
                if (rememberedMenuExpanded === Composer.Empty) {
                    rememberedMenuExpanded = mutableStateOf(false)
                    composer.updateRememberedValue(rememberedMenuExpanded)
                }
                @Suppress("UNCHECKED_CAST")
                val isMenuExpanded = rememberedMenuExpanded as MutableState<Boolean>
                composer.endReplaceGroup()
                val featureCount = item.count
                val groupId = item.id
                val features = item.features
                val expandedFolderIds = this.expandedFolderIds
                // While a search query is entered every folder is shown expanded
                val isGroupExpanded = !query.isBlank() || (expandedFolderIds.value as Set<*>).contains(groupId)
                // A non-negative id gets the subfolder-and-feature label and a negative id only
                // the feature count. For example, id 5 with 2 subfolders and count 7 gives
                // 包含2个子文件夹/7个要素, while id -1 with count 7 gives 包含7个要素.
                val groupLabel = if (groupId >= 0L) {
                    "包含" + item.subfolderCount + "个子文件夹/" + featureCount + "个要素"
                } else {
                    "包含" + featureCount + "个要素"
                }
                // Every element of features must be a GeoFeature or the cast throws. Visibility is
                // judged from each feature's extraJson by isFeatureMapVisible.
                val visibleCount = features.count { isFeatureMapVisible((it as GeoFeature).extraJson) }
                // 0 = no feature visible, 1 = some visible, 2 = all visible
                val sectionVisibilityState = if (visibleCount <= 0) {
                    0
                } else if (visibleCount >= features.size) {
                    2
                } else {
                    1
                }
                val modifier: Modifier = Modifier
                val fillWidthModifier = modifier.then(androidx.compose.foundation.layout.c.a)
                val backgroundModifier = androidx.compose.foundation.a.c(Color.White, fillWidthModifier)
                val paddingHorizontal = 14.dp
                // The left padding indents by folder depth: depth 2 gives 2 × 14 + 14 = 42 dp, and
                // depth 0 gives 14 dp.
                val paddingLeft = (item.depth * 14).dp + paddingHorizontal
                val paddingRight = 10.dp
                val paddingVertical = 6.dp
                val rowModifier = androidx.compose.foundation.layout.a.m(backgroundModifier, paddingLeft, paddingVertical, paddingRight, paddingVertical)

                // Outer row: folder controls on the left, menu button on the right
                val rowPolicy = RowLayout.rowMeasurePolicy(SpaceDistribution.SPACED_BY, Alignment.CenterVertically, composer, 54)
                // The key hash, local map and materialized modifier are read before the node
                // starts, so they describe this row's position in the composition.
                val rowKeyHash = composer.compositeKeyHash
                val rowLocalMap = composer.currentCompositionLocalMap
                val rowMaterialized = composer.materializeModifier(rowModifier)
                val rowFactory = ComposeUiNode.Constructor
                // invalidApplier stops composition when the composer carries no Applier, so no
                // node is created without a tree to attach it to.
                if (composer.applier !is Applier<*>) {
                    invalidApplier()
                }
                // A new layout node is created only on first insertion; on recomposition the
                // existing node is reused and updated in place. Each startReusableNode in this
                // branch is balanced by an endNode: the column closes first, then the inner row,
                // then the box, and the outer row closes last.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(rowFactory)
                } else {
                    composer.useNode()
                }
                val rowKeyHashSetter = NodeSetup.applyRowPolicy(ComposeUiNode.Companion, composer, rowPolicy, composer, rowLocalMap)
                // The key hash is written only on insertion or when the stored value differs, so
                // an unchanged row skips the update.
                if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                    NodeUpdates.updateKeyHash(rowKeyHash, composer, rowKeyHash, rowKeyHashSetter)
                }
                // Only this outer node gets the background and depth-based padding; the inner
                // nodes are built with the bare Modifier.
                Updater<ComposeUiNode>(composer).set(rowMaterialized, ComposeUiNode.SetModifier)

                // Inner row: expand button, visibility button and title column
                val innerRowPolicy = RowLayout.rowMeasurePolicy(SpaceDistribution.CENTER, Alignment.CenterVertically, composer, 48)
                val innerRowKeyHash = composer.compositeKeyHash
                val innerRowLocalMap = composer.currentCompositionLocalMap
                val innerRowMaterialized = composer.materializeModifier(modifier)
                val innerRowFactory = ComposeUiNode.Constructor
                if (composer.applier !is Applier<*>) {
                    invalidApplier()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(innerRowFactory)
                } else {
                    composer.useNode()
                }
                val innerRowKeyHashSetter = NodeSetup.applyRowPolicy(ComposeUiNode.Companion, composer, innerRowPolicy, composer, innerRowLocalMap)
                if (composer.inserting || composer.rememberedValue() != innerRowKeyHash) {
                    NodeUpdates.updateKeyHash(innerRowKeyHash, composer, innerRowKeyHash, innerRowKeyHashSetter)
                }
                // No startReplaceGroup in this branch comes before the endReplaceGroup that
                // follows the expand handler, so that end call closes the group this call enters.
                NodeUpdates.setModifierAndStartGroup(ComposeUiNode.Companion, composer, innerRowMaterialized, composer, -1113397895)
                // The expand handler captures expandedFolderIds and item and is rebuilt when
                // either changes. Otherwise, a click after a different folder moved to this index
                // would act on the previous one.
                val expandChanged = composer.changed(expandedFolderIds) or composer.changed(item)
                var rememberedToggleExpand = composer.rememberedValue()
                if (expandChanged || rememberedToggleExpand === Composer.Empty) {
                    rememberedToggleExpand = UiActionRunner(8, item, expandedFolderIds)
                    composer.updateRememberedValue(rememberedToggleExpand)
                }
                @Suppress("UNCHECKED_CAST")
                val onToggleExpand = rememberedToggleExpand as () -> Unit
                composer.endReplaceGroup()
                val buttonSize = 32.dp
                // The button content receives isGroupExpanded, so while a query is entered every
                // folder's button shows the expanded state, whatever the set contains.
                BottomSheetHost.iconButton(onToggleExpand, androidx.compose.foundation.layout.c.n(modifier, buttonSize), false, null, rememberComposableLambda(-1511595769, true, ExpandCollapseButtonContent(isGroupExpanded), composer, 54), composer, 196656, 28)
                Spacers.spacer(androidx.compose.foundation.layout.c.r(modifier, 10.dp), composer, 6)
                composer.startReplaceGroup(-1113359876)
                // features and viewModel are compared by instance and sectionVisibilityState by
                // value. A move from state 1 to 2 therefore rebuilds the handler even when the
                // same list instance is passed.
                val visibilityChanged = composer.changedInstance(features) or composer.changedInstance(viewModel) or composer.changed(sectionVisibilityState)
                var rememberedToggleVisibility = composer.rememberedValue()
                if (visibilityChanged || rememberedToggleVisibility === Composer.Empty) {
                    rememberedToggleVisibility = FolderVisibilityToggle(features, viewModel, sectionVisibilityState)
                    composer.updateRememberedValue(rememberedToggleVisibility)
                }
                @Suppress("UNCHECKED_CAST")
                val onToggleVisibility = rememberedToggleVisibility as () -> Unit
                composer.endReplaceGroup()
                BottomSheetHost.iconButton(onToggleVisibility, androidx.compose.foundation.layout.c.n(modifier, buttonSize), false, null, rememberComposableLambda(1157630064, true, VisibilityButtonContent(sectionVisibilityState), composer, 54), composer, 196656, 28)
                // The gap before the title column reuses paddingVertical, which is 6 dp.
                Spacers.spacer(androidx.compose.foundation.layout.c.r(modifier, paddingVertical), composer, 6)

                // Column with the folder name and its summary
                val columnPolicy = ColumnLayoutFactory.columnMeasurePolicy(SpaceDistribution.START, Alignment.Start, composer, 0)
                val columnKeyHash = composer.compositeKeyHash
                val columnLocalMap = composer.currentCompositionLocalMap
                val columnMaterialized = composer.materializeModifier(modifier)
                val columnFactory = ComposeUiNode.Constructor
                if (composer.applier !is Applier<*>) {
                    invalidApplier()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(columnFactory)
                } else {
                    composer.useNode()
                }
                // A column policy is used here, not the row policy, so the name and the summary
                // stack vertically.
                val columnKeyHashSetter = NodeSetup.applyColumnPolicy(ComposeUiNode.Companion, composer, columnPolicy, composer, columnLocalMap)
                if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                    NodeUpdates.updateKeyHash(columnKeyHash, composer, columnKeyHash, columnKeyHashSetter)
                }
                Updater<ComposeUiNode>(composer).set(columnMaterialized, ComposeUiNode.SetModifier)
                val groupName = item.name
                // The name is drawn at 14 sp in medium weight, and the summary below it at 11 sp.
                TextComposables.text(groupName, null, Color(4281545523L), 14.sp, FontWeight.Medium, 0L, null, 0L, 0, false, 0, 0, null, composer, 200064, 0, 131026)
                TextComposables.text(groupLabel, null, Color(4287137928L), 11.sp, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3456, 0, 131058)
                // The first endNode closes the column and the second closes the inner row, so the
                // box that follows becomes a sibling of the inner row inside the outer row.
                composer.endNode()
                composer.endNode()

                // Box holding the menu button and its dropdown menu
                val boxPolicy = BoxComposables.boxMeasurePolicy(Alignment.TopStart, false)
                val boxKeyHash = composer.compositeKeyHash
                val boxLocalMap = composer.currentCompositionLocalMap
                val boxMaterialized = composer.materializeModifier(modifier)
                val boxFactory = ComposeUiNode.Constructor
                if (composer.applier !is Applier<*>) {
                    invalidApplier()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(boxFactory)
                } else {
                    composer.useNode()
                }
                val boxKeyHashSetter = NodeSetup.applyBoxPolicy(ComposeUiNode.Companion, composer, boxPolicy, composer, boxLocalMap)
                if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                    NodeUpdates.updateKeyHash(boxKeyHash, composer, boxKeyHash, boxKeyHashSetter)
                }
                Updater<ComposeUiNode>(composer).set(boxMaterialized, ComposeUiNode.SetModifier)
                composer.startReplaceGroup(-1113265872)
                var rememberedOpenMenu = composer.rememberedValue()
                if (rememberedOpenMenu === Composer.Empty) {
                    // This handler is remembered with no inputs to compare, so it is built once
                    // and always refers to the same isMenuExpanded state.
                    rememberedOpenMenu = CenterCallback(isMenuExpanded, 9)
                    composer.updateRememberedValue(rememberedOpenMenu)
                }
                @Suppress("UNCHECKED_CAST")
                val onOpenMenu = rememberedOpenMenu as () -> Unit
                composer.endReplaceGroup()
                BottomSheetHost.iconButton(onOpenMenu, androidx.compose.foundation.layout.c.n(modifier, 28.dp), false, null, ComposableSingletons2.menuIcon, composer, 196662, 28)
                // Reading the flag here subscribes this item to it, so any write to isMenuExpanded
                // recomposes the row and updates the dropdown's expanded argument.
                val isExpanded: Boolean = isMenuExpanded.value
                composer.startReplaceGroup(-1113244527)
                var rememberedDismissMenu = composer.rememberedValue()
                if (rememberedDismissMenu === Composer.Empty) {
                    // Like the menu button's handler, this one is built once over isMenuExpanded.
                    // It is passed to the dropdown alongside the expanded value.
                    rememberedDismissMenu = CenterCallback(isMenuExpanded, 10)
                    composer.updateRememberedValue(rememberedDismissMenu)
                }
                @Suppress("UNCHECKED_CAST")
                val onDismiss = rememberedDismissMenu as () -> Unit
                composer.endReplaceGroup()
                // The menu content receives the folder, the context, the shared menu and action
                // state, the local menu flag, and seven dialog flags with six targets (clearDialog
                // has none). extractDialog and the rename states are not passed here; only feature
                // rows use them.
                PopupMenus.dropdownMenu(
                    isExpanded, onDismiss, null, 0L, null, null, null, 0L, 0.0f, 0.0f,
                    rememberComposableLambda(
                        -1621599139, true,
                        DropdownMenuContent4(
                            item, context, menuState, actionScope, isMenuExpanded, folderDialog, folderDialogTarget,
                            moveDialog, moveTarget, styleDialog, styleTarget, opacityDialog, opacityTarget,
                            exportDialog, exportTarget, deleteDialog, deleteTarget, clearDialog
                        ),
                        composer, 54
                    ),
                    composer, 48, 48
                )
                // These two endNode calls close the box and then the outer row, and the
                // endReplaceGroup closes the Section branch group.
                composer.endNode()
                composer.endNode()
                composer.endReplaceGroup()
            } else if (item is FeatureItem) {
                composer.startReplaceGroup(1142680434)
                val feature = item.feature
                val selectedIds = this.selectedIds
                // Selection is read from the shared set on each composition, so the row follows
                // selections made from any other row.
                val isSelected = (selectedIds.value as Set<*>).contains(feature.id)
                // Feature rows indent 20 dp per depth level with no base padding. Depth 2 gives 40
                // dp, whereas a folder at depth 2 is indented 42 dp.
                val layoutModifier = androidx.compose.foundation.layout.a.n(Modifier, (item.depth * 20).dp, 0.dp, 0.dp, 0.dp, 14)
                val isFeatureVisible = isFeatureMapVisible(feature.extraJson)
                composer.startReplaceGroup(1006704998)
                // The toggle captures isSelected, so it is rebuilt whenever the selection flips.
                // Reusing the old handler would act on a stale selected value.
                val toggleChanged = composer.changed(selectedIds) or composer.changed(isSelected) or composer.changed(feature)
                var rememberedToggle = composer.rememberedValue()
                if (toggleChanged || rememberedToggle === Composer.Empty) {
                    rememberedToggle = ToggleFeatureSelection(isSelected, feature, selectedIds)
                    composer.updateRememberedValue(rememberedToggle)
                }
                @Suppress("UNCHECKED_CAST")
                val onToggle = rememberedToggle as () -> Unit
                composer.endReplaceGroup()
                composer.startReplaceGroup(1006711449)
                // The view model is compared by instance and the feature by equality, so a new
                // feature at this index yields a new handler.
                val zoomChanged = composer.changedInstance(viewModel) or composer.changed(feature)
                var rememberedZoom = composer.rememberedValue()
                if (zoomChanged || rememberedZoom === Composer.Empty) {
                    rememberedZoom = UiActionRunner(9, viewModel, feature)
                    composer.updateRememberedValue(rememberedZoom)
                }
                @Suppress("UNCHECKED_CAST")
                val onZoom = rememberedZoom as () -> Unit
                composer.endReplaceGroup()
                composer.startReplaceGroup(1006722564)
                val onFeatureOpen = this.onFeatureOpen
                val context = this.context
                // context is compared by instance, while feature and onFeatureOpen are compared
                // with changed.
                val detailChanged = composer.changed(feature) or composer.changed(onFeatureOpen) or composer.changedInstance(context)
                var rememberedDetail = composer.rememberedValue()
                if (detailChanged || rememberedDetail === Composer.Empty) {
                    rememberedDetail = ViewModelClosure(2, feature, onFeatureOpen, context)
                    composer.updateRememberedValue(rememberedDetail)
                }
                @Suppress("UNCHECKED_CAST")
                val onOpenDetail = rememberedDetail as () -> Unit
                composer.endReplaceGroup()
                composer.startReplaceGroup(1006737403)
                val onFeatureSiblings = this.onFeatureSiblings
                // The siblings handler captures the onFeatureSiblings callback together with the
                // feature it was built for.
                val siblingsChanged = composer.changed(onFeatureSiblings) or composer.changed(feature)
                var rememberedSiblings = composer.rememberedValue()
                if (siblingsChanged || rememberedSiblings === Composer.Empty) {
                    rememberedSiblings = UiActionRunner(10, onFeatureSiblings, feature)
                    composer.updateRememberedValue(rememberedSiblings)
                }
                @Suppress("UNCHECKED_CAST")
                val onSelectSiblings = rememberedSiblings as () -> Unit
                // The result of restartGroupChanged, which receives a group key and selectedIds,
                // is combined with the feature comparison. The handler also captures the move
                // dialog flag and its target.
                val moreChanged = NodeSetup.restartGroupChanged(composer, 1006740241, selectedIds) or composer.changed(feature)
                var rememberedMore = composer.rememberedValue()
                if (moreChanged || rememberedMore === Composer.Empty) {
                    rememberedMore = OpenFeatureMorePage(feature, selectedIds, moveDialog, moveTarget, 4)
                    composer.updateRememberedValue(rememberedMore)
                }
                @Suppress("UNCHECKED_CAST")
                val onMore = rememberedMore as () -> Unit
                // Like the handler above, the extract handler depends on selectedIds and the
                // feature. It captures extractDialog, which no folder row receives.
                val extractChanged = NodeSetup.restartGroupChanged(composer, 1006748726, selectedIds) or composer.changed(feature)
                var rememberedExtract = composer.rememberedValue()
                if (extractChanged || rememberedExtract === Composer.Empty) {
                    rememberedExtract = ViewModelClosure(1, feature, selectedIds, extractDialog)
                    composer.updateRememberedValue(rememberedExtract)
                }
                @Suppress("UNCHECKED_CAST")
                val onExtractToFolder = rememberedExtract as () -> Unit
                composer.endReplaceGroup()
                composer.startReplaceGroup(1006755478)
                // Only the feature is compared here. The four rename states are captured from this
                // object's fields and are not checked.
                val renameChanged = composer.changed(feature)
                var rememberedRename = composer.rememberedValue()
                if (renameChanged || rememberedRename === Composer.Empty) {
                    rememberedRename = ShowRenameDialog(feature, renameDialog, renameTarget, renameText, renameError, 1)
                    composer.updateRememberedValue(rememberedRename)
                }
                @Suppress("UNCHECKED_CAST")
                val onRename = rememberedRename as () -> Unit
                composer.endReplaceGroup()
                // Selection, map visibility and all seven handlers go to the feature row in one
                // call. The row's indent comes only from layoutModifier.
                FeatureRows.FeatureStyleSettings4(layoutModifier, feature, isSelected, isFeatureVisible, onToggle, onZoom, onOpenDetail, onSelectSiblings, onMore, onExtractToFolder, onRename, composer, 0, 0)
                composer.endReplaceGroup()
            } else {
                // An entry of any other type emits an empty group and nothing else, which keeps
                // the group structure valid for this slot.
                composer.startReplaceGroup(1145011975)
                composer.endReplaceGroup()
            }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }

    companion object {
        @JvmStatic
        fun setState(state: MutableState<Boolean>, value: Boolean) {
            state.value = value
        }
    }
}
