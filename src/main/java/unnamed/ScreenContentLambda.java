/*
 * Groups six small composable bodies in one class, with target holding the single input that each
 * case casts to its own type. Each case first tests the changed flags and the composer's skipping
 * state. It redraws only when it cannot skip, and wraps the draw in trace start and end calls
 * while tracing runs. Kind 0 shows a text button bound to a cached dismiss action on the view
 * model. Every other kind shows one line of text taken from or chosen by the target.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.caldatia.ls_map_android.data.remote.SurveyProjectConfig;
import com.caldatia.ls_map_android.data.remote.SurveyTask;
import kotlin.Unit;

public final class ScreenContentLambda implements ComposableFunction2 {
    // Selects which of the bundled composable bodies runs.
    public final int kind;
    public final Object target;

    public ScreenContentLambda(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0 -> {
                Composer c = (Composer) composerArg;
                int flags = ((Number) changedArg).intValue();
                // Skipping needs both the low two bits of flags to equal 2 and the composer to
                // permit it; otherwise the body runs even when nothing changed.
                if ((flags & 3) == 2 && c.getSkipping()) {
                    c.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1940490440, flags, -1, "com.caldatia.ls_map_android.ui.navigation.AppNavGraph.<anonymous>.<anonymous> (AppNavGraph.kt:1055)");
                    }
                    SurveyTaskSync viewModel = (SurveyTaskSync) this.target;
                    // The replace group gives the cached action its own slot, so the remembered
                    // value read below lines up on every recomposition.
                    c.startReplaceGroup(1612333776);
                    boolean instanceChanged = c.changedInstance(viewModel);
                    Object remembered = c.rememberedValue();
                    // A new ViewModelActionReference is built only on the first composition or
                    // when a different view model instance arrives; otherwise the cached one is
                    // reused, so the button keeps the same action object.
                    if (instanceChanged || remembered == Composer.Companion.getEmpty()) {
                        ViewModelActionReference reference = new ViewModelActionReference(0, viewModel, SurveyTaskSync.class, "dismissNotification", "dismissNotification()V", 0, 1);
                        c.updateRememberedValue(reference);
                        remembered = reference;
                    }
                    NodeFactory dismissNotification = (NodeFactory) remembered;
                    c.endReplaceGroup();
                    // The cached action goes in as the button's first argument and the shared
                    // footerSlot as its content; the other parameters receive null or false.
                    ComposableTextButton.textButton((NodeFactory) dismissNotification, null, false, null, null, null, ComposableSingletons7.footerSlot, c, 805306368, 510);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
            case 1 -> {
                Composer c = (Composer) composerArg;
                int flags = ((Number) changedArg).intValue();
                if ((flags & 3) == 2 && c.getSkipping()) {
                    c.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(2114437259, flags, -1, "com.caldatia.ls_map_android.ui.navigation.AppNavGraph.<anonymous>.<anonymous> (AppNavGraph.kt:1048)");
                    }
                    // The title is read from the target each time this body redraws, so it shows
                    // the task object's current title.
                    TextComposables.text(((SurveyTask) this.target).getTitle(), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, c, 0, 0, 131070);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
            case 2 -> {
                Composer c = (Composer) composerArg;
                int flags = ((Number) changedArg).intValue();
                if ((flags & 3) == 2 && c.getSkipping()) {
                    c.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1651167296, flags, -1, "com.caldatia.ls_map_android.ui.geodata.ExportStatusDialog.<anonymous> (ExportStatusDialog.kt:36)");
                    }
                    ExportState exportState = (ExportState) this.target;
                    // The text is chosen in order: running wins, then a non-null result picks the
                    // second string, and anything else gets the third. Example: running false with
                    // result null gives the third string.
                    String text = exportState.running ? "正在导出" : exportState.result != null ? "导出完成" : "导出失败";
                    TextComposables.text(text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, c, 0, 0, 131070);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
            case 3 -> {
                Composer c = (Composer) composerArg;
                int flags = ((Number) changedArg).intValue();
                if ((flags & 3) == 2 && c.getSkipping()) {
                    c.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-705850713, flags, -1, "com.caldatia.ls_map_android.ui.settings.SurveyProjectSettings.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SurveyProjectSettings.kt:63)");
                    }
                    TextComposables.text(((SurveyProjectConfig) this.target).getName(), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, c, 0, 0, 131070);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
            case 4 -> {
                Composer c = (Composer) composerArg;
                int flags = ((Number) changedArg).intValue();
                if ((flags & 3) == 2 && c.getSkipping()) {
                    c.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1431807565, flags, -1, "com.caldatia.ls_map_android.ui.mark.FieldEditDialog.<anonymous> (TemplateScreens.kt:739)");
                    }
                    // A null target picks the first string and any non-null field the second;
                    // unlike kinds 1, 2, 3 and the default, this case never dereferences target.
                    TextComposables.text(((TemplateField) this.target) == null ? "添加字段" : "编辑字段", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, c, 0, 0, 131070);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
            default -> {
                Composer c = (Composer) composerArg;
                int flags = ((Number) changedArg).intValue();
                if ((flags & 3) == 2 && c.getSkipping()) {
                    c.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(102983407, flags, -1, "com.caldatia.ls_map_android.ui.mark.TemplateDetailDialog.<anonymous> (TemplateScreens.kt:550)");
                    }
                    // The name field is read directly, so target must be non-null whenever this
                    // kind redraws.
                    TextComposables.text(((BuiltinTemplate) this.target).name, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, c, 0, 0, 131070);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
