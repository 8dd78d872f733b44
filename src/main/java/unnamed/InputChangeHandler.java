/*
 * Handles a text change on the login screen by storing the new text in a Compose state and then
 * replacing the view model's UI state with an updated copy. Mode 0 keeps only the digits and at
 * most the last 11 of them. Any other mode stores the text as typed. Both branches apply the same
 * UI state update afterwards.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import com.caldatia.ls_map_android.ui.login.LoginViewModel;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class InputChangeHandler implements UnaryFunction {
    public final LoginViewModel viewModel;
    public final MutableState inputState;
    public final int mode;

    public InputChangeHandler(LoginViewModel loginViewModel, MutableState mutableState, int i) {
        // mode picks the branch in invoke: 0 runs the digit filter and any other value passes the
        // text through unchanged.
        this.mode = i;
        this.viewModel = loginViewModel;
        this.inputState = mutableState;
    }

    @Override
    public final Object invoke(Object object) {
        int i = this.mode;
        String it = (String) object;
        switch (i) {
            case 0: {
                            Intrinsics.checkNotNullParameter(it, "it");
                            // 1. 过滤非数字字符
                            String filtered = "";
                            for (char element : it.toCharArray()) {
                                // Character.isDigit also accepts non-ASCII digits, such as
                                // Arabic-Indic ones, so those are kept too.
                                if (Character.isDigit(element)) {
                                    filtered += element;
                                }
                            }
                            // 2. 逻辑处理：只保留后 11 位，这样用户输入第 12 个数字时，第 1 个会被挤出
                            // 这能有效防止输入超过 11 位的数字
                            String result = StringTools.takeLast(11, filtered);
                            // For example, "138-0013-8000-9" filters to the 12 digits
                            // 138001380009, and taking the last 11 gives 38001380009.
                            inputState.setValue(result);
                            MutableStateFlow uiState = viewModel._uiState;
                            // The mask 191 tells Kotlin's copy$default which fields to keep from
                            // the current state and which to take from the arguments, so both
                            // branches make the same update.
                            uiState.setValue(LoginUiState.copy$default(
                                    (LoginUiState) uiState.getValue(),
                                    false, null, false, null, 191
                            ));
                            break;
            }
            default: {
                            Intrinsics.checkNotNullParameter(it, "it");
                            // In this branch the text is stored with no filtering and no length
                            // cap.
                            inputState.setValue(it);
                            MutableStateFlow uiState = viewModel._uiState;
                            uiState.setValue(LoginUiState.copy$default(
                                    (LoginUiState) uiState.getValue(),
                                    false, null, false, null, 191
                            ));
                            break;
            }
        }
        return Unit.INSTANCE;
    }
}
