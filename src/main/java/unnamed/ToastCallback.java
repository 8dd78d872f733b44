/*
 * Handles the ResultWrapper outcome of one of five operations, chosen by caseId. On success it
 * shows a fixed toast and resets the two MutableStates to case-specific values. When exceptionOf
 * reports an exception, it shows that exception's message, or a fixed fallback when the message is
 * null. The default case builds an import summary from the counts in ImportResult.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.collections.EmptySet;
import kotlin.jvm.functions.Function1;

public final class ToastCallback implements Function1 {

    /**
     * The four-argument constructor sets any caseId; the three-argument constructor fixes it at 4.
     * Values other than 0–3 run the default branch.
     */
    public final int caseId;
    public final Context context;
    public final MutableState primaryState, secondaryState;

    public ToastCallback(Context context, MutableState primaryState, MutableState secondaryState, int caseId) {
        this.caseId = caseId;
        this.context = context;
        this.primaryState = primaryState;
        this.secondaryState = secondaryState;
    }

    @Override
    public final Object invoke(Object result) {
        int i = caseId;
        // The wrapped value is unwrapped first; a FailureResult instance here marks a failed
        // outcome.
        result = ((ResultWrapper) result).value;
        switch (i) {
            case 0: {
                // The success branch and the exception check are separate tests, and both run on
                // every call.
                boolean isFailure = result instanceof FailureResult;
                Context context = this.context;
                if (!isFailure) {
                    // The cast requires the success value to be Unit.
                    Unit unit = (Unit) result;
                    Toast.makeText(context, "文件夹已移动", Toast.LENGTH_SHORT).show();
                    Boolean flag = Boolean.FALSE;

                    // On success, primaryState becomes false and secondaryState becomes null.
                    primaryState.setValue(flag);
                    secondaryState.setValue(null);
                }

                Throwable exception = ResultWrapper.exceptionOf(result);
                if (exception != null) {

                    // A null exception message falls back to fixed text.
                    Toast.makeText(context, exception.getMessage() == null ? "移动失败" : exception.getMessage(), Toast.LENGTH_SHORT).show();
                }

                return Unit.INSTANCE;
            }

            case 1: {
                boolean is = result instanceof FailureResult;
                Context context = this.context;
                if (!is) {
                    // Here the success value is a Number count; a value of 3 puts 3 into the
                    // message.
                    Toast.makeText(context, "已删除 " + ((Number) result).intValue() + " 项", Toast.LENGTH_SHORT).show();

                    EmptySet set = EmptySet.INSTANCE;
                    // primaryState is reset to an empty set and secondaryState to false.
                    primaryState.setValue(set);
                    Boolean flag2 = Boolean.FALSE;

                    secondaryState.setValue(flag2);
                }

                Throwable exception = ResultWrapper.exceptionOf(result);
                if (exception != null) {

                    Toast.makeText(context, exception.getMessage() == null ? "删除失败" : exception.getMessage(), Toast.LENGTH_SHORT).show();
                }

                return Unit.INSTANCE;
            }

            case 2: {

                boolean is = result instanceof FailureResult;
                Context context = this.context;
                if (!is) {
                    Unit unit = (Unit) result;
                    Toast.makeText(context, "已修改", Toast.LENGTH_SHORT).show();
                    // Cases 2 and 3 apply the same reset: primaryState becomes null and
                    // secondaryState becomes an empty string.
                    primaryState.setValue(null);
                    secondaryState.setValue("");
                }

                Throwable exception = ResultWrapper.exceptionOf(result);
                if (exception != null) {

                    Toast.makeText(context, exception.getMessage() == null ? "修改失败" : exception.getMessage(), Toast.LENGTH_SHORT).show();
                }

                return Unit.INSTANCE;
            }

            case 3: {
                boolean isNot = result instanceof FailureResult;
                Context context = this.context;
                if (!isNot) {
                    Unit unit = (Unit) result;
                    Toast.makeText(context, "已删除文件夹", Toast.LENGTH_SHORT).show();
                    primaryState.setValue(null);
                    secondaryState.setValue("");
                }

                Throwable exception = ResultWrapper.exceptionOf(result);
                if (exception != null) {

                    Toast.makeText(context, exception.getMessage() == null ? "删除失败" : exception.getMessage(), Toast.LENGTH_SHORT).show();
                }

                return Unit.INSTANCE;

            }

            // Runs for caseId 4 and any other unmatched value, and shows messages through
            // TemplateLstmUiKt.showToast rather than Toast directly.
            default: {
                boolean isNot = result instanceof FailureResult;
                Context context = this.context;
                if (!isNot) {
                    ImportResult importResult = (ImportResult) result;

                    // Both states are reset before the message is built.
                    primaryState.setValue(null);
                    java.util.List list = EmptyFieldList.INSTANCE;
                    secondaryState.setValue(list);

                    java.util.List parts = kotlin.collections.CollectionsKt.createListBuilder();

                    // Only positive counts are added, in the order added, overwritten, copied,
                    // skipped. Example: added 2 and skipped 1 gives two parts.
                    if (importResult.added > 0) {
                        parts.add("新增 " + importResult.added);
                    }

                    if (importResult.overwritten > 0) {
                        parts.add("覆盖 " + importResult.overwritten);
                    }

                    if (importResult.copied > 0) {
                        parts.add("副本 " + importResult.copied);
                    }

                    if (importResult.skipped > 0) {
                        parts.add("跳过 " + importResult.skipped);
                    }

                    java.util.List text = kotlin.collections.CollectionsKt.build(parts);

                    // When no count is positive the list is empty and a fixed message replaces the
                    // summary. Otherwise the parts follow a prefix, joined with a full-width
                    // comma.
                    String msg = text.isEmpty() ? "没有导入模板" : MiscUtils.concatStrings("导入完成：", ListUtils2.joinToString(text, "，", null, null, null, 62));

                    TemplateLstmUiKt.showToast(context, msg);
                }
                Throwable exception = ResultWrapper.exceptionOf(result);
                if (exception != null) {

                    TemplateLstmUiKt.showToast(context, exception.getMessage() == null ? "导入失败" : exception.getMessage());
                }

                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Fixes caseId 4, and takes its arguments in a different order from the other constructor.
     */
    public ToastCallback(MutableState primaryState, MutableState secondaryState, Context context) {
        this.caseId = 4;
        this.primaryState = primaryState;
        this.secondaryState = secondaryState;
        this.context = context;
    }
}
