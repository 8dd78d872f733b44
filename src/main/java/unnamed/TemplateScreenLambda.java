/*
 * Holds six shared composable button labels, one per variant, each drawing a fixed text string
 * inside a button's row scope. invoke casts its three arguments to the row scope, the composer and
 * the change flags. It null-checks the scope, then either draws the text or skips the group when
 * nothing changed. Variants 0 to 4 are matched explicitly, and any other value falls to the
 * default branch, which draws the add-field label.
 */
package unnamed;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class TemplateScreenLambda implements ComposableFunction3 {
    /**
     * Chooses the branch in invoke and never changes after construction, so each singleton always
     * draws the same text.
     */
    public final int variant;
    public static final TemplateScreenLambda manageButtonLambda = new TemplateScreenLambda(0);      // lambda-24: 管理选项
    public static final TemplateScreenLambda doneButtonLambda = new TemplateScreenLambda(1);        // lambda-25: 完成
    public static final TemplateScreenLambda addButtonLambda = new TemplateScreenLambda(2);         // lambda-29: 添加
    public static final TemplateScreenLambda closeButtonLambda = new TemplateScreenLambda(3);       // lambda-30: 关闭
    public static final TemplateScreenLambda saveButtonLambda = new TemplateScreenLambda(4);        // lambda-4: 保存
    public static final TemplateScreenLambda addFieldButtonLambda = new TemplateScreenLambda(5);    // lambda-9: 添加字段

    public TemplateScreenLambda(int variant) { this.variant = variant; }

    @Override public final Object invoke(Object obj, Object obj2, Object obj3) {
        int flags;
        switch (variant) {
            case 0: // manageButtonLambda - TemplateScreens.kt:765
                RowScope textButton = (RowScope) obj;
                Composer $changed = (Composer) obj2;
                flags = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(textButton, "$this$TextButton");
                // flags & 17 keeps only bits 0 and 4. Drawing is skipped only when the result is
                // 16 and the composer is skipping. For example, flags 16 skip when skipping, while
                // flags 17 or 0 always draw.
                if ((flags & 17) != 16 || !$changed.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-35708186, flags, -1, "com.caldatia.ls_map_android.ui.mark.ComposableSingletons$TemplateScreensKt.lambda-24.<anonymous> (TemplateScreens.kt:765)");
                    }
                    // Only the label string and the composer carry real values; the other
                    // arguments are zero or null, so no explicit colour or text style is set here.
                    TextComposables.Text("管理选项", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, $changed, 6, 0, 131070);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // Skipping keeps the label drawn by the previous composition.
                    $changed.skipToGroupEnd();
                }
                // Every branch returns the same Unit.INSTANCE value, whether it drew or skipped.
                return Unit.INSTANCE;
            case 1: // doneButtonLambda - TemplateScreens.kt:841
                RowScope textButton2 = (RowScope) obj;
                Composer $changed2 = (Composer) obj2;
                flags = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(textButton2, "$this$TextButton");
                // Uses the same skip test as variant 0; only the trace key and the text differ.
                if ((flags & 17) != 16 || !$changed2.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1859652239, flags, -1, "com.caldatia.ls_map_android.ui.mark.ComposableSingletons$TemplateScreensKt.lambda-25.<anonymous> (TemplateScreens.kt:841)");
                    }
                    TextComposables.Text("完成", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, $changed2, 6, 0, 131070);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    $changed2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 2: // addButtonLambda - TemplateScreens.kt:836
                RowScope outlinedButton = (RowScope) obj;
                Composer $changed3 = (Composer) obj2;
                flags = ((Number) obj3).intValue();
                // The receiver is checked under the outlined-button name, so a null scope reports
                // that name in the exception.
                Intrinsics.checkNotNullParameter(outlinedButton, "$this$OutlinedButton");
                // Uses the same flags & 17 skip rule as the other variants.
                if ((flags & 17) != 16 || !$changed3.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1759814687, flags, -1, "com.caldatia.ls_map_android.ui.mark.ComposableSingletons$TemplateScreensKt.lambda-29.<anonymous> (TemplateScreens.kt:836)");
                    }
                    TextComposables.Text("添加", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, $changed3, 6, 0, 131070);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    $changed3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 3: // closeButtonLambda - TemplateScreens.kt:868
                RowScope textButton3 = (RowScope) obj;
                Composer $changed4 = (Composer) obj2;
                flags = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(textButton3, "$this$TextButton");
                // Uses the same skip rule; this close label draws exactly like the done label
                // apart from its text.
                if ((flags & 17) != 16 || !$changed4.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1603564378, flags, -1, "com.caldatia.ls_map_android.ui.mark.ComposableSingletons$TemplateScreensKt.lambda-30.<anonymous> (TemplateScreens.kt:868)");
                    }
                    TextComposables.Text("关闭", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, $changed4, 6, 0, 131070);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    $changed4.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 4: // saveButtonLambda - TemplateScreens.kt:310
                RowScope button = (RowScope) obj;
                Composer $changed5 = (Composer) obj2;
                flags = ((Number) obj3).intValue();
                // Here the receiver comes from a plain button scope, and the null check names that
                // receiver.
                Intrinsics.checkNotNullParameter(button, "$this$Button");
                // Uses the same skip rule, so unchanged flags on a skipping composer leave the
                // save label untouched.
                if ((flags & 17) != 16 || !$changed5.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(560205071, flags, -1, "com.caldatia.ls_map_android.ui.mark.ComposableSingletons$TemplateScreensKt.lambda-4.<anonymous> (TemplateScreens.kt:310)");
                    }
                    TextComposables.Text("保存", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, $changed5, 6, 0, 131070);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    $changed5.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Catches variant 5 and any other value, so an unexpected variant still draws the
            // add-field text instead of throwing.
            default: // addFieldButtonLambda - TemplateScreens.kt:380
                RowScope outlinedButton2 = (RowScope) obj;
                Composer $changed6 = (Composer) obj2;
                flags = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(outlinedButton2, "$this$OutlinedButton");
                // Uses the same skip rule as the other branches, with the outlined-button
                // receiver.
                if ((flags & 17) != 16 || !$changed6.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1044064291, flags, -1, "com.caldatia.ls_map_android.ui.mark.ComposableSingletons$TemplateScreensKt.lambda-9.<anonymous> (TemplateScreens.kt:380)");
                    }
                    TextComposables.Text("添加字段", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, $changed6, 6, 0, 131070);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    $changed6.skipToGroupEnd();
                }
                // Every branch ends the same way; callers get no signal of whether drawing
                // happened.
                return Unit.INSTANCE;
        }
    }
}
