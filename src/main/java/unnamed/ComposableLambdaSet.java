/*
 * Holds thirty shared instances of one three-argument function object, each fixed to a branch by
 * its index, and draws a single text label inside a button content row when invoked. The invoke
 * method switches on the index. Every branch casts its arguments to a row scope, a composer and an
 * int change mask, and it rejects a null scope. It then either asks the composer to skip its group
 * or emits one TextComposables.Text call with a fixed string, with optional tracing around that
 * call. Instances hold no mutable state, so one singleton can be handed to many buttons and
 * invoked on any recomposition, and every branch returns Unit.INSTANCE.
 */
package unnamed;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

// Button label contents for the marking and multi-select screens; the index picks which label is drawn.
public final class ComposableLambdaSet implements ComposableFunction3 {
    /**
     * Each instance is created once at class load and holds only its index. Callers use these
     * fields instead of building new objects, so the index-to-label mapping in invoke is what each
     * field stands for.
     */
    public static final ComposableLambdaSet markingFormComponentsLambda10 = new ComposableLambdaSet(0);
    /**
     * Indices follow the field names in string order, not in the order of their numeric suffixes.
     * Suffix 10 gets 0 and suffix 14 gets 1, so a suffix says nothing about which case in invoke a
     * field reaches.
     */
    public static final ComposableLambdaSet markingFormComponentsLambda14 = new ComposableLambdaSet(1);
    public static final ComposableLambdaSet markingFormComponentsLambda15 = new ComposableLambdaSet(2);
    public static final ComposableLambdaSet markingFormComponentsLambda21 = new ComposableLambdaSet(3);
    public static final ComposableLambdaSet markingFormComponentsLambda22 = new ComposableLambdaSet(4);
    public static final ComposableLambdaSet markingFormComponentsLambda23 = new ComposableLambdaSet(5);
    public static final ComposableLambdaSet markingFormComponentsLambda26 = new ComposableLambdaSet(6);
    public static final ComposableLambdaSet markingFormComponentsLambda27 = new ComposableLambdaSet(7);
    public static final ComposableLambdaSet markingFormComponentsLambda28 = new ComposableLambdaSet(8);
    /**
     * Suffix 3 lands at index 9 because the names sort as strings and it comes after suffix 28.
     * Its branch in invoke is case 9, not case 3.
     */
    public static final ComposableLambdaSet markingFormComponentsLambda3 = new ComposableLambdaSet(9);
    public static final ComposableLambdaSet markingFormComponentsLambda31 = new ComposableLambdaSet(10);
    public static final ComposableLambdaSet markingFormComponentsLambda4 = new ComposableLambdaSet(11);
    public static final ComposableLambdaSet markingFormComponentsLambda5 = new ComposableLambdaSet(12);
    public static final ComposableLambdaSet markingFormComponentsLambda6 = new ComposableLambdaSet(13);
    public static final ComposableLambdaSet markingFormComponentsLambda9 = new ComposableLambdaSet(14);
    /**
     * Indices 15 to 19 belong to the markingScreens group. Index 15 checks an OutlinedButton
     * receiver name and indices 16 to 18 check a Button receiver name, so these are the branches
     * with messages that differ from the TextButton ones.
     */
    public static final ComposableLambdaSet markingScreensLambda2 = new ComposableLambdaSet(15);
    public static final ComposableLambdaSet markingScreensLambda3 = new ComposableLambdaSet(16);
    public static final ComposableLambdaSet markingScreensLambda5 = new ComposableLambdaSet(17);
    public static final ComposableLambdaSet markingScreensLambda7 = new ComposableLambdaSet(18);
    public static final ComposableLambdaSet markingScreensLambda8 = new ComposableLambdaSet(19);
    /**
     * Indices 20 to 29 belong to the multiSelectUi group. multiSelectUiLambda10 takes 21 because
     * "10" sorts before "2" as a string.
     */
    public static final ComposableLambdaSet multiSelectUiLambda1 = new ComposableLambdaSet(20);
    public static final ComposableLambdaSet multiSelectUiLambda10 = new ComposableLambdaSet(21);
    public static final ComposableLambdaSet multiSelectUiLambda2 = new ComposableLambdaSet(22);
    public static final ComposableLambdaSet multiSelectUiLambda3 = new ComposableLambdaSet(23);
    public static final ComposableLambdaSet multiSelectUiLambda4 = new ComposableLambdaSet(24);
    public static final ComposableLambdaSet multiSelectUiLambda5 = new ComposableLambdaSet(25);
    public static final ComposableLambdaSet multiSelectUiLambda6 = new ComposableLambdaSet(26);
    public static final ComposableLambdaSet multiSelectUiLambda7 = new ComposableLambdaSet(27);
    public static final ComposableLambdaSet multiSelectUiLambda8 = new ComposableLambdaSet(28);
    /**
     * Index 29 has no case of its own in invoke. It falls to the default branch, which is the only
     * place its label is drawn.
     */
    public static final ComposableLambdaSet multiSelectUiLambda9 = new ComposableLambdaSet(29);
    /**
     * Selects the branch in invoke. The field is final, so an instance always draws the same
     * label. Values outside 0 to 29 are not rejected and also reach the default branch.
     */
    public final int index;

    /**
     * The constructor is public, so other code can build more instances. Any index without a
     * matching case, such as 30 or -1, draws the same label as multiSelectUiLambda9.
     */
    public ComposableLambdaSet(int i) {
        this.index = i;
    }

    /**
     * Takes the receiver scope, the composer and the change mask, in that order. A wrong type in
     * the first or third position throws ClassCastException at the cast. A null mask throws when
     * intValue is called, and a null scope fails the not-null check before anything is drawn.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Each case ends in its own return, so there is no fall-through. A new label needs a new
        // field and its own case. Without that case, the label falls into the default branch and
        // draws the index-29 text.
        switch (this.index) {
            // Index 0 draws 取消 in a TextButton content row. The same text appears in cases 2, 4,
            // 11, 21, 23, 26 and 28, each with its own trace key, so editing one branch leaves the
            // others unchanged.
            case 0:
                RowScope weightScope = (RowScope) obj;
                Composer composer2 = (Composer) obj2;
                int intValue = ((Number) obj3).intValue();
                // The string is used only in the failure message. A null scope throws here before
                // the composer is touched.
                Intrinsics.checkNotNullParameter(weightScope, "$this$TextButton");
                // The group is skipped only when bit 0 of the mask is clear, bit 4 is set and the
                // composer reports skipping. For mask 16, 16 & 17 = 16, so the group may be
                // skipped. For 17 the result is 17 and for 0 it is 0, so both draw. The mask test
                // runs first, so getSkipping is not called when it fails.
                if ((intValue & 17) == 16 && composer2.getSkipping()) {
                    // Skipping emits nothing new for this group, and the method still returns Unit
                    // below.
                    composer2.skipToGroupEnd();
                } else {
                    // Tracing is tested separately before and after the Text call, so start and
                    // end stay paired around it. When tracing is off, only the two tests run.
                    if (ComposerKt.isTraceInProgress()) {
                        // The int key and the name string label this branch in a trace. The mask
                        // is passed through unchanged.
                        ComposerKt.traceEventStart(1489980575, intValue, -1, "com.caldatia.ls_map_android.ui.mark.ComposableSingletons$MarkingFormComponentsKt.lambda-10.<anonymous> (MarkingFormComponents.kt:668)");
                    }
                    // The label is the only value that differs between branches. The same trailing
                    // 6, 0 and 131070 appear everywhere, and 131070 has bits 1 to 16 set and bit 0
                    // clear. Changing one of the placeholder arguments here would make this branch
                    // differ from all the others.
                    TextComposables.Text("取消", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 6, 0, 131070);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                // Returned on both the skip path and the draw path. The caller gets no data back,
                // only the side effect on the composer.
                return Unit.INSTANCE;
            // Index 1 draws 删除 under the same skip and trace rules as case 0. This text recurs in
            // cases 22, 25 and 27.
            case 1:
                RowScope weightScope2 = (RowScope) obj;
                Composer composer3 = (Composer) obj2;
                int intValue2 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(weightScope2, "$this$TextButton");
                // The same mask test as case 0. A mask of 16 with a skipping composer leaves this
                // label as it was.
                if ((intValue2 & 17) == 16 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1798918434, intValue2, -1, "com.caldatia.ls_map_android.ui.mark.ComposableSingletons$MarkingFormComponentsKt.lambda-14.<anonymous> (MarkingFormComponents.kt:687)");
                    }
                    TextComposables.Text("删除", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer3, 6, 0, 131070);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            // Index 2 repeats the case 0 text under a different trace key. It is still a separate
            // branch, so its field keeps its own entry in a trace.
            case 2:
                RowScope weightScope3 = (RowScope) obj;
                Composer composer4 = (Composer) obj2;
                int intValue3 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(weightScope3, "$this$TextButton");
                if ((intValue3 & 17) == 16 && composer4.getSkipping()) {
                    composer4.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-975780384, intValue3, -1, "com.caldatia.ls_map_android.ui.mark.ComposableSingletons$MarkingFormComponentsKt.lambda-15.<anonymous> (MarkingFormComponents.kt:692)");
                    }
                    TextComposables.Text("取消", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer4, 6, 0, 131070);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            // Index 3 draws 确定. Case 14 and the default branch draw the same text.
            case 3:
                RowScope weightScope4 = (RowScope) obj;
                Composer composer5 = (Composer) obj2;
                int intValue4 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(weightScope4, "$this$TextButton");
                if ((intValue4 & 17) == 16 && composer5.getSkipping()) {
                    composer5.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(564419040, intValue4, -1, "com.caldatia.ls_map_android.ui.mark.ComposableSingletons$MarkingFormComponentsKt.lambda-21.<anonymous> (MarkingFormComponents.kt:1416)");
                    }
                    // The argument list matches every other branch except for the string, so a
                    // change to styling here must be repeated in every case to keep the buttons
                    // alike.
                    TextComposables.Text("确定", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer5, 6, 0, 131070);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            // Index 4 is another 取消 label. Like every TextButton branch, it requires a non-null
            // row scope before drawing.
            case 4:
                RowScope weightScope5 = (RowScope) obj;
                Composer composer6 = (Composer) obj2;
                int intValue5 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(weightScope5, "$this$TextButton");
                if ((intValue5 & 17) == 16 && composer6.getSkipping()) {
                    composer6.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-266234594, intValue5, -1, "com.caldatia.ls_map_android.ui.mark.ComposableSingletons$MarkingFormComponentsKt.lambda-22.<anonymous> (MarkingFormComponents.kt:1419)");
                    }
                    TextComposables.Text("取消", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer6, 6, 0, 131070);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            // Index 5 draws 关闭. Case 8 draws the same text under its own trace key.
            case 5:
                RowScope weightScope6 = (RowScope) obj;
                Composer composer7 = (Composer) obj2;
                int intValue6 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(weightScope6, "$this$TextButton");
                if ((intValue6 & 17) == 16 && composer7.getSkipping()) {
                    composer7.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1167746132, intValue6, -1, "com.caldatia.ls_map_android.ui.mark.ComposableSingletons$MarkingFormComponentsKt.lambda-23.<anonymous> (MarkingFormComponents.kt:1645)");
                    }
                    TextComposables.Text("关闭", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer7, 6, 0, 131070);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            // Index 6 draws 应用, the same text as case 10.
            case 6:
                RowScope weightScope7 = (RowScope) obj;
                Composer composer8 = (Composer) obj2;
                int intValue7 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(weightScope7, "$this$TextButton");
                if ((intValue7 & 17) == 16 && composer8.getSkipping()) {
                    composer8.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-499587802, intValue7, -1, "com.caldatia.ls_map_android.ui.mark.ComposableSingletons$MarkingFormComponentsKt.lambda-26.<anonymous> (MarkingFormComponents.kt:1630)");
                    }
                    TextComposables.Text("应用", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer8, 6, 0, 131070);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            // Index 7 is the only marking-form branch whose not-null message names an
            // OutlinedButton receiver instead of a TextButton one. Apart from that message, it
            // skips and draws exactly like the others.
            case 7:
                RowScope weightScope8 = (RowScope) obj;
                Composer composer9 = (Composer) obj2;
                int intValue8 = ((Number) obj3).intValue();
                // Only the message text differs here. The cast above still requires a RowScope,
                // whatever button supplies it.
                Intrinsics.checkNotNullParameter(weightScope8, "$this$OutlinedButton");
                if ((intValue8 & 17) == 16 && composer9.getSkipping()) {
                    composer9.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1817372132, intValue8, -1, "com.caldatia.ls_map_android.ui.mark.ComposableSingletons$MarkingFormComponentsKt.lambda-27.<anonymous> (MarkingFormComponents.kt:1640)");
                    }
                    TextComposables.Text("选择自定义图标", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer9, 6, 0, 131070);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            // Index 8 draws 关闭, matching case 5.
            case 8:
                RowScope weightScope9 = (RowScope) obj;
                Composer composer10 = (Composer) obj2;
                int intValue9 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(weightScope9, "$this$TextButton");
                if ((intValue9 & 17) == 16 && composer10.getSkipping()) {
                    composer10.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(898648723, intValue9, -1, "com.caldatia.ls_map_android.ui.mark.ComposableSingletons$MarkingFormComponentsKt.lambda-28.<anonymous> (MarkingFormComponents.kt:1751)");
                    }
                    TextComposables.Text("关闭", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer10, 6, 0, 131070);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            // Index 9, held by markingFormComponentsLambda3, draws 录像. This text appears in no
            // other branch.
            case 9:
                RowScope weightScope10 = (RowScope) obj;
                Composer composer11 = (Composer) obj2;
                int intValue10 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(weightScope10, "$this$TextButton");
                if ((intValue10 & 17) == 16 && composer11.getSkipping()) {
                    composer11.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-624535611, intValue10, -1, "com.caldatia.ls_map_android.ui.mark.ComposableSingletons$MarkingFormComponentsKt.lambda-3.<anonymous> (MarkingFormComponents.kt:579)");
                    }
                    TextComposables.Text("录像", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer11, 6, 0, 131070);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            // Index 10, held by markingFormComponentsLambda31, draws 应用, matching case 6.
            case 10:
                RowScope weightScope11 = (RowScope) obj;
                Composer composer12 = (Composer) obj2;
                int intValue11 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(weightScope11, "$this$TextButton");
                if ((intValue11 & 17) == 16 && composer12.getSkipping()) {
                    composer12.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(32155028, intValue11, -1, "com.caldatia.ls_map_android.ui.mark.ComposableSingletons$MarkingFormComponentsKt.lambda-31.<anonymous> (MarkingFormComponents.kt:1745)");
                    }
                    TextComposables.Text("应用", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer12, 6, 0, 131070);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            // Index 11, held by markingFormComponentsLambda4, draws 取消 under its own trace key.
            case 11:
                RowScope weightScope12 = (RowScope) obj;
                Composer composer13 = (Composer) obj2;
                int intValue12 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(weightScope12, "$this$TextButton");
                if ((intValue12 & 17) == 16 && composer13.getSkipping()) {
                    composer13.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1945382190, intValue12, -1, "com.caldatia.ls_map_android.ui.mark.ComposableSingletons$MarkingFormComponentsKt.lambda-4.<anonymous> (MarkingFormComponents.kt:582)");
                    }
                    TextComposables.Text("取消", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer13, 6, 0, 131070);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            // Index 12, held by markingFormComponentsLambda5, draws 拍照.
            case 12:
                RowScope weightScope13 = (RowScope) obj;
                Composer composer14 = (Composer) obj2;
                int intValue13 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(weightScope13, "$this$TextButton");
                if ((intValue13 & 17) == 16 && composer14.getSkipping()) {
                    composer14.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(185984003, intValue13, -1, "com.caldatia.ls_map_android.ui.mark.ComposableSingletons$MarkingFormComponentsKt.lambda-5.<anonymous> (MarkingFormComponents.kt:559)");
                    }
                    TextComposables.Text("拍照", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer14, 6, 0, 131070);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            // Index 13 draws 连续拍照, the longest label in the marking-form group. Nothing here
            // limits its length; layout is left to the row the caller supplies.
            case 13:
                RowScope weightScope14 = (RowScope) obj;
                Composer composer15 = (Composer) obj2;
                int intValue14 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(weightScope14, "$this$TextButton");
                if ((intValue14 & 17) == 16 && composer15.getSkipping()) {
                    composer15.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1539065492, intValue14, -1, "com.caldatia.ls_map_android.ui.mark.ComposableSingletons$MarkingFormComponentsKt.lambda-6.<anonymous> (MarkingFormComponents.kt:567)");
                    }
                    TextComposables.Text("连续拍照", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer15, 6, 0, 131070);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            // Index 14, held by markingFormComponentsLambda9, draws 确定, matching case 3 and the
            // default branch.
            case 14:
                RowScope weightScope15 = (RowScope) obj;
                Composer composer16 = (Composer) obj2;
                int intValue15 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(weightScope15, "$this$TextButton");
                if ((intValue15 & 17) == 16 && composer16.getSkipping()) {
                    composer16.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-30287903, intValue15, -1, "com.caldatia.ls_map_android.ui.mark.ComposableSingletons$MarkingFormComponentsKt.lambda-9.<anonymous> (MarkingFormComponents.kt:663)");
                    }
                    TextComposables.Text("确定", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer16, 6, 0, 131070);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            // Index 15 is the first markingScreens branch. It draws 本地保存 and names an
            // OutlinedButton receiver in its check.
            case 15:
                RowScope weightScope16 = (RowScope) obj;
                Composer composer17 = (Composer) obj2;
                int intValue16 = ((Number) obj3).intValue();
                // As in case 7, only the message differs from the TextButton branches. A null
                // scope still throws before the composer is used.
                Intrinsics.checkNotNullParameter(weightScope16, "$this$OutlinedButton");
                if ((intValue16 & 17) == 16 && composer17.getSkipping()) {
                    composer17.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(779249251, intValue16, -1, "com.caldatia.ls_map_android.ui.mark.ComposableSingletons$MarkingScreensKt.lambda-2.<anonymous> (MarkingScreens.kt:237)");
                    }
                    TextComposables.Text("本地保存", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer17, 6, 0, 131070);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            // Indices 16, 17 and 18 all draw 完成 with a Button receiver name. They differ only in
            // trace key, so their fields are interchangeable for drawing but not for tracing.
            case 16:
                RowScope weightScope17 = (RowScope) obj;
                Composer composer18 = (Composer) obj2;
                int intValue17 = ((Number) obj3).intValue();
                // This message names a plain Button receiver. No other shown branch uses it
                // outside cases 16 to 18.
                Intrinsics.checkNotNullParameter(weightScope17, "$this$Button");
                if ((intValue17 & 17) == 16 && composer18.getSkipping()) {
                    composer18.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1115394778, intValue17, -1, "com.caldatia.ls_map_android.ui.mark.ComposableSingletons$MarkingScreensKt.lambda-3.<anonymous> (MarkingScreens.kt:256)");
                    }
                    TextComposables.Text("完成", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer18, 6, 0, 131070);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            // Index 17 is identical in behaviour to case 16 apart from its trace key.
            case 17:
                RowScope weightScope18 = (RowScope) obj;
                Composer composer19 = (Composer) obj2;
                int intValue18 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(weightScope18, "$this$Button");
                if ((intValue18 & 17) == 16 && composer19.getSkipping()) {
                    composer19.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1786258655, intValue18, -1, "com.caldatia.ls_map_android.ui.mark.ComposableSingletons$MarkingScreensKt.lambda-5.<anonymous> (MarkingScreens.kt:399)");
                    }
                    TextComposables.Text("完成", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer19, 6, 0, 131070);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            // Index 18 is the last of the three 完成 branches.
            case 18:
                RowScope weightScope19 = (RowScope) obj;
                Composer composer20 = (Composer) obj2;
                int intValue19 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(weightScope19, "$this$Button");
                if ((intValue19 & 17) == 16 && composer20.getSkipping()) {
                    composer20.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1657164248, intValue19, -1, "com.caldatia.ls_map_android.ui.mark.ComposableSingletons$MarkingScreensKt.lambda-7.<anonymous> (MarkingScreens.kt:525)");
                    }
                    TextComposables.Text("完成", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer20, 6, 0, 131070);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            // Index 19 is the last markingScreens branch. It draws 返回 and is back to a TextButton
            // receiver name.
            case 19:
                RowScope weightScope20 = (RowScope) obj;
                Composer composer21 = (Composer) obj2;
                int intValue20 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(weightScope20, "$this$TextButton");
                if ((intValue20 & 17) == 16 && composer21.getSkipping()) {
                    composer21.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1889021719, intValue20, -1, "com.caldatia.ls_map_android.ui.mark.ComposableSingletons$MarkingScreensKt.lambda-8.<anonymous> (MarkingScreens.kt:593)");
                    }
                    TextComposables.Text("返回", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer21, 6, 0, 131070);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            // Index 20 starts the multiSelectUi group. It draws 合并, which case 24 draws as well.
            case 20:
                RowScope weightScope21 = (RowScope) obj;
                Composer composer22 = (Composer) obj2;
                int intValue21 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(weightScope21, "$this$TextButton");
                if ((intValue21 & 17) == 16 && composer22.getSkipping()) {
                    composer22.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-547299115, intValue21, -1, "com.caldatia.ls_map_android.ui.map.components.ComposableSingletons$MultiSelectUiKt.lambda-1.<anonymous> (MultiSelectUi.kt:57)");
                    }
                    TextComposables.Text("合并", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer22, 6, 0, 131070);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            // Index 21 belongs to multiSelectUiLambda10 because of string ordering. It draws 取消.
            case 21:
                RowScope weightScope22 = (RowScope) obj;
                Composer composer23 = (Composer) obj2;
                int intValue22 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(weightScope22, "$this$TextButton");
                if ((intValue22 & 17) == 16 && composer23.getSkipping()) {
                    composer23.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1904538993, intValue22, -1, "com.caldatia.ls_map_android.ui.map.components.ComposableSingletons$MultiSelectUiKt.lambda-10.<anonymous> (MultiSelectUi.kt:177)");
                    }
                    TextComposables.Text("取消", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer23, 6, 0, 131070);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            // Index 22 draws 删除. Cases 25 and 27 draw the same text.
            case 22:
                RowScope weightScope23 = (RowScope) obj;
                Composer composer24 = (Composer) obj2;
                int intValue23 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(weightScope23, "$this$TextButton");
                if ((intValue23 & 17) == 16 && composer24.getSkipping()) {
                    composer24.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-401784258, intValue23, -1, "com.caldatia.ls_map_android.ui.map.components.ComposableSingletons$MultiSelectUiKt.lambda-2.<anonymous> (MultiSelectUi.kt:61)");
                    }
                    TextComposables.Text("删除", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer24, 6, 0, 131070);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            // Index 23 draws 取消 under its own trace key.
            case 23:
                RowScope weightScope24 = (RowScope) obj;
                Composer composer25 = (Composer) obj2;
                int intValue24 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(weightScope24, "$this$TextButton");
                if ((intValue24 & 17) == 16 && composer25.getSkipping()) {
                    composer25.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(139080413, intValue24, -1, "com.caldatia.ls_map_android.ui.map.components.ComposableSingletons$MultiSelectUiKt.lambda-3.<anonymous> (MultiSelectUi.kt:66)");
                    }
                    TextComposables.Text("取消", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer25, 6, 0, 131070);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            // Index 24 draws 合并, matching case 20.
            case 24:
                RowScope weightScope25 = (RowScope) obj;
                Composer composer26 = (Composer) obj2;
                int intValue25 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(weightScope25, "$this$TextButton");
                if ((intValue25 & 17) == 16 && composer26.getSkipping()) {
                    composer26.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1857924259, intValue25, -1, "com.caldatia.ls_map_android.ui.map.components.ComposableSingletons$MultiSelectUiKt.lambda-4.<anonymous> (MultiSelectUi.kt:101)");
                    }
                    TextComposables.Text("合并", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer26, 6, 0, 131070);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            // Index 25 draws 删除 with its own trace key.
            case 25:
                RowScope weightScope26 = (RowScope) obj;
                Composer composer27 = (Composer) obj2;
                int intValue26 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(weightScope26, "$this$TextButton");
                if ((intValue26 & 17) == 16 && composer27.getSkipping()) {
                    composer27.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1473266182, intValue26, -1, "com.caldatia.ls_map_android.ui.map.components.ComposableSingletons$MultiSelectUiKt.lambda-5.<anonymous> (MultiSelectUi.kt:105)");
                    }
                    TextComposables.Text("删除", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer27, 6, 0, 131070);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            // Index 26 draws 取消.
            case 26:
                RowScope weightScope27 = (RowScope) obj;
                Composer composer28 = (Composer) obj2;
                int intValue27 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(weightScope27, "$this$TextButton");
                if ((intValue27 & 17) == 16 && composer28.getSkipping()) {
                    composer28.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(228065125, intValue27, -1, "com.caldatia.ls_map_android.ui.map.components.ComposableSingletons$MultiSelectUiKt.lambda-6.<anonymous> (MultiSelectUi.kt:110)");
                    }
                    TextComposables.Text("取消", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer28, 6, 0, 131070);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            // Index 27 draws 删除, the last of the four branches with this text.
            case 27:
                RowScope weightScope28 = (RowScope) obj;
                Composer composer29 = (Composer) obj2;
                int intValue28 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(weightScope28, "$this$TextButton");
                if ((intValue28 & 17) == 16 && composer29.getSkipping()) {
                    composer29.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-232126140, intValue28, -1, "com.caldatia.ls_map_android.ui.map.components.ComposableSingletons$MultiSelectUiKt.lambda-7.<anonymous> (MultiSelectUi.kt:127)");
                    }
                    TextComposables.Text("删除", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer29, 6, 0, 131070);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            // Index 28 draws 取消, the last explicit case before the default.
            case 28:
                RowScope weightScope29 = (RowScope) obj;
                Composer composer30 = (Composer) obj2;
                int intValue29 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(weightScope29, "$this$TextButton");
                if ((intValue29 & 17) == 16 && composer30.getSkipping()) {
                    composer30.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-2001597754, intValue29, -1, "com.caldatia.ls_map_android.ui.map.components.ComposableSingletons$MultiSelectUiKt.lambda-8.<anonymous> (MultiSelectUi.kt:130)");
                    }
                    TextComposables.Text("取消", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer30, 6, 0, 131070);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            // This branch is reached for index 29 and for every index not listed above, negative
            // ones included. It must therefore stay the branch for multiSelectUiLambda9, and any
            // newly added label needs its own explicit case.
            default:
                RowScope weightScope30 = (RowScope) obj;
                Composer composer31 = (Composer) obj2;
                int intValue30 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(weightScope30, "$this$TextButton");
                // The same skip rule as every case. Out-of-range instances follow it too, since
                // they share this branch.
                if ((intValue30 & 17) == 16 && composer31.getSkipping()) {
                    composer31.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-536078383, intValue30, -1, "com.caldatia.ls_map_android.ui.map.components.ComposableSingletons$MultiSelectUiKt.lambda-9.<anonymous> (MultiSelectUi.kt:174)");
                    }
                    // Draws 确定, the same text as cases 3 and 14. Only this call decides what an
                    // out-of-range index shows.
                    TextComposables.Text("确定", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer31, 6, 0, 131070);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                // As in every branch, the skip and draw paths both end here with Unit.INSTANCE.
                return Unit.INSTANCE;
        }
    }
}
