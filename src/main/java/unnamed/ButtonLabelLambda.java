/*
 * Draws the label content for a button's row. Each instance holds one fixed index, and invoke
 * switches on that index to emit a single text label, or, in the default branch, an icon. Each
 * static field holds one instance, and that instance can be reused because its only state is the
 * final index. Every branch runs the same steps in the same order. It casts the three arguments
 * and null-checks the row scope. It then either skips the group or draws inside an optional trace
 * span, and finally returns Unit.INSTANCE.
 */
package unnamed;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.ColorKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * Shared button label content for dialogs and screens; {@link #index} selects which label is drawn.
 */
public final class ButtonLabelLambda implements ComposableFunction3 {

    /**
     * The instances are built when the class initializes. Their indexes run from 0 to 29 and
     * follow the text order of the field names, not the numbers in the names. Each index must
     * match a case label in invoke. Indexes 0 through 28 have their own case, and 29 falls through
     * to the default branch.
     */
    public static final ButtonLabelLambda apkInstallDialogLambda1 = new ButtonLabelLambda(0);
    public static final ButtonLabelLambda apkInstallDialogLambda2 = new ButtonLabelLambda(1);
    public static final ButtonLabelLambda appNavGraphLambda2 = new ButtonLabelLambda(2);
    public static final ButtonLabelLambda appNavGraphLambda3 = new ButtonLabelLambda(3);
    public static final ButtonLabelLambda appUpdateDialogLambda1 = new ButtonLabelLambda(4);
    /**
     * The currentDataScreen fields use 5 through 15 in text order. So currentDataScreenLambda10 is
     * 5, and currentDataScreenLambda25 is 14.
     */
    public static final ButtonLabelLambda currentDataScreenLambda10 = new ButtonLabelLambda(5);
    public static final ButtonLabelLambda currentDataScreenLambda11 = new ButtonLabelLambda(6);
    public static final ButtonLabelLambda currentDataScreenLambda13 = new ButtonLabelLambda(7);
    public static final ButtonLabelLambda currentDataScreenLambda14 = new ButtonLabelLambda(8);
    public static final ButtonLabelLambda currentDataScreenLambda17 = new ButtonLabelLambda(9);
    public static final ButtonLabelLambda currentDataScreenLambda18 = new ButtonLabelLambda(10);
    public static final ButtonLabelLambda currentDataScreenLambda20 = new ButtonLabelLambda(11);
    public static final ButtonLabelLambda currentDataScreenLambda21 = new ButtonLabelLambda(12);
    public static final ButtonLabelLambda currentDataScreenLambda24 = new ButtonLabelLambda(13);
    public static final ButtonLabelLambda currentDataScreenLambda25 = new ButtonLabelLambda(14);
    /**
     * Sorting as text puts "9" after "25", which is why this field gets 15 and not the lowest of
     * the group's indexes.
     */
    public static final ButtonLabelLambda currentDataScreenLambda9 = new ButtonLabelLambda(15);
    public static final ButtonLabelLambda exportStatusDialogLambda1 = new ButtonLabelLambda(16);
    public static final ButtonLabelLambda exportStatusDialogLambda2 = new ButtonLabelLambda(17);
    public static final ButtonLabelLambda importDataDialogLambda1 = new ButtonLabelLambda(18);
    public static final ButtonLabelLambda importTargetFolderDialogLambda1 = new ButtonLabelLambda(19);
    public static final ButtonLabelLambda importTargetFolderDialogLambda2 = new ButtonLabelLambda(20);
    public static final ButtonLabelLambda mapEditSheetsLambda1 = new ButtonLabelLambda(21);
    /**
     * As with the currentDataScreen fields, mapEditSheetsLambda10 sorts before
     * mapEditSheetsLambda2, so it takes 22 and mapEditSheetsLambda2 takes 23.
     */
    public static final ButtonLabelLambda mapEditSheetsLambda10 = new ButtonLabelLambda(22);
    public static final ButtonLabelLambda mapEditSheetsLambda2 = new ButtonLabelLambda(23);
    public static final ButtonLabelLambda mapEditSheetsLambda5 = new ButtonLabelLambda(24);
    public static final ButtonLabelLambda mapEditSheetsLambda6 = new ButtonLabelLambda(25);
    public static final ButtonLabelLambda mapEditSheetsLambda9 = new ButtonLabelLambda(26);
    public static final ButtonLabelLambda mapToolsScreenLambda3 = new ButtonLabelLambda(27);
    public static final ButtonLabelLambda markingCameraScreenLambda3 = new ButtonLabelLambda(28);
    /**
     * Index 29 has no case label of its own. Calls on this instance therefore run the default
     * branch, which draws an icon instead of text.
     */
    public static final ButtonLabelLambda markingFormComponentsLambda1 = new ButtonLabelLambda(29);
    /**
     * The index is set once and never changes, so one instance always draws the same content. No
     * range is checked. Any value other than 0 through 28, including negatives or 30 and above,
     * reaches the default branch.
     */
    public final int index;

    /**
     * The constructor is public. A new instance built with an index that a static field already
     * uses draws exactly the same content, because invoke reads nothing but index.
     */
    public ButtonLabelLambda(int n) {
        this.index = n;
    }

    /**
     * Receives the button's row scope, the active Composer and the packed change flags, in that
     * order. It always returns Unit.INSTANCE, whether the label was drawn or skipped.
     */
    @Override
    public final Object invoke(Object receiver, Object composerObject, Object changedObject) {
        // Each case ends in its own return, so control never falls into the next case. Changing
        // one label means editing only its own case.
        switch (this.index) {
            case 0: {
                // The receiver must be a RowScope and changedObject must be a Number. Any
                // other type fails at these casts with ClassCastException before anything is
                // drawn.
                RowScope scope = (RowScope) receiver;
                // A null composer passes this cast unchanged. It is dereferenced only later, when
                // the skip test asks getSkipping or when the label is drawn.
                Composer composer = (Composer) composerObject;
                // The flags arrive boxed. intValue unboxes them, so a null here throws
                // NullPointerException. A Long would be narrowed to its low 32 bits.
                int changed = ((Number) changedObject).intValue();
                // A null receiver passes the RowScope cast. This check then throws, with the
                // parameter name "$this$TextButton" in its message, before any drawing happens.
                Intrinsics.checkNotNullParameter(scope, "$this$TextButton");
                // Skip when the parameters are unchanged and the composer allows skipping
                if ((changed & 0x11) == 16 && composer.getSkipping()) {
                    // Skipping keeps whatever this group emitted on the last pass and calls
                    // neither Text nor the trace hooks.
                    composer.skipToGroupEnd();
                } else {
                    // The trace span opens only while tracing is active. The integer key and the
                    // name string identify this lambda in the trace. The matching traceEventEnd
                    // below must run whenever this start ran.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(21128019, changed, -1, "com.caldatia.ls_map_android.ui.update.ComposableSingletons$ApkInstallDialogKt.lambda-1.<anonymous> (ApkInstallDialog.kt:34)");
                    }
                    // The label is a fixed literal. The flag 6 is the change value for the first
                    // argument, and the mask 131070 has bits 1 through 16 set. That mask marks
                    // every argument after the text as defaulted, so the nulls and zeros passed
                    // for them are ignored.
                    TextComposables.Text("\u7acb\u5373\u5b89\u88c5", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                    if (ComposerKt.isTraceInProgress()) {
                        // Closing the span here, after Text, makes the trace span cover exactly
                        // the label's drawing.
                        ComposerKt.traceEventEnd();
                    }
                }
                // The same Unit value comes back whether the group was skipped or drawn.
                return Unit.INSTANCE;
            }
            // This case has the same shape as case 0. Only the trace key, the trace name and the
            // label literal differ.
            case 1: {
                RowScope scope = (RowScope) receiver;
                Composer composer = (Composer) composerObject;
                int changed = ((Number) changedObject).intValue();
                // As in every TextButton branch, a null scope fails here before the composer is
                // touched.
                Intrinsics.checkNotNullParameter(scope, "$this$TextButton");
                if ((changed & 0x11) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        // The trace name points to lambda-2 of the install dialog's singletons,
                        // matching the field apkInstallDialogLambda2.
                        ComposerKt.traceEventStart(-408530287, changed, -1, "com.caldatia.ls_map_android.ui.update.ComposableSingletons$ApkInstallDialogKt.lambda-2.<anonymous> (ApkInstallDialog.kt:39)");
                    }
                    // This label literal is identical to the ones in cases 3 and 4, so those three
                    // buttons show the same text.
                    TextComposables.Text("\u7a0d\u540e", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
            // This is index 2, the field appNavGraphLambda2, traced under the navigation graph's
            // singletons.
            case 2: {
                RowScope scope = (RowScope) receiver;
                Composer composer = (Composer) composerObject;
                int changed = ((Number) changedObject).intValue();
                Intrinsics.checkNotNullParameter(scope, "$this$TextButton");
                // The skip test and the skipToGroupEnd call are the same as in every other branch.
                // Skipping is decided only by bits 0 and 4 of changed and by the composer.
                if ((changed & 0x11) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(706005507, changed, -1, "com.caldatia.ls_map_android.ui.navigation.ComposableSingletons$AppNavGraphKt.lambda-2.<anonymous> (AppNavGraph.kt:1053)");
                    }
                    // This literal appears in no other case.
                    TextComposables.Text("\u67e5\u770b\u4efb\u52a1", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
            // Index 3, the field appNavGraphLambda3, draws the same literal as cases 1 and 4 under
            // a different trace key.
            case 3: {
                RowScope scope = (RowScope) receiver;
                Composer composer = (Composer) composerObject;
                int changed = ((Number) changedObject).intValue();
                Intrinsics.checkNotNullParameter(scope, "$this$TextButton");
                if ((changed & 0x11) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(821970053, changed, -1, "com.caldatia.ls_map_android.ui.navigation.ComposableSingletons$AppNavGraphKt.lambda-3.<anonymous> (AppNavGraph.kt:1055)");
                    }
                    TextComposables.Text("\u7a0d\u540e", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
            // Index 4 belongs to appUpdateDialogLambda1. Its label matches cases 1 and 3.
            case 4: {
                RowScope scope = (RowScope) receiver;
                Composer composer = (Composer) composerObject;
                int changed = ((Number) changedObject).intValue();
                Intrinsics.checkNotNullParameter(scope, "$this$TextButton");
                if ((changed & 0x11) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        // Each case has its own trace key, so spans from buttons with identical
                        // text can still be told apart.
                        ComposerKt.traceEventStart(1673208551, changed, -1, "com.caldatia.ls_map_android.ui.update.ComposableSingletons$AppUpdateDialogKt.lambda-1.<anonymous> (AppUpdateDialog.kt:108)");
                    }
                    TextComposables.Text("\u7a0d\u540e", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
            // Index 5, currentDataScreenLambda10, begins the eleven consecutive indexes of the
            // current-data screen's buttons.
            case 5: {
                RowScope scope = (RowScope) receiver;
                Composer composer = (Composer) composerObject;
                int changed = ((Number) changedObject).intValue();
                Intrinsics.checkNotNullParameter(scope, "$this$TextButton");
                if ((changed & 0x11) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(295338485, changed, -1, "com.caldatia.ls_map_android.ui.geodata.ComposableSingletons$CurrentDataScreenKt.lambda-10.<anonymous> (CurrentDataScreen.kt:690)");
                    }
                    // The same literal is drawn by cases 8, 11, 19, 24 and 26.
                    TextComposables.Text("\u786e\u5b9a", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
            // Index 6, currentDataScreenLambda11, draws the literal shared with cases 10, 12, 14,
            // 15, 18, 20, 22, 23 and 25.
            case 6: {
                RowScope scope = (RowScope) receiver;
                Composer composer = (Composer) composerObject;
                int changed = ((Number) changedObject).intValue();
                Intrinsics.checkNotNullParameter(scope, "$this$TextButton");
                if ((changed & 0x11) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-893454089, changed, -1, "com.caldatia.ls_map_android.ui.geodata.ComposableSingletons$CurrentDataScreenKt.lambda-11.<anonymous> (CurrentDataScreen.kt:697)");
                    }
                    // The arguments match case 0's, with no color override, so this label takes
                    // the default text color.
                    TextComposables.Text("\u53d6\u6d88", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
            // Index 7, currentDataScreenLambda13, draws a literal shared only with case 17.
            case 7: {
                RowScope scope = (RowScope) receiver;
                Composer composer = (Composer) composerObject;
                int changed = ((Number) changedObject).intValue();
                Intrinsics.checkNotNullParameter(scope, "$this$TextButton");
                if ((changed & 0x11) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        // Besides the key and name, the trace start receives the current changed
                        // flags, so the trace records the value that led to drawing.
                        ComposerKt.traceEventStart(-1745336620, changed, -1, "com.caldatia.ls_map_android.ui.geodata.ComposableSingletons$CurrentDataScreenKt.lambda-13.<anonymous> (CurrentDataScreen.kt:747)");
                    }
                    TextComposables.Text("\u5173\u95ed", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
            // Index 8, currentDataScreenLambda14, repeats the literal of case 5 with its own trace
            // key.
            case 8: {
                RowScope scope = (RowScope) receiver;
                Composer composer = (Composer) composerObject;
                int changed = ((Number) changedObject).intValue();
                Intrinsics.checkNotNullParameter(scope, "$this$TextButton");
                if ((changed & 0x11) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(411185912, changed, -1, "com.caldatia.ls_map_android.ui.geodata.ComposableSingletons$CurrentDataScreenKt.lambda-14.<anonymous> (CurrentDataScreen.kt:775)");
                    }
                    TextComposables.Text("\u786e\u5b9a", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
            // Index 9, currentDataScreenLambda17, is one of two text branches that set a text
            // color. The other is case 13, which draws the identical literal.
            case 9: {
                RowScope scope = (RowScope) receiver;
                Composer composer = (Composer) composerObject;
                int changed = ((Number) changedObject).intValue();
                Intrinsics.checkNotNullParameter(scope, "$this$TextButton");
                if ((changed & 0x11) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1531719534, changed, -1, "com.caldatia.ls_map_android.ui.geodata.ComposableSingletons$CurrentDataScreenKt.lambda-17.<anonymous> (CurrentDataScreen.kt:857)");
                    }
                    // ColorKt.Color turns the long constant into a color, which is passed as the
                    // third argument. The mask 131066 is 131070 minus 4, which clears bit 2 so the
                    // third argument is no longer treated as defaulted. The flag 390 is 6 plus
                    // 384, where 384 adds change bits for that third argument. If the color
                    // changes, the mask and flags must still agree with it.
                    TextComposables.Text("\u786e\u5b9a\u5220\u9664", null, ColorKt.Color(4292030255L), 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 390, 0, 131066);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
            // Index 10, currentDataScreenLambda18, draws the literal shared with case 6 and uses
            // the default color.
            case 10: {
                RowScope scope = (RowScope) receiver;
                Composer composer = (Composer) composerObject;
                int changed = ((Number) changedObject).intValue();
                Intrinsics.checkNotNullParameter(scope, "$this$TextButton");
                if ((changed & 0x11) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1574455188, changed, -1, "com.caldatia.ls_map_android.ui.geodata.ComposableSingletons$CurrentDataScreenKt.lambda-18.<anonymous> (CurrentDataScreen.kt:860)");
                    }
                    TextComposables.Text("\u53d6\u6d88", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
            // Index 11, currentDataScreenLambda20, draws the literal shared with case 5.
            case 11: {
                RowScope scope = (RowScope) receiver;
                Composer composer = (Composer) composerObject;
                int changed = ((Number) changedObject).intValue();
                Intrinsics.checkNotNullParameter(scope, "$this$TextButton");
                if ((changed & 0x11) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(722572657, changed, -1, "com.caldatia.ls_map_android.ui.geodata.ComposableSingletons$CurrentDataScreenKt.lambda-20.<anonymous> (CurrentDataScreen.kt:896)");
                    }
                    TextComposables.Text("\u786e\u5b9a", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
            // Index 12, currentDataScreenLambda21, draws the literal shared with case 6.
            case 12: {
                RowScope scope = (RowScope) receiver;
                Composer composer = (Composer) composerObject;
                int changed = ((Number) changedObject).intValue();
                Intrinsics.checkNotNullParameter(scope, "$this$TextButton");
                if ((changed & 0x11) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-466219917, changed, -1, "com.caldatia.ls_map_android.ui.geodata.ComposableSingletons$CurrentDataScreenKt.lambda-21.<anonymous> (CurrentDataScreen.kt:899)");
                    }
                    TextComposables.Text("\u53d6\u6d88", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
            // Index 13, currentDataScreenLambda24, matches case 9. It uses the same literal, the
            // same color constant and the same 390 and 131066 values, with a different trace key.
            case 13: {
                RowScope scope = (RowScope) receiver;
                Composer composer = (Composer) composerObject;
                int changed = ((Number) changedObject).intValue();
                Intrinsics.checkNotNullParameter(scope, "$this$TextButton");
                if ((changed & 0x11) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1318102448, changed, -1, "com.caldatia.ls_map_android.ui.geodata.ComposableSingletons$CurrentDataScreenKt.lambda-24.<anonymous> (CurrentDataScreen.kt:924)");
                    }
                    // The color, the flags and the mask here must stay in step with case 9 if both
                    // labels are to look the same.
                    TextComposables.Text("\u786e\u5b9a\u5220\u9664", null, ColorKt.Color(4292030255L), 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 390, 0, 131066);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
            // Index 14, currentDataScreenLambda25, draws the literal shared with case 6.
            case 14: {
                RowScope scope = (RowScope) receiver;
                Composer composer = (Composer) composerObject;
                int changed = ((Number) changedObject).intValue();
                Intrinsics.checkNotNullParameter(scope, "$this$TextButton");
                if ((changed & 0x11) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1788072274, changed, -1, "com.caldatia.ls_map_android.ui.geodata.ComposableSingletons$CurrentDataScreenKt.lambda-25.<anonymous> (CurrentDataScreen.kt:927)");
                    }
                    TextComposables.Text("\u53d6\u6d88", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
            // Index 15 is currentDataScreenLambda9. Its trace name is lambda-9, even though it
            // sits after lambda-25 in index order.
            case 15: {
                RowScope scope = (RowScope) receiver;
                Composer composer = (Composer) composerObject;
                int changed = ((Number) changedObject).intValue();
                Intrinsics.checkNotNullParameter(scope, "$this$TextButton");
                if ((changed & 0x11) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-713107508, changed, -1, "com.caldatia.ls_map_android.ui.geodata.ComposableSingletons$CurrentDataScreenKt.lambda-9.<anonymous> (CurrentDataScreen.kt:647)");
                    }
                    TextComposables.Text("\u53d6\u6d88", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
            // Index 16, exportStatusDialogLambda1, draws a literal used by no other case.
            case 16: {
                RowScope scope = (RowScope) receiver;
                Composer composer = (Composer) composerObject;
                int changed = ((Number) changedObject).intValue();
                Intrinsics.checkNotNullParameter(scope, "$this$TextButton");
                if ((changed & 0x11) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-328140308, changed, -1, "com.caldatia.ls_map_android.ui.geodata.ComposableSingletons$ExportStatusDialogKt.lambda-1.<anonymous> (ExportStatusDialog.kt:83)");
                    }
                    TextComposables.Text("\u5206\u4eab\u6587\u4ef6", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
            // Index 17, exportStatusDialogLambda2, draws the literal shared with case 7.
            case 17: {
                RowScope scope = (RowScope) receiver;
                Composer composer = (Composer) composerObject;
                int changed = ((Number) changedObject).intValue();
                Intrinsics.checkNotNullParameter(scope, "$this$TextButton");
                if ((changed & 0x11) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(89748394, changed, -1, "com.caldatia.ls_map_android.ui.geodata.ComposableSingletons$ExportStatusDialogKt.lambda-2.<anonymous> (ExportStatusDialog.kt:85)");
                    }
                    TextComposables.Text("\u5173\u95ed", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
            // Index 18, importDataDialogLambda1, draws the literal shared with case 6.
            case 18: {
                RowScope scope = (RowScope) receiver;
                Composer composer = (Composer) composerObject;
                int changed = ((Number) changedObject).intValue();
                Intrinsics.checkNotNullParameter(scope, "$this$TextButton");
                if ((changed & 0x11) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(526826387, changed, -1, "com.caldatia.ls_map_android.ui.geodata.ComposableSingletons$ImportDataDialogKt.lambda-1.<anonymous> (ImportDataDialog.kt:30)");
                    }
                    TextComposables.Text("\u53d6\u6d88", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
            // Index 19, importTargetFolderDialogLambda1, draws the literal shared with case 5.
            case 19: {
                RowScope scope = (RowScope) receiver;
                Composer composer = (Composer) composerObject;
                int changed = ((Number) changedObject).intValue();
                Intrinsics.checkNotNullParameter(scope, "$this$TextButton");
                if ((changed & 0x11) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1233268629, changed, -1, "com.caldatia.ls_map_android.ui.geodata.ComposableSingletons$ImportTargetFolderDialogKt.lambda-1.<anonymous> (ImportTargetFolderDialog.kt:118)");
                    }
                    TextComposables.Text("\u786e\u5b9a", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
            // Index 20, importTargetFolderDialogLambda2, draws the literal shared with case 6.
            case 20: {
                RowScope scope = (RowScope) receiver;
                Composer composer = (Composer) composerObject;
                int changed = ((Number) changedObject).intValue();
                Intrinsics.checkNotNullParameter(scope, "$this$TextButton");
                if ((changed & 0x11) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-80561257, changed, -1, "com.caldatia.ls_map_android.ui.geodata.ComposableSingletons$ImportTargetFolderDialogKt.lambda-2.<anonymous> (ImportTargetFolderDialog.kt:121)");
                    }
                    TextComposables.Text("\u53d6\u6d88", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
            // Index 21, mapEditSheetsLambda1, draws a literal no other case uses. Its text forms
            // the ending of the literal in cases 9 and 13, but it is drawn without a color
            // override.
            case 21: {
                RowScope scope = (RowScope) receiver;
                Composer composer = (Composer) composerObject;
                int changed = ((Number) changedObject).intValue();
                Intrinsics.checkNotNullParameter(scope, "$this$TextButton");
                if ((changed & 0x11) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(2010104744, changed, -1, "com.caldatia.ls_map_android.ui.map.components.ComposableSingletons$MapEditSheetsKt.lambda-1.<anonymous> (MapEditSheets.kt:54)");
                    }
                    TextComposables.Text("\u5220\u9664", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
            // Index 22 is mapEditSheetsLambda10, traced as lambda-10, and draws the literal shared
            // with case 6.
            case 22: {
                RowScope scope = (RowScope) receiver;
                Composer composer = (Composer) composerObject;
                int changed = ((Number) changedObject).intValue();
                Intrinsics.checkNotNullParameter(scope, "$this$TextButton");
                if ((changed & 0x11) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-670964242, changed, -1, "com.caldatia.ls_map_android.ui.map.components.ComposableSingletons$MapEditSheetsKt.lambda-10.<anonymous> (MapEditSheets.kt:122)");
                    }
                    TextComposables.Text("\u53d6\u6d88", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
            // Index 23, mapEditSheetsLambda2, draws the literal shared with case 6.
            case 23: {
                RowScope scope = (RowScope) receiver;
                Composer composer = (Composer) composerObject;
                int changed = ((Number) changedObject).intValue();
                Intrinsics.checkNotNullParameter(scope, "$this$TextButton");
                if ((changed & 0x11) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(2079752618, changed, -1, "com.caldatia.ls_map_android.ui.map.components.ComposableSingletons$MapEditSheetsKt.lambda-2.<anonymous> (MapEditSheets.kt:57)");
                    }
                    TextComposables.Text("\u53d6\u6d88", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
            // Index 24, mapEditSheetsLambda5, draws the literal shared with case 5.
            case 24: {
                RowScope scope = (RowScope) receiver;
                Composer composer = (Composer) composerObject;
                int changed = ((Number) changedObject).intValue();
                Intrinsics.checkNotNullParameter(scope, "$this$TextButton");
                if ((changed & 0x11) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1730834947, changed, -1, "com.caldatia.ls_map_android.ui.map.components.ComposableSingletons$MapEditSheetsKt.lambda-5.<anonymous> (MapEditSheets.kt:86)");
                    }
                    TextComposables.Text("\u786e\u5b9a", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
            // Index 25, mapEditSheetsLambda6, draws the literal shared with case 6.
            case 25: {
                RowScope scope = (RowScope) receiver;
                Composer composer = (Composer) composerObject;
                int changed = ((Number) changedObject).intValue();
                Intrinsics.checkNotNullParameter(scope, "$this$TextButton");
                if ((changed & 0x11) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-192415483, changed, -1, "com.caldatia.ls_map_android.ui.map.components.ComposableSingletons$MapEditSheetsKt.lambda-6.<anonymous> (MapEditSheets.kt:89)");
                    }
                    TextComposables.Text("\u53d6\u6d88", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
            // Index 26, mapEditSheetsLambda9, draws the literal shared with case 5.
            case 26: {
                RowScope scope = (RowScope) receiver;
                Composer composer = (Composer) composerObject;
                int changed = ((Number) changedObject).intValue();
                Intrinsics.checkNotNullParameter(scope, "$this$TextButton");
                if ((changed & 0x11) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-59695184, changed, -1, "com.caldatia.ls_map_android.ui.map.components.ComposableSingletons$MapEditSheetsKt.lambda-9.<anonymous> (MapEditSheets.kt:119)");
                    }
                    TextComposables.Text("\u786e\u5b9a", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
            // Index 27, mapToolsScreenLambda3, is the last branch that checks its scope under the
            // TextButton parameter name. Its literal is unique.
            case 27: {
                RowScope scope = (RowScope) receiver;
                Composer composer = (Composer) composerObject;
                int changed = ((Number) changedObject).intValue();
                Intrinsics.checkNotNullParameter(scope, "$this$TextButton");
                if ((changed & 0x11) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1776494103, changed, -1, "com.caldatia.ls_map_android.ui.map.ComposableSingletons$MapToolsScreenKt.lambda-3.<anonymous> (MapToolsScreen.kt:280)");
                    }
                    TextComposables.Text("\u6a21\u677f\u5217\u8868", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
            // Index 28, markingCameraScreenLambda3, draws a unique literal.
            case 28: {
                RowScope scope = (RowScope) receiver;
                Composer composer = (Composer) composerObject;
                int changed = ((Number) changedObject).intValue();
                // This branch names its scope "$this$Button" rather than "$this$TextButton". A
                // null receiver therefore fails with that name in the message.
                Intrinsics.checkNotNullParameter(scope, "$this$Button");
                if ((changed & 0x11) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(187084144, changed, -1, "com.caldatia.ls_map_android.ui.mark.camera.ComposableSingletons$MarkingCameraScreenKt.lambda-3.<anonymous> (MarkingCameraScreen.kt:905)");
                    }
                    TextComposables.Text("\u62cd\u4e00\u5f20", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
            // This branch is reached by index 29 and by any index with no case label. It draws an
            // icon, not text.
            default: {
                RowScope scope = (RowScope) receiver;
                Composer composer = (Composer) composerObject;
                int changed = ((Number) changedObject).intValue();
                // The scope is checked under the name "$this$OutlinedButton". A null receiver
                // throws here, as in the other branches.
                Intrinsics.checkNotNullParameter(scope, "$this$OutlinedButton");
                if ((changed & 0x11) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-83739701, changed, -1, "com.caldatia.ls_map_android.ui.mark.ComposableSingletons$MarkingFormComponentsKt.lambda-1.<anonymous> (MarkingFormComponents.kt:357)");
                    }
                    // The filled Add vector from the material icon set is drawn with the literal
                    // as its content description. The flag 48 marks that second argument as
                    // static. The mask 12 sets bits 2 and 3, so the third and fourth arguments,
                    // null and 0L, take their defaults.
                    IconComposables.ImageVectorIcon(androidx.compose.material.icons.filled.AddKt.getAdd(androidx.compose.material.icons.Icons.Filled.INSTANCE), "\u65b0\u5efa\u6587\u4ef6\u5939", null, 0L, composer, 48, 12);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                // This return closes the only branch that can be reached by more than one index.
                // Even an index outside 0 through 29 ends here with Unit.INSTANCE.
                return Unit.INSTANCE;
            }
        }
    }
}
