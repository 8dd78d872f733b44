/*
 * Renders one of fourteen small Compose bodies chosen by a fixed index, all driven by a single
 * MutableState captured at construction. Compose calls invoke with the current Composer and change
 * flags, and every branch first decides whether it may skip, then wraps its work in an optional
 * trace start and end pair. Text branches read the state each time they run and pick or build a
 * message from it, so a new state value shows on recomposition. Button branches instead build a
 * handler around the state once, cache it in the composition, and pass it with a static content
 * lambda to ComposableTextButton.button.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;

import java.util.Set;
import kotlin.Unit;

/** Holds several small composable lambda bodies; {@code index} selects which one runs. */
public final class ComposeLambda implements ComposableFunction2 {
    /**
     * Fixed at construction; 0 through 12 each select their own case, while 13 and every other
     * value, negatives included, run the default button branch.
     */
    public final int index;
    /**
     * Shared by every branch: cases 0 and 5 only test it for null, case 3 needs a Set in it, case
     * 4 a String, and the button branches hand the state itself to the handler they create.
     */
    public final MutableState state;

    /**
     * Neither argument is checked here; an out-of-range index is not rejected but is routed to the
     * default branch when invoke runs.
     */
    public ComposeLambda(MutableState state, int index) {
        this.index = index;
        this.state = state;
    }

    /**
     * obj must be the Composer and obj2 a Number holding the change flags; any other type throws
     * ClassCastException. Every branch returns Unit.INSTANCE, whether it drew or skipped.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each case repeats the same skeleton with its own trace key, so a change to the skip or
        // trace handling has to be made in all fourteen branches.
        switch (index) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                // Only the two low flag bits are tested, and only the exact value 2 lets the body
                // skip, and then only while the composer also reports it is skipping: flags 6 give
                // 6 & 3 = 2 and may skip, while flags 3 or 0 always draw. Skipping calls
                // skipToGroupEnd so the composer still moves past this group's content.
                if ((intValue & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Tracing is opt-in; the start and the end call are both guarded by the same
                    // check, so the end call at the bottom of the branch pairs with this start.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-106344708, intValue, -1, "com.caldatia.ls_map_android.ui.geodata.CurrentDataScreen.<anonymous>.<anonymous> (CurrentDataScreen.kt:661)");
                    }
                    // Only the text and the composer carry meaning here; every other argument is
                    // left at its default. A null state gives the new top-level folder label, any
                    // non-null value the new subfolder label.
                    TextComposables.text(state.getValue() == null ? "新建顶级文件夹" : "新建子文件夹", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Number) obj2).intValue();
                if ((intValue2 & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-764712389, intValue2, -1, "com.caldatia.ls_map_android.ui.geodata.CurrentDataScreen.<anonymous>.<anonymous> (CurrentDataScreen.kt:775)");
                    }
                    // The replace group brackets the remembered slot so the composer finds it
                    // again at the same position; startReplaceGroup and endReplaceGroup must stay
                    // paired or the composer's group structure is left unbalanced.
                    composer2.startReplaceGroup(1958188308);
                    Object rememberedValue = composer2.rememberedValue();
                    // On the first composition the slot holds the Empty marker, so the handler is
                    // built and stored; later recompositions reuse that same instance, which keeps
                    // the state reference captured the first time.
                    if (rememberedValue == Composer.Companion.getEmpty()) {
                        rememberedValue = new CenterCallback(state, 7);
                        composer2.updateRememberedValue(rememberedValue);
                    }
                    // The cached object is cast to NodeFactory, so every handler type stored by
                    // these branches, CenterCallback, StateUpdateAction and StateResetAction, has
                    // to be a NodeFactory or the cast throws ClassCastException.
                    NodeFactory nodeFactory = (NodeFactory) rememberedValue;
                    composer2.endReplaceGroup();
                    // The handler comes from the composition cache and the content lambda from a
                    // static field of ComposableSingletons2, so neither is allocated again when
                    // this branch recomposes.
                    ComposableTextButton.button(nodeFactory, null, false, null, null, null, ComposableSingletons2.lambda1, composer2, 805306374, 510);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                int intValue3 = ((Number) obj2).intValue();
                if ((intValue3 & 3) == 2 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-744610153, intValue3, -1, "com.caldatia.ls_map_android.ui.geodata.CurrentDataScreen.<anonymous>.<anonymous> (CurrentDataScreen.kt:860)");
                    }
                    composer3.startReplaceGroup(1958323447);
                    Object rememberedValue2 = composer3.rememberedValue();
                    if (rememberedValue2 == Composer.Companion.getEmpty()) {
                        // Same remember pattern as case 1, except the handler is a CenterCallback
                        // built with code 8 and the content comes from lambda2.
                        rememberedValue2 = new CenterCallback(state, 8);
                        composer3.updateRememberedValue(rememberedValue2);
                    }
                    NodeFactory nodeFactory2 = (NodeFactory) rememberedValue2;
                    composer3.endReplaceGroup();
                    ComposableTextButton.button(nodeFactory2, null, false, null, null, null, ComposableSingletons2.lambda2, composer3, 805306374, 510);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) obj;
                int intValue4 = ((Number) obj2).intValue();
                if ((intValue4 & 3) == 2 && composer4.getSkipping()) {
                    composer4.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-380315366, intValue4, -1, "com.caldatia.ls_map_android.ui.geodata.CurrentDataScreen.<anonymous>.<anonymous> (CurrentDataScreen.kt:833)");
                    }
                    // The state must hold a non-null Set here, since it is cast and isEmpty is
                    // called on it. An empty set shows the select-first prompt; otherwise the size
                    // goes between a confirm-delete prefix and a suffix, so a set with 3 entries
                    // calls CollectionUtils2.format with the prefix, 3 and the suffix.
                    TextComposables.text(((Set) state.getValue()).isEmpty() ? "请先选择要删除的项。" : CollectionUtils2.format("确定删除选中的 ", ((Set) state.getValue()).size(), " 项？"), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer4, 0, 0, 131070);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            case 4:
                Composer composer5 = (Composer) obj;
                int intValue5 = ((Number) obj2).intValue();
                if ((intValue5 & 3) == 2 && composer5.getSkipping()) {
                    composer5.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-166698280, intValue5, -1, "com.caldatia.ls_map_android.ui.geodata.CurrentDataScreen.<anonymous>.<anonymous> (CurrentDataScreen.kt:909)");
                    }
                    // The state is cast to String and passed between the confirm-delete-folder
                    // prefix and the warning that subfolders and elements inside are deleted too,
                    // via CollectionUtils2.formatName; a value of any other type throws
                    // ClassCastException.
                    TextComposables.text(CollectionUtils2.formatName("确定删除文件夹「", (String) state.getValue(), "」？若文件夹内有子文件夹或元素，将一并删除。"), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer5, 0, 0, 131070);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            case 5:
                Composer composer6 = (Composer) obj;
                int intValue6 = ((Number) obj2).intValue();
                if ((intValue6 & 3) == 2 && composer6.getSkipping()) {
                    composer6.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1290061165, intValue6, -1, "com.caldatia.ls_map_android.ui.geodata.CurrentDataScreen.<anonymous>.<anonymous> (CurrentDataScreen.kt:566)");
                    }
                    // A null state asks the user to choose an export format; any non-null value
                    // shows the label for exporting the current folder with the features in its
                    // subfolders.
                    TextComposables.text(state.getValue() == null ? "选择导出格式" : "导出当前文件夹（含子文件夹内要素）", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer6, 0, 0, 131070);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            case 6:
                Composer composer7 = (Composer) obj;
                int intValue7 = ((Number) obj2).intValue();
                if ((intValue7 & 3) == 2 && composer7.getSkipping()) {
                    composer7.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1257686915, intValue7, -1, "com.caldatia.ls_map_android.ui.mark.BasicInfoTab.<anonymous> (MarkingFormComponents.kt:691)");
                    }
                    composer7.startReplaceGroup(1861112094);
                    Object rememberedValue3 = composer7.rememberedValue();
                    if (rememberedValue3 == Composer.Companion.getEmpty()) {
                        // Cases 6 and 7 both wrap the same state in a CenterCallback, differing
                        // only in the code passed, 23 versus 28, and in the content lambda, so
                        // each keeps its own cached handler.
                        rememberedValue3 = new CenterCallback(state, 23);
                        composer7.updateRememberedValue(rememberedValue3);
                    }
                    NodeFactory nodeFactory3 = (NodeFactory) rememberedValue3;
                    composer7.endReplaceGroup();
                    ComposableTextButton.button(nodeFactory3, null, false, null, null, null, ComposableLambdas2.lambda1, composer7, 805306374, 510);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            case 7:
                Composer composer8 = (Composer) obj;
                int intValue8 = ((Number) obj2).intValue();
                if ((intValue8 & 3) == 2 && composer8.getSkipping()) {
                    composer8.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1208074044, intValue8, -1, "com.caldatia.ls_map_android.ui.mark.BasicInfoTab.<anonymous> (MarkingFormComponents.kt:667)");
                    }
                    composer8.startReplaceGroup(1861087579);
                    Object rememberedValue4 = composer8.rememberedValue();
                    if (rememberedValue4 == Composer.Companion.getEmpty()) {
                        rememberedValue4 = new CenterCallback(state, 28);
                        composer8.updateRememberedValue(rememberedValue4);
                    }
                    NodeFactory nodeFactory4 = (NodeFactory) rememberedValue4;
                    composer8.endReplaceGroup();
                    ComposableTextButton.button(nodeFactory4, null, false, null, null, null, ComposableLambdas2.lambda2, composer8, 805306374, 510);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            case 8:
                Composer composer9 = (Composer) obj;
                int intValue9 = ((Number) obj2).intValue();
                if ((intValue9 & 3) == 2 && composer9.getSkipping()) {
                    composer9.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1280028293, intValue9, -1, "com.caldatia.ls_map_android.ui.mark.TemplateFieldInput.<anonymous> (MarkingFormComponents.kt:1419)");
                    }
                    composer9.startReplaceGroup(-1321355164);
                    Object rememberedValue5 = composer9.rememberedValue();
                    if (rememberedValue5 == Composer.Companion.getEmpty()) {
                        // Case 8 alone builds a StateUpdateAction; otherwise the remember pattern
                        // matches the other button branches, so the handler is created once and
                        // then reused.
                        rememberedValue5 = new StateUpdateAction(state, 0);
                        composer9.updateRememberedValue(rememberedValue5);
                    }
                    NodeFactory nodeFactory5 = (NodeFactory) rememberedValue5;
                    composer9.endReplaceGroup();
                    ComposableTextButton.button(nodeFactory5, null, false, null, null, null, ComposableLambdas2.lambda3, composer9, 805306374, 510);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            case 9:
                Composer composer10 = (Composer) obj;
                int intValue10 = ((Number) obj2).intValue();
                if ((intValue10 & 3) == 2 && composer10.getSkipping()) {
                    composer10.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(2016968290, intValue10, -1, "com.caldatia.ls_map_android.ui.mark.CanalTextInput.<anonymous> (SurveyProjectUi.kt:44)");
                    }
                    composer10.startReplaceGroup(-351508718);
                    Object rememberedValue6 = composer10.rememberedValue();
                    if (rememberedValue6 == Composer.Companion.getEmpty()) {
                        rememberedValue6 = new StateResetAction(state, 5);
                        composer10.updateRememberedValue(rememberedValue6);
                    }
                    NodeFactory nodeFactory6 = (NodeFactory) rememberedValue6;
                    composer10.endReplaceGroup();
                    ComposableTextButton.button(nodeFactory6, null, false, null, null, null, ComposableSingletons.lambda1, composer10, 805306374, 510);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            case 10:
                Composer composer11 = (Composer) obj;
                int intValue11 = ((Number) obj2).intValue();
                if ((intValue11 & 3) == 2 && composer11.getSkipping()) {
                    composer11.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1316143383, intValue11, -1, "com.caldatia.ls_map_android.ui.task.SurveyTasksScreen.<anonymous>.<anonymous> (SurveyTasksScreen.kt:217)");
                    }
                    composer11.startReplaceGroup(-1887265337);
                    // changed is called on every run and before rememberedValue, so the slot it
                    // records stays in the same order each composition. It returns true when state
                    // is not equal to the value recorded last time, which rebuilds the handler
                    // here instead of reusing the old one: a new MutableState passed to this
                    // ComposeLambda makes changed true and a fresh StateResetAction with code 7
                    // replaces the cached one.
                    boolean changed = composer11.changed((Object) state);
                    Object rememberedValue7 = composer11.rememberedValue();
                    if (changed || rememberedValue7 == Composer.Companion.getEmpty()) {
                        rememberedValue7 = new StateResetAction(state, 7);
                        composer11.updateRememberedValue(rememberedValue7);
                    }
                    NodeFactory nodeFactory7 = (NodeFactory) rememberedValue7;
                    composer11.endReplaceGroup();
                    ComposableTextButton.button(nodeFactory7, null, false, null, null, null, ComposableLambdas.lambda7, composer11, 805306368, 510);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            case 11:
                Composer composer12 = (Composer) obj;
                int intValue12 = ((Number) obj2).intValue();
                if ((intValue12 & 3) == 2 && composer12.getSkipping()) {
                    composer12.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1807494540, intValue12, -1, "com.caldatia.ls_map_android.ui.mark.FieldEditDialog.<anonymous> (TemplateScreens.kt:841)");
                    }
                    composer12.startReplaceGroup(1624778214);
                    Object rememberedValue8 = composer12.rememberedValue();
                    if (rememberedValue8 == Composer.Companion.getEmpty()) {
                        rememberedValue8 = new StateResetAction(state, 20);
                        composer12.updateRememberedValue(rememberedValue8);
                    }
                    NodeFactory nodeFactory8 = (NodeFactory) rememberedValue8;
                    composer12.endReplaceGroup();
                    // Cases 11, 12 and the default take their content from ComposableLambdaHolder
                    // fields, which are read each time the branch draws rather than cached in the
                    // composition.
                    ComposableTextButton.button(nodeFactory8, null, false, null, null, null, ComposableLambdaHolder.cachedComposable25, composer12, 805306374, 510);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            case 12:
                Composer composer13 = (Composer) obj;
                int intValue13 = ((Number) obj2).intValue();
                if ((intValue13 & 3) == 2 && composer13.getSkipping()) {
                    composer13.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(187505565, intValue13, -1, "com.caldatia.ls_map_android.ui.mark.FieldEditDialog.<anonymous> (TemplateScreens.kt:868)");
                    }
                    composer13.startReplaceGroup(1624808486);
                    Object rememberedValue9 = composer13.rememberedValue();
                    if (rememberedValue9 == Composer.Companion.getEmpty()) {
                        rememberedValue9 = new StateResetAction(state, 21);
                        composer13.updateRememberedValue(rememberedValue9);
                    }
                    NodeFactory nodeFactory9 = (NodeFactory) rememberedValue9;
                    composer13.endReplaceGroup();
                    ComposableTextButton.button(nodeFactory9, null, false, null, null, null, ComposableLambdaHolder.cachedComposable30, composer13, 805306374, 510);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            default:
                // Reached for index 13 and for any value outside 0 to 12, so an unexpected index
                // still renders a button with a StateResetAction built with code 22 rather than
                // failing.
                Composer composer14 = (Composer) obj;
                int intValue14 = ((Number) obj2).intValue();
                if ((intValue14 & 3) == 2 && composer14.getSkipping()) {
                    composer14.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-519204034, intValue14, -1, "com.caldatia.ls_map_android.ui.mark.MultiSelectInput.<anonymous> (TemplateScreens.kt:714)");
                    }
                    composer14.startReplaceGroup(1912743755);
                    Object rememberedValue10 = composer14.rememberedValue();
                    if (rememberedValue10 == Composer.Companion.getEmpty()) {
                        rememberedValue10 = new StateResetAction(state, 22);
                        composer14.updateRememberedValue(rememberedValue10);
                    }
                    NodeFactory nodeFactory10 = (NodeFactory) rememberedValue10;
                    composer14.endReplaceGroup();
                    ComposableTextButton.button(nodeFactory10, null, false, null, null, null, ComposableLambdaHolder.cachedComposable19, composer14, 805306374, 510);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
