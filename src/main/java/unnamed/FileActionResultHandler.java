/*
 * Callback that turns a ResultWrapper from a file action into toasts and state resets. Variant 0
 * handles a move that yields an item count, and any other variant handles a create that yields
 * Unit. On success it shows a short toast and resets the three captured MutableStates. When the
 * wrapper holds a throwable, it shows that throwable's message, or a fixed fallback text if the
 * message is null.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.collections.EmptySet;
import kotlin.jvm.functions.Function1;

public final class FileActionResultHandler implements Function1 {
    /**
     * Picks the branch. The three states receive values of different types in each branch, so the
     * variant must match the states passed in.
     */
    public final int variant;
    public final Context $context;
    public final MutableState $selectedFolderIds;
    public final MutableState $selectedFolderIds$delegate;
    public final MutableState $selectedFolderIds$delegate$inlined;

    public FileActionResultHandler(Context context, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, int variant) {
        this.variant = variant;
        this.$context = context;
        this.$selectedFolderIds = mutableState;
        this.$selectedFolderIds$delegate = mutableState2;
        this.$selectedFolderIds$delegate$inlined = mutableState3;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                Object obj2 = ((ResultWrapper) obj).value;
                Context context = this.$context;
                if (!(obj2 instanceof FailureResult)) {
                    int intValue = ((Number) obj2).intValue();
                    // Toast duration 0 is Toast.LENGTH_SHORT. Example: a success value of 3 puts 3
                    // into the message.
                    Toast.makeText(context, "已移动 " + intValue + " 项", 0).show();
                    // Clears the first state to an empty set, sets the second to false and sets
                    // the third to null.
                    this.$selectedFolderIds.setValue(EmptySet.INSTANCE);
                    this.$selectedFolderIds$delegate.setValue(Boolean.FALSE);
                    this.$selectedFolderIds$delegate$inlined.setValue(null);
                }
                Throwable a = ResultWrapper.exceptionOrNull(obj2);
                if (a != null) {
                    String message = a.getMessage();
                    if (message == null) {
                        message = "移动失败";
                    }
                    Toast.makeText(context, message, 0).show();
                }
                return Unit.INSTANCE;
            default:
                Object obj3 = ((ResultWrapper) obj).value;
                Context context2 = this.$context;
                if (!(obj3 instanceof FailureResult)) {
                    Unit unit = (Unit) obj3;
                    Toast.makeText(context2, "已创建", 0).show();
                    this.$selectedFolderIds.setValue(Boolean.FALSE);
                    // The create branch instead resets the first state to false, the second to an
                    // empty string and the third to null.
                    this.$selectedFolderIds$delegate.setValue("");
                    this.$selectedFolderIds$delegate$inlined.setValue(null);
                }
                Throwable a2 = ResultWrapper.exceptionOrNull(obj3);
                if (a2 != null) {
                    String message2 = a2.getMessage();
                    if (message2 == null) {
                        message2 = "创建失败";
                    }
                    Toast.makeText(context2, message2, 0).show();
                }
                return Unit.INSTANCE;
        }
    }
}
