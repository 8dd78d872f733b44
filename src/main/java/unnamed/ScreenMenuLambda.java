/*
 * Renders three Compose bodies behind one three-argument function: a dropdown with selection,
 * share and delete items, an attachment section with an upload counter and list, and a project
 * dropdown. The constructor chosen fixes kind, and kind picks the branch invoke runs. Each branch
 * reads the same untyped slots in its own way. Click handlers are cached in the composer's
 * remembered slots and rebuilt only when the values they capture change.
 */
package unnamed;

import android.content.SharedPreferences;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.text.TextStyle;

import com.caldatia.ls_map_android.data.remote.SurveyProjectConfig;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * One class serves three call sites. The four object fields are reinterpreted per kind, so a
 * field's type depends on which constructor filled it.
 */
public final class ScreenMenuLambda implements ComposeFunction3 {
    /**
     * Each constructor sets this to 0, 1 or 2. In invoke, 2 falls to the default branch.
     */
    public final int kind;
    /**
     * Holds the selection callback for kind 0, the image list for kind 1 and the SharedPreferences
     * for kind 2.
     */
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;
    /**
     * For kinds 0 and 2 this is the dropdown's state, captured by each click handler. For kind 1
     * it is passed to the attachment content lambda.
     */
    public final MutableState menuState;

    /**
     * For kind 0, secondary is the share callback and tertiary the delete callback.
     */
    public ScreenMenuLambda(NodeFactory nodeFactory, NodeFactory nodeFactory2, NodeFactory nodeFactory3, MutableState mutableState) {
        this.kind = 0;
        this.primary = nodeFactory;
        this.secondary = nodeFactory2;
        this.tertiary = nodeFactory3;
        this.menuState = mutableState;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2, Object arg3) {
        switch (this.kind) {
            case 0: {
                ColumnScope scope = (ColumnScope) arg1;
                Composer composer = (Composer) arg2;
                int changedFlags = ((Number) arg3).intValue();
                NodeFactory onDelete = (NodeFactory) this.tertiary;
                NodeFactory onShare = (NodeFactory) this.secondary;
                NodeFactory enterSelectionMode = (NodeFactory) this.primary;
                Intrinsics.checkNotNullParameter(scope, "$this$DropdownMenu");
                // The mask keeps bits 1 and 16. With flags of 16, 16 & 17 gives 16, so the body is
                // skipped when the composer allows. With flags of 17, the result is 17 and the
                // body recomposes.
                if (((changedFlags & 17) == 16) && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-2127013972, changedFlags, -1, "com.caldatia.ls_map_android.ui.geodata.DataManagementItem.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (CurrentDataScreen.kt:1446)");
                }
                ComposableLambda selectionText = ComposableSingletons2.selectionItemText;
                // The keyed replace group scopes the remembered slot to this item. The click is
                // rebuilt only when enterSelectionMode changed or nothing is remembered yet, so
                // recompositions reuse the same instance.
                composer.startReplaceGroup(78487920);
                boolean selectionChanged = composer.changed(enterSelectionMode);
                Object selectionClick = composer.rememberedValue();
                MutableState menuState = this.menuState;
                if (selectionChanged || selectionClick == Composer.Companion.getEmpty()) {
                    // The third argument is 2 here, 3 for share and 4 for delete. Each handler
                    // also captures menuState.
                    selectionClick = new MenuItemClick(enterSelectionMode, menuState, 2);
                    composer.updateRememberedValue(selectionClick);
                }
                composer.endReplaceGroup();
                // Call order sets the menu order: selection, then share, then delete.
                PopupContent.menuItem(selectionText, (NodeFactory) selectionClick, null, null, false, null, null, composer, 6, 508);
                ComposableLambda shareText = ComposableSingletons2.shareItemText;
                composer.startReplaceGroup(78497136);
                boolean shareChanged = composer.changed(onShare);
                Object shareClick = composer.rememberedValue();
                if (shareChanged || shareClick == Composer.Companion.getEmpty()) {
                    shareClick = new MenuItemClick(onShare, menuState, 3);
                    composer.updateRememberedValue(shareClick);
                }
                composer.endReplaceGroup();
                PopupContent.menuItem(shareText, (NodeFactory) shareClick, null, null, false, null, null, composer, 6, 508);
                ComposableLambda deleteText = ComposableSingletons2.deleteItemText;
                composer.startReplaceGroup(78507250);
                boolean deleteChanged = composer.changed(onDelete);
                Object deleteClick = composer.rememberedValue();
                if (deleteChanged || deleteClick == Composer.Companion.getEmpty()) {
                    deleteClick = new MenuItemClick(onDelete, menuState, 4);
                    composer.updateRememberedValue(deleteClick);
                }
                composer.endReplaceGroup();
                PopupContent.menuItem(deleteText, (NodeFactory) deleteClick, null, null, false, null, null, composer, 6, 508);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                ColumnScope scope = (ColumnScope) arg1;
                Composer composer = (Composer) arg2;
                int changedFlags = ((Number) arg3).intValue();
                // For kind 1, secondary and tertiary are the click and delete states handed to
                // StateSetter below.
                List images = (List) this.primary;
                Intrinsics.checkNotNullParameter(scope, "$this$MarkFormSection");
                if (((changedFlags & 17) == 16) && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-1422068737, changedFlags, -1, "com.caldatia.ls_map_android.ui.mark.BasicInfoTab.<anonymous>.<anonymous> (MarkingFormComponents.kt:374)");
                }
                // The section body is a lambda remembered under a fixed key and built from the
                // images and menuState.
                MarkingFormComponents.labeledSection("附件", false, ComposableLambdaKt.rememberComposableLambda(-1561541500, true, new AttachmentSectionContent(images, this.menuState), composer, 54), composer, 390);
                // Shows the upload count against a fixed limit of 99. With three images this gives
                // "已上传 3/99 个附件".
                String countText = CollectionUtils2.concat("已上传 ", images.size(), "/99 个附件");
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-942794935, 0, -1, "androidx.compose.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:91)");
                }
                // Typography and color scheme come from composition locals, so the counter follows
                // the active theme.
                Typography typography = (Typography) composer.consume(TypographyLocal.LOCAL);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                TextStyle textStyle = typography.getBodySmall();
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-561618718, 0, -1, "androidx.compose.material3.MaterialTheme.<get-colorScheme> (MaterialTheme.kt:83)");
                }
                ColorScheme colors = (ColorScheme) composer.consume(ColorSchemeLocal.LOCAL);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                TextComposables.text(countText, null, ColorSchemeLocal.onSurfaceVariant(colors), 0L, null, 0L, null, 0L, 0, false, 0, 0, textStyle, composer, 0, 0, 65530);
                // An empty list shows only the counter, for example "已上传 0/99 个附件", and no
                // attachment list.
                if (!images.isEmpty()) {
                    composer.startReplaceGroup(-1257940718);
                    MutableState clickState = (MutableState) this.secondary;
                    Object clickSetter = composer.rememberedValue();
                    // These setters are remembered only when the slot is empty, with no changed
                    // check. The state captured on the first composition stays in use on later
                    // passes.
                    if (clickSetter == Composer.Companion.getEmpty()) {
                        // The clickState setter is built with 14, and the deleteState setter with
                        // 15.
                        clickSetter = new StateSetter(clickState, 14);
                        composer.updateRememberedValue(clickSetter);
                    }
                    Function1<Object, Object> onAttachmentClick = (Function1<Object, Object>) clickSetter;
                    composer.endReplaceGroup();
                    composer.startReplaceGroup(-1257938821);
                    MutableState deleteState = (MutableState) this.tertiary;
                    Object deleteSetter = composer.rememberedValue();
                    if (deleteSetter == Composer.Companion.getEmpty()) {
                        deleteSetter = new StateSetter(deleteState, 15);
                        composer.updateRememberedValue(deleteSetter);
                    }
                    Function1<Object, Object> onDeleteAttachment = (Function1<Object, Object>) deleteSetter;
                    composer.endReplaceGroup();
                    MarkingFormComponents.attachmentList(images, onAttachmentClick, onDeleteAttachment, composer, 432);
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                ColumnScope scope = (ColumnScope) arg1;
                Composer composer = (Composer) arg2;
                int changedFlags = ((Number) arg3).intValue();
                // For kind 2, primary is the preferences object, secondary the current project
                // name and tertiary the state holding the project list.
                MutableState projectName = (MutableState) this.secondary;
                SharedPreferences prefs = (SharedPreferences) this.primary;
                Intrinsics.checkNotNullParameter(scope, "$this$DropdownMenu");
                if (((changedFlags & 17) == 16) && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1649560801, changedFlags, -1, "com.caldatia.ls_map_android.ui.settings.SurveyProjectSettings.<anonymous>.<anonymous>.<anonymous> (SurveyProjectSettings.kt:62)");
                }
                ComposableLambda composableLambda = ComposableCache.composableLambda;
                composer.startReplaceGroup(-1829080219);
                MutableState showDropdown = this.menuState;
                // Bitwise | instead of || makes both change checks run on every pass, even when
                // the first already reports a change.
                boolean headerChanged = composer.changed(showDropdown) | composer.changedInstance(prefs);
                Object headerClick = composer.rememberedValue();
                if (headerChanged || headerClick == Composer.Companion.getEmpty()) {
                    // The header click captures the preferences, the dropdown state and the
                    // project name. It is rebuilt when the dropdown state or the preferences
                    // instance changes.
                    headerClick = new ClosureSwitch(22, prefs, showDropdown, projectName);
                    composer.updateRememberedValue(headerClick);
                }
                composer.endReplaceGroup();
                // The header item always comes first, before any project entries.
                PopupContent.menuItem(composableLambda, (NodeFactory) headerClick, null, null, false, null, null, composer, 6, 508);
                // Reading the list state inside composition ties this menu to it. A null list
                // fails the not-null check that follows.
                Iterable projects = (List) ((MutableState) this.tertiary).getValue();
                Intrinsics.checkNotNullExpressionValue(projects, "access$SurveyProjectSettings$lambda$4(...)");
                // Each project config gets its own content lambda and click handler. An empty list
                // leaves only the header item.
                for (SurveyProjectConfig config : (Iterable<SurveyProjectConfig>) projects) {
                    ComposableLambda rememberComposableLambda = ComposableLambdaKt.rememberComposableLambda(-705850713, true, new ScreenContentLambda(config, 3), composer, 54);
                    composer.startReplaceGroup(-422936802);
                    // The project click is rebuilt when the dropdown state, this config or the
                    // preferences change, so each handler keeps its own config.
                    boolean projectChanged = composer.changed(showDropdown) | composer.changedInstance(config) | composer.changedInstance(prefs);
                    Object projectClick = composer.rememberedValue();
                    if (projectChanged || projectClick == Composer.Companion.getEmpty()) {
                        projectClick = new UiActionLambda(config, prefs, showDropdown, projectName, 14);
                        composer.updateRememberedValue(projectClick);
                    }
                    composer.endReplaceGroup();
                    PopupContent.menuItem(rememberComposableLambda, (NodeFactory) projectClick, null, null, false, null, null, composer, 6, 508);
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Builds kind 1. primary holds the images, and secondary and tertiary hold the states used for
     * attachment clicks and deletes.
     */
    public ScreenMenuLambda(List images, MutableState menuState, MutableState onAttachmentClickState, MutableState onDeleteAttachmentState) {
        this.kind = 1;
        this.primary = images;
        this.menuState = menuState;
        this.secondary = onAttachmentClickState;
        this.tertiary = onDeleteAttachmentState;
    }

    /**
     * Builds kind 2. menuState holds the dropdown flag, so the header and project clicks can
     * change it.
     */
    public ScreenMenuLambda(MutableState showDropdown, SharedPreferences prefs, MutableState currentProjectName, MutableState projectsState) {
        this.kind = 2;
        this.menuState = showDropdown;
        this.primary = prefs;
        this.secondary = currentProjectName;
        this.tertiary = projectsState;
    }
}
