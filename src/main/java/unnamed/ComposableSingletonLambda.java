/*
 * Implements a single Function3 whose behaviour is chosen by an integer id, so one class supplies
 * thirty shared composable content lambdas, each held in its own static instance. A caller invokes
 * an instance with a receiver scope, the current Composer and an integer change mask. invoke
 * switches on the id, checks that the receiver is not null, and then does one of two things: it
 * skips the group, or it emits one fixed text string through TextComposables.Text, wrapped in
 * optional trace events. Instances share no state beyond their immutable id, and every call
 * returns Unit.INSTANCE whichever branch runs.
 */
package unnamed;

import androidx.compose.foundation.layout.RowScope;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

/**
 * Shared composable lambdas that each render one fixed button or list label,
 * selected by {@link #lambdaId}.
 */
public final class ComposableSingletonLambda implements Function3 {
    /**
     * These static instances carry ids 0 to 29, one per switch branch. Ids 0 to 28 match a
     * numbered case, and id 29 lands in the default branch. Each is created once during class
     * initialisation, so code that reads one of these fields gets the same object on every read.
     */
    public static final ComposableSingletonLambda navigationCancelLabel = new ComposableSingletonLambda(0);
    /**
     * Id 1 reaches case 1. Its escaped literal also appears in cases 25 and 28, so these three
     * instances emit the same string while keeping separate trace keys.
     */
    public static final ComposableSingletonLambda saveFeatureConfirmLabel = new ComposableSingletonLambda(1);
    public static final ComposableSingletonLambda saveFeatureCancelLabel = new ComposableSingletonLambda(2);
    /**
     * Id 3 reaches case 3, the first branch whose receiver check reports an OutlinedButton name
     * instead of a TextButton name.
     */
    public static final ComposableSingletonLambda settingsClearCacheLabel = new ComposableSingletonLambda(3);
    public static final ComposableSingletonLambda shareFriendCancelLabel = new ComposableSingletonLambda(4);
    public static final ComposableSingletonLambda surveyChannelSelectLabel = new ComposableSingletonLambda(5);
    public static final ComposableSingletonLambda surveyCloseLabel = new ComposableSingletonLambda(6);
    public static final ComposableSingletonLambda surveyRetryLabel = new ComposableSingletonLambda(7);
    public static final ComposableSingletonLambda surveyLaterLabel = new ComposableSingletonLambda(8);
    public static final ComposableSingletonLambda surveyViewLabel = new ComposableSingletonLambda(9);
    public static final ComposableSingletonLambda surveyRefreshLabel = new ComposableSingletonLambda(10);
    /**
     * Id 11 reaches case 11, another branch whose receiver check reports an OutlinedButton name.
     */
    public static final ComposableSingletonLambda surveyRejectLabel = new ComposableSingletonLambda(11);
    /**
     * Id 12 reaches case 12, one of only two branches whose receiver check reports a plain Button
     * name. The other is id 27.
     */
    public static final ComposableSingletonLambda surveyAcceptTaskLabel = new ComposableSingletonLambda(12);
    public static final ComposableSingletonLambda surveyTasksCloseLabel = new ComposableSingletonLambda(13);
    /**
     * Id 14 is the one instance whose first argument is cast to LazyItemScope instead of RowScope.
     * Any argument that is not a LazyItemScope makes its invoke throw at the cast.
     */
    public static final ComposableSingletonLambda surveyNoAnswerLabel = new ComposableSingletonLambda(14);
    public static final ComposableSingletonLambda surveyUpdateLabel = new ComposableSingletonLambda(15);
    public static final ComposableSingletonLambda templateImportLabel = new ComposableSingletonLambda(16);
    public static final ComposableSingletonLambda templateLstmCancelLabel = new ComposableSingletonLambda(17);
    public static final ComposableSingletonLambda templateOverwriteAllLabel = new ComposableSingletonLambda(18);
    public static final ComposableSingletonLambda templateCopyAllLabel = new ComposableSingletonLambda(19);
    /**
     * Ids 18, 19 and 20 sit next to each other and each emit a distinct literal, but their
     * branches are otherwise identical apart from trace key and name.
     */
    public static final ComposableSingletonLambda templateSkipAllLabel = new ComposableSingletonLambda(20);
    public static final ComposableSingletonLambda templateLstmImportOutlinedLabel = new ComposableSingletonLambda(21);
    public static final ComposableSingletonLambda templateExportAllLabel = new ComposableSingletonLambda(22);
    public static final ComposableSingletonLambda templateScreensCloseLabel = new ComposableSingletonLambda(23);
    public static final ComposableSingletonLambda templateEditLabel = new ComposableSingletonLambda(24);
    public static final ComposableSingletonLambda templateConfirmLabel = new ComposableSingletonLambda(25);
    public static final ComposableSingletonLambda templateScreensCancelLabel = new ComposableSingletonLambda(26);
    public static final ComposableSingletonLambda addTemplateLabel = new ComposableSingletonLambda(27);
    public static final ComposableSingletonLambda templateDialogConfirmLabel = new ComposableSingletonLambda(28);
    /**
     * Id 29 has no case label of its own and reaches the switch's default branch. Any other id
     * outside 0 to 28 would also produce this instance's text.
     */
    public static final ComposableSingletonLambda templateDefaultCancelLabel = new ComposableSingletonLambda(29);

    /**
     * Selects the switch branch inside invoke. It is set once in the constructor and is final, so
     * a given instance emits the same text on every call.
     */
    public final int lambdaId;

    /**
     * Accepts any int without a range check. For example, an id of 99 matches no case label and
     * runs the default branch, exactly as the instance with id 29 does.
     */
    public ComposableSingletonLambda(int i) {
        this.lambdaId = i;
    }

    // Each case skips when the composer reports no change, otherwise emits its label text.
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Dispatches on the id. Every branch ends both its paths with break, so no case falls into
        // the next one and control always reaches the single return at the end.
        switch (this.lambdaId) {
            // Case 0 is the first of six branches that pass the same escaped literal: 0, 2, 4, 17,
            // 26 and default. All six also report a TextButton receiver name, so they differ only
            // in trace key and trace name.
            case 0: {
                // The first argument is the receiver scope. The cast throws ClassCastException
                // before any composer work if the caller passes something that is not a RowScope.
                RowScope weightScope = (RowScope) obj;
                // The second argument is the active Composer. It is read for the skip test and
                // then handed on as the composer argument of the text call, so both must be the
                // same object.
                Composer composer = (Composer) obj2;
                // The third argument is the change mask, boxed as a Number. intValue() reads it
                // back as an int, and that same int is tested below and passed to the trace start.
                int intValue = ((Number) obj3).intValue();
                // Rejects a null receiver before anything is emitted or traced. The string is the
                // parameter name that the Kotlin check reports when it throws, not text shown on
                // screen.
                Intrinsics.checkNotNullParameter(weightScope, "$this$TextButton");
                // Takes the emit path whenever the masked value is not 16, and only consults the
                // composer when it is. With intValue 0, 0 & 17 is 0, so the text is emitted
                // regardless. With 17, 17 & 17 is 17, so it is also emitted. With 16 or 48, the
                // result is 16, so the branch emits only if getSkipping() returns false, and skips
                // otherwise.
                if ((intValue & 17) != 16 || !composer.getSkipping()) {
                    // The trace start here and the trace end below are guarded by the same check.
                    // With tracing off, neither call runs and the emit path reduces to the single
                    // text call.
                    if (ComposerKt.isTraceInProgress()) {
                        // The integer is this branch's trace key, and the string is the name
                        // recorded with the event. The change mask is forwarded unchanged, and no
                        // branch reuses another branch's key.
                        ComposerKt.traceEventStart(-1764227773, intValue, -1, "com.caldatia.ls_map_android.ui.map.components.ComposableSingletons$NavigationAppChooserSheetKt.lambda-1.<anonymous> (NavigationAppChooserSheet.kt:99)");
                    }
                    // Emits the fixed string. Every other argument is a constant, and the composer
                    // plus the trailing 6, 0 and 131070 are passed in the same way in all thirty
                    // branches, so the first argument is the only thing a maintainer changes to
                    // alter the text.
                    TextComposables.Text("\u53d6\u6d88", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                    // Ends the trace section opened above, only after the text call has returned,
                    // so the traced span covers the emission.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    break;
                } else {
                    // Skipping path: skipToGroupEnd asks the composer to move past the rest of
                    // this group without re-running its content, so Text is not called on this
                    // pass and no trace event is recorded.
                    composer.skipToGroupEnd();
                    break;
                }
            }
            // Case 1 pairs with case 25 and case 28 in passing the same literal under a TextButton
            // receiver name.
            case 1: {
                RowScope weightScope = (RowScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(weightScope, "$this$TextButton");
                if ((intValue & 17) != 16 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-604950688, intValue, -1, "com.caldatia.ls_map_android.ui.map.components.ComposableSingletons$SaveFeatureDialogKt.lambda-1.<anonymous> (SaveFeatureDialog.kt:55)");
                    }
                    // Same literal as cases 25 and 28. Changing it here alters only instances with
                    // id 1, because each branch holds its own copy of the string.
                    TextComposables.Text("\u786e\u5b9a", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            }
            // Case 2 repeats case 0's literal and receiver name exactly. Because it has its own id
            // and trace key, its text can be changed without touching case 0.
            case 2: {
                RowScope weightScope = (RowScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(weightScope, "$this$TextButton");
                if ((intValue & 17) != 16 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-678535266, intValue, -1, "com.caldatia.ls_map_android.ui.map.components.ComposableSingletons$SaveFeatureDialogKt.lambda-2.<anonymous> (SaveFeatureDialog.kt:60)");
                    }
                    TextComposables.Text("\u53d6\u6d88", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            }
            // Case 3 is the first of four branches (3, 11, 21, 22) whose null check reports an
            // OutlinedButton receiver. The scope is still cast to RowScope, so only the reported
            // name differs from the TextButton branches.
            case 3: {
                RowScope weightScope = (RowScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(weightScope, "$this$OutlinedButton");
                if ((intValue & 17) != 16 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(996731767, intValue, -1, "com.caldatia.ls_map_android.ui.settings.ComposableSingletons$SettingsScreenKt.lambda-1.<anonymous> (SettingsScreen.kt:111)");
                    }
                    // This literal appears in no other branch, so instances with id 3 are the only
                    // ones that emit it.
                    TextComposables.Text("\u6e05\u9664\u7f13\u5b58", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            }
            // Case 4 is again a copy of case 0's behaviour: the same literal, the same TextButton
            // receiver name, and only a different trace key and name.
            case 4: {
                RowScope weightScope = (RowScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(weightScope, "$this$TextButton");
                if ((intValue & 17) != 16 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1601427860, intValue, -1, "com.caldatia.ls_map_android.ui.friends.dialog.ComposableSingletons$ShareFriendPickerDialogKt.lambda-2.<anonymous> (ShareFriendPickerDialog.kt:87)");
                    }
                    TextComposables.Text("\u53d6\u6d88", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            }
            // Case 5 reports a TextButton receiver and passes a literal used by no other branch.
            case 5: {
                RowScope weightScope = (RowScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(weightScope, "$this$TextButton");
                if ((intValue & 17) != 16 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1948642174, intValue, -1, "com.caldatia.ls_map_android.ui.mark.ComposableSingletons$SurveyProjectUiKt.lambda-1.<anonymous> (SurveyProjectUi.kt:42)");
                    }
                    TextComposables.Text("\u9009\u62e9\u6e20\u9053", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            }
            // Case 6 is the first of three branches (6, 13 and 23) that pass the same literal
            // under a TextButton receiver name.
            case 6: {
                RowScope weightScope = (RowScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(weightScope, "$this$TextButton");
                if ((intValue & 17) != 16 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1609324421, intValue, -1, "com.caldatia.ls_map_android.ui.mark.ComposableSingletons$SurveyProjectUiKt.lambda-2.<anonymous> (SurveyProjectUi.kt:44)");
                    }
                    TextComposables.Text("\u5173\u95ed", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            }
            // Case 7 reports a TextButton receiver and passes a literal that appears only here.
            case 7: {
                RowScope weightScope = (RowScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(weightScope, "$this$TextButton");
                if ((intValue & 17) != 16 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1953272818, intValue, -1, "com.caldatia.ls_map_android.ui.mark.ComposableSingletons$SurveyProjectUiKt.lambda-5.<anonymous> (SurveyProjectUi.kt:89)");
                    }
                    TextComposables.Text("\u91cd\u8bd5", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            }
            // Case 8 follows the same pattern, with its own unique literal and trace key.
            case 8: {
                RowScope weightScope = (RowScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(weightScope, "$this$TextButton");
                // The same mask test as every other branch: a mask of 16 with getSkipping() true
                // sends this branch to skipToGroupEnd, so its text is not emitted on that pass.
                if ((intValue & 17) != 16 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(381957978, intValue, -1, "com.caldatia.ls_map_android.ui.task.ComposableSingletons$SurveyTasksScreenKt.lambda-10.<anonymous> (SurveyTasksScreen.kt:202)");
                    }
                    TextComposables.Text("\u66f4\u65e9", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            }
            // Case 9 reports a TextButton receiver and passes a literal used by no other branch.
            case 9: {
                RowScope weightScope = (RowScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(weightScope, "$this$TextButton");
                if ((intValue & 17) != 16 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(502485604, intValue, -1, "com.caldatia.ls_map_android.ui.task.ComposableSingletons$SurveyTasksScreenKt.lambda-11.<anonymous> (SurveyTasksScreen.kt:277)");
                    }
                    TextComposables.Text("\u67e5\u770b", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            }
            // Case 10 reports a TextButton receiver and passes a unique literal. Its trace key
            // differs from those of its neighbouring cases 8 and 9.
            case 10: {
                RowScope weightScope = (RowScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(weightScope, "$this$TextButton");
                if ((intValue & 17) != 16 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1516850727, intValue, -1, "com.caldatia.ls_map_android.ui.task.ComposableSingletons$SurveyTasksScreenKt.lambda-2.<anonymous> (SurveyTasksScreen.kt:104)");
                    }
                    TextComposables.Text("\u5237\u65b0", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            }
            // Case 11 reports an OutlinedButton receiver, like case 3, but passes a different,
            // unique literal.
            case 11: {
                RowScope weightScope = (RowScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(weightScope, "$this$OutlinedButton");
                if ((intValue & 17) != 16 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-180725029, intValue, -1, "com.caldatia.ls_map_android.ui.task.ComposableSingletons$SurveyTasksScreenKt.lambda-4.<anonymous> (SurveyTasksScreen.kt:149)");
                    }
                    TextComposables.Text("\u62d2\u7edd", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            }
            // Case 12 is the first branch whose null check reports a plain Button receiver. The
            // cast to RowScope is the same as in the other button branches.
            case 12: {
                RowScope weightScope = (RowScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(weightScope, "$this$Button");
                if ((intValue & 17) != 16 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(2040979229, intValue, -1, "com.caldatia.ls_map_android.ui.task.ComposableSingletons$SurveyTasksScreenKt.lambda-5.<anonymous> (SurveyTasksScreen.kt:155)");
                    }
                    // This literal is used only here, so instances with id 12 are the only ones
                    // that emit it.
                    TextComposables.Text("\u63a5\u53d7\u4efb\u52a1", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            }
            // Case 13 passes the same literal as cases 6 and 23 under the same TextButton receiver
            // name, and differs from them only in trace key and name.
            case 13: {
                RowScope weightScope = (RowScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(weightScope, "$this$TextButton");
                if ((intValue & 17) != 16 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1826315308, intValue, -1, "com.caldatia.ls_map_android.ui.task.ComposableSingletons$SurveyTasksScreenKt.lambda-7.<anonymous> (SurveyTasksScreen.kt:217)");
                    }
                    TextComposables.Text("\u5173\u95ed", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            }
            // Case 14 is the only branch that takes a lazy list item scope instead of a row scope.
            // Callers must pass a LazyItemScope first, or the cast below throws.
            case 14: {
                // Casting to LazyItemScope here means that a RowScope receiver, which every other
                // branch accepts, is not accepted by this branch unless the same object also
                // implements LazyItemScope.
                LazyItemScope itemScope = (LazyItemScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Number) obj3).intValue();
                // The reported parameter name is item instead of a button name, matching the
                // different receiver type cast just above.
                Intrinsics.checkNotNullParameter(itemScope, "$this$item");
                if ((intValue & 17) != 16 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-797792053, intValue, -1, "com.caldatia.ls_map_android.ui.task.ComposableSingletons$SurveyTasksScreenKt.lambda-8.<anonymous> (SurveyTasksScreen.kt:193)");
                    }
                    // This is the longest literal in the switch and appears in no other branch.
                    // Apart from the string, the call is identical to those in the button
                    // branches.
                    TextComposables.Text("\u6682\u65e0\u53ef\u67e5\u770b\u7684\u7b54\u590d", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            }
            // Case 15 reports a TextButton receiver and passes a literal found in no other branch.
            case 15: {
                RowScope weightScope = (RowScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(weightScope, "$this$TextButton");
                if ((intValue & 17) != 16 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-740302621, intValue, -1, "com.caldatia.ls_map_android.ui.task.ComposableSingletons$SurveyTasksScreenKt.lambda-9.<anonymous> (SurveyTasksScreen.kt:201)");
                    }
                    TextComposables.Text("\u66f4\u65b0", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            }
            // Case 16 passes the same literal as case 21, but reports a TextButton receiver while
            // case 21 reports an OutlinedButton, so the two are not interchangeable under the null
            // check's reported name.
            case 16: {
                RowScope weightScope = (RowScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(weightScope, "$this$TextButton");
                if ((intValue & 17) != 16 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-49806539, intValue, -1, "com.caldatia.ls_map_android.ui.mark.lstm.ComposableSingletons$TemplateLstmUiKt.lambda-1.<anonymous> (TemplateLstmUi.kt:239)");
                    }
                    TextComposables.Text("\u5bfc\u5165", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            }
            // Case 17 is another exact copy of case 0's literal and receiver name, kept separate
            // by its own trace key and name.
            case 17: {
                RowScope weightScope = (RowScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(weightScope, "$this$TextButton");
                if ((intValue & 17) != 16 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(2049931891, intValue, -1, "com.caldatia.ls_map_android.ui.mark.lstm.ComposableSingletons$TemplateLstmUiKt.lambda-2.<anonymous> (TemplateLstmUi.kt:242)");
                    }
                    TextComposables.Text("\u53d6\u6d88", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            }
            // Case 18 opens a run of three adjacent branches (18, 19 and 20) that each pass a
            // distinct literal under a TextButton receiver name.
            case 18: {
                RowScope weightScope = (RowScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(weightScope, "$this$TextButton");
                if ((intValue & 17) != 16 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1445439114, intValue, -1, "com.caldatia.ls_map_android.ui.mark.lstm.ComposableSingletons$TemplateLstmUiKt.lambda-4.<anonymous> (TemplateLstmUi.kt:206)");
                    }
                    TextComposables.Text("\u5168\u90e8\u8986\u76d6", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            }
            // Case 19 is the middle of that run. Its literal differs from those of cases 18 and
            // 20, and its trace key is unique.
            case 19: {
                RowScope weightScope = (RowScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(weightScope, "$this$TextButton");
                if ((intValue & 17) != 16 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(464378591, intValue, -1, "com.caldatia.ls_map_android.ui.mark.lstm.ComposableSingletons$TemplateLstmUiKt.lambda-5.<anonymous> (TemplateLstmUi.kt:207)");
                    }
                    TextComposables.Text("\u5168\u90e8\u526f\u672c", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            }
            // Case 20 closes the run, again with a unique literal and a TextButton receiver name.
            case 20: {
                RowScope weightScope = (RowScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(weightScope, "$this$TextButton");
                if ((intValue & 17) != 16 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1537932738, intValue, -1, "com.caldatia.ls_map_android.ui.mark.lstm.ComposableSingletons$TemplateLstmUiKt.lambda-6.<anonymous> (TemplateLstmUi.kt:208)");
                    }
                    TextComposables.Text("\u5168\u90e8\u8df3\u8fc7", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            }
            // Case 21 reports an OutlinedButton receiver and passes the same literal as case 16,
            // so the two instances emit the same text under different receiver names.
            case 21: {
                RowScope weightScope = (RowScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(weightScope, "$this$OutlinedButton");
                if ((intValue & 17) != 16 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1130988021, intValue, -1, "com.caldatia.ls_map_android.ui.mark.lstm.ComposableSingletons$TemplateLstmUiKt.lambda-7.<anonymous> (TemplateLstmUi.kt:271)");
                    }
                    TextComposables.Text("\u5bfc\u5165", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            }
            // Case 22 is the last OutlinedButton branch and passes a literal used nowhere else.
            case 22: {
                RowScope weightScope = (RowScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(weightScope, "$this$OutlinedButton");
                if ((intValue & 17) != 16 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(814417844, intValue, -1, "com.caldatia.ls_map_android.ui.mark.lstm.ComposableSingletons$TemplateLstmUiKt.lambda-8.<anonymous> (TemplateLstmUi.kt:275)");
                    }
                    TextComposables.Text("\u5bfc\u51fa\u5168\u90e8", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            }
            // Case 23 is the third branch, after 6 and 13, to pass this shared literal under a
            // TextButton receiver name.
            case 23: {
                RowScope weightScope = (RowScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(weightScope, "$this$TextButton");
                if ((intValue & 17) != 16 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-809543576, intValue, -1, "com.caldatia.ls_map_android.ui.mark.ComposableSingletons$TemplateScreensKt.lambda-16.<anonymous> (TemplateScreens.kt:584)");
                    }
                    TextComposables.Text("\u5173\u95ed", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            }
            // Case 24 reports a TextButton receiver and passes a literal that appears only here.
            case 24: {
                RowScope weightScope = (RowScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(weightScope, "$this$TextButton");
                if ((intValue & 17) != 16 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1633949115, intValue, -1, "com.caldatia.ls_map_android.ui.mark.ComposableSingletons$TemplateScreensKt.lambda-17.<anonymous> (TemplateScreens.kt:588)");
                    }
                    TextComposables.Text("\u7f16\u8f91\u6a21\u677f", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            }
            // Case 25 passes the same literal as cases 1 and 28 under a TextButton receiver name.
            case 25: {
                RowScope weightScope = (RowScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(weightScope, "$this$TextButton");
                if ((intValue & 17) != 16 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1175120483, intValue, -1, "com.caldatia.ls_map_android.ui.mark.ComposableSingletons$TemplateScreensKt.lambda-18.<anonymous> (TemplateScreens.kt:711)");
                    }
                    TextComposables.Text("\u786e\u5b9a", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            }
            // Case 26 is another copy of the literal shared with case 0, under the same TextButton
            // receiver name.
            case 26: {
                RowScope weightScope = (RowScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(weightScope, "$this$TextButton");
                if ((intValue & 17) != 16 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1513408033, intValue, -1, "com.caldatia.ls_map_android.ui.mark.ComposableSingletons$TemplateScreensKt.lambda-19.<anonymous> (TemplateScreens.kt:714)");
                    }
                    TextComposables.Text("\u53d6\u6d88", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            }
            // Case 27 is the second and last branch whose null check reports a plain Button
            // receiver. Its literal is unique.
            case 27: {
                RowScope weightScope = (RowScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(weightScope, "$this$Button");
                if ((intValue & 17) != 16 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1736521471, intValue, -1, "com.caldatia.ls_map_android.ui.mark.ComposableSingletons$TemplateScreensKt.lambda-2.<anonymous> (TemplateScreens.kt:129)");
                    }
                    TextComposables.Text("\u6dfb\u52a0\u6a21\u677f", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            }
            // Case 28 is the third branch, with 1 and 25, to pass this shared literal. It is also
            // the highest explicit case label, so any id above 28 skips it and lands in default.
            case 28: {
                RowScope weightScope = (RowScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(weightScope, "$this$TextButton");
                if ((intValue & 17) != 16 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1903093268, intValue, -1, "com.caldatia.ls_map_android.ui.mark.ComposableSingletons$TemplateScreensKt.lambda-21.<anonymous> (TemplateScreens.kt:799)");
                    }
                    TextComposables.Text("\u786e\u5b9a", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            }
            // Handles id 29 and every id without its own label, including negative ones. It
            // behaves like the numbered button cases, with the TextButton receiver name and the
            // literal shared with case 0.
            default: {
                RowScope weightScope = (RowScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(weightScope, "$this$TextButton");
                if ((intValue & 17) != 16 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(604004206, intValue, -1, "com.caldatia.ls_map_android.ui.mark.ComposableSingletons$TemplateScreensKt.lambda-22.<anonymous> (TemplateScreens.kt:802)");
                    }
                    TextComposables.Text("\u53d6\u6d88", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            }
        }
        // Both the emit path and the skip path of every branch break to here, so invoke returns
        // Unit.INSTANCE whatever the id or mask, and returns nothing only when a cast or the null
        // check throws.
        return Unit.INSTANCE;
    }
}
