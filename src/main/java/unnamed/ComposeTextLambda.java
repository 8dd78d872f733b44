/*
 * Renders one line of text inside a Compose composition. invoke receives the Composer and the
 * change-flags integer, then either emits the text or skips the group, and wraps the emission in
 * trace events while a trace is recording. The case number stored at construction chooses only the
 * trace key, the source label and, for case 1, a prefix. The skip logic and the text-drawing call
 * are the same in every case.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import kotlin.Unit;

/**
 * One class serves several composable text lambdas. $r8$classId, fixed at construction, picks the
 * case, and every case passes text to TextComposables.Text.
 */
public final class ComposeTextLambda implements n41 {
    /**
     * Selects the branch in invoke. Values 0 to 6 have their own cases, and any other value falls
     * to the default case.
     */
    public final int $r8$classId;
    /**
     * Captured string shown by every case. Case 1 shows it after a fixed prefix; the other cases
     * show it unchanged.
     */
    public final String text;

    /**
     * Stores both values once. Neither can change afterwards, so a given instance always renders
     * the same branch.
     */
    public ComposeTextLambda(String str, int i) {
        this.$r8$classId = i;
        this.text = str;
    }

    /**
     * Called by Compose with the Composer as obj and the change flags boxed as obj2. Every branch
     * returns Unit, so the call always completes as a Function2 result.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$r8$classId) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                // Skips only when the low two bits of the flags equal 2 and the composer allows
                // skipping. For example, flags 6 (binary 110) give 2 and may skip, while flags 7
                // give 3 and always draw. Any other combination draws the text.
                if ((intValue & 3) != 2 || !composer.getSkipping()) {
                    // Trace start and trace end are each guarded by the same check, so they stay
                    // paired. The key and the label only identify this group in a trace.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1818115695, intValue, -1, "com.caldatia.ls_map_android.ui.update.AppUpdateDialog.<anonymous> (AppUpdateDialog.kt:63)");
                    }
                    // Every argument except the text and the composer is the same across all eight
                    // branches, so a change to how the text is drawn has to be repeated in each
                    // branch.
                    TextComposables.Text(this.text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // Leaves the previously emitted content in place without running this branch's
                    // body.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Number) obj2).intValue();
                if ((intValue2 & 3) != 2 || !composer2.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-2147019813, intValue2, -1, "com.caldatia.ls_map_android.ui.geodata.CurrentDataScreen.<anonymous>.<anonymous> (CurrentDataScreen.kt:715)");
                    }
                    // Builds a new string on each call by appending text to a fixed prefix. A null
                    // text would make concat throw NullPointerException.
                    TextComposables.Text("排序 — ".concat(this.text), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 0, 0, 131070);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                int intValue3 = ((Number) obj2).intValue();
                if ((intValue3 & 3) != 2 || !composer3.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-663845348, intValue3, -1, "com.caldatia.ls_map_android.ui.geodata.ImportTargetFolderDialog.<anonymous> (ImportTargetFolderDialog.kt:59)");
                    }
                    TextComposables.Text(this.text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer3, 0, 0, 131070);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) obj;
                int intValue4 = ((Number) obj2).intValue();
                if ((intValue4 & 3) != 2 || !composer4.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1295178700, intValue4, -1, "com.caldatia.ls_map_android.ui.map.components.MultiSelectDeleteDialog.<anonymous> (MultiSelectUi.kt:125)");
                    }
                    TextComposables.Text(this.text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer4, 0, 0, 131070);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer4.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 4:
                Composer composer5 = (Composer) obj;
                int intValue5 = ((Number) obj2).intValue();
                if ((intValue5 & 3) != 2 || !composer5.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(26835897, intValue5, -1, "com.caldatia.ls_map_android.ui.map.components.SaveFeatureDialog.<anonymous> (SaveFeatureDialog.kt:27)");
                    }
                    TextComposables.Text(this.text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer5, 0, 0, 131070);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer5.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 5:
                Composer composer6 = (Composer) obj;
                int intValue6 = ((Number) obj2).intValue();
                if ((intValue6 & 3) != 2 || !composer6.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-962533905, intValue6, -1, "com.caldatia.ls_map_android.ui.friends.dialog.ShareFriendPickerDialog.<anonymous> (ShareFriendPickerDialog.kt:31)");
                    }
                    TextComposables.Text(this.text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer6, 0, 0, 131070);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer6.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 6:
                Composer composer7 = (Composer) obj;
                int intValue7 = ((Number) obj2).intValue();
                if ((intValue7 & 3) != 2 || !composer7.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(180275631, intValue7, -1, "com.caldatia.ls_map_android.ui.mark.lstm.ConflictChip.<anonymous> (TemplateLstmUi.kt:258)");
                    }
                    TextComposables.Text(this.text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer7, 0, 0, 131070);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer7.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Reached for any id other than 0 through 6, not only 7, so an unexpected id still
            // renders the text under this branch's trace label.
            default:
                Composer composer8 = (Composer) obj;
                int intValue8 = ((Number) obj2).intValue();
                if ((intValue8 & 3) != 2 || !composer8.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(395416071, intValue8, -1, "com.caldatia.ls_map_android.ui.mark.DropdownInput.<anonymous>.<anonymous>.<anonymous>.<anonymous> (TemplateScreens.kt:641)");
                    }
                    TextComposables.Text(this.text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer8, 0, 0, 131070);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // Same skip path as the other branches: when skipped, the text field is not
                    // read.
                    composer8.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
