/*
 * Renders the form inside the login card as a column: two single-line text fields bound to
 * caller-owned mutable states, an optional error line and a full-width button. Each keystroke
 * writes straight into emailState or passwordState and first calls viewModel.clearError(). The
 * keyboard Done action on the password field and the button both pass the current field values to
 * viewModel.login. While uiState reports isLoading, both fields and the button are disabled.
 */
package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.TextFieldColors
import androidx.compose.foundation.layout.ColumnScope

import com.caldatia.ls_map_android.ui.login.LoginViewModel

// Body of the login card: account and password fields, error text and login button.
class LoginCardContent(
    val emailState: MutableState<String>,
    val viewModel: LoginViewModel,
    val colors: TextFieldColors,
    val passwordState: MutableState<String>,
    val uiState: State<LoginUiState>,
) {
    /**
     * Called like a composable function. It reads uiState.value during composition, so a change in
     * loading or error state recomposes this content.
     */
    @Composable
    operator fun invoke(
        scope: ColumnScope,
    ) {
        // Two padding modifiers stack: 20dp on the left and right, then 22dp on top and 20dp on
        // the bottom.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp)
                .padding(top = 22.dp, bottom = 20.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The error is cleared before the new value is stored, so an error from the last login
            // attempt goes away as soon as the user edits either field.
            OutlinedTextField(
                value = this@LoginCardContent.emailState.value,
                onValueChange = { value ->
                    viewModel.clearError()
                    emailState.value = value
                },
                modifier = Modifier.fillMaxWidth(),
                enabled = !this@LoginCardContent.uiState.value.isLoading,
                label = {
                    Text("邮箱")
                },
                keyboardOptions =
                    KeyboardOptions(
                        imeAction = ImeAction.Next,
                        keyboardType = KeyboardType.Email,
                    ),
                singleLine = true,
                shape = RoundedCornerShape(12.dp),
                colors = this@LoginCardContent.colors,
            )
            Spacer(modifier = Modifier.height(14.dp))
            // PasswordVisualTransformation only masks what is drawn, so passwordState still holds
            // the typed text. ImeAction.Done with onDone submits exactly as the button does, so
            // pressing Done on the keyboard logs in.
            OutlinedTextField(
                value = this@LoginCardContent.passwordState.value,
                onValueChange = { value ->
                    viewModel.clearError()
                    passwordState.value = value
                },
                modifier = Modifier.fillMaxWidth(),
                enabled = !this@LoginCardContent.uiState.value.isLoading,
                label = {
                    Text("密码")
                },
                visualTransformation = PasswordVisualTransformation(),
                keyboardOptions =
                    KeyboardOptions(
                        imeAction = ImeAction.Done,
                        keyboardType = KeyboardType.Password,
                    ),
                keyboardActions =
                    KeyboardActions(
                        onDone = { viewModel.login(emailState.value, passwordState.value) },
                    ),
                singleLine = true,
                shape = RoundedCornerShape(12.dp),
                colors = this@LoginCardContent.colors,
            )
            Spacer(modifier = Modifier.height(18.dp))
            // Read once per composition. A null value means there is no error.
            val errorMessage = this@LoginCardContent.uiState.value.errorMessage
            // When there is no error the Text is left out entirely, so the button sits 18dp below
            // the password field. With an error, the message and its 12dp bottom padding are
            // inserted between them.
            if (errorMessage != null) {
                Text(
                    text = errorMessage,
                    modifier = Modifier.fillMaxWidth().padding(top = 0.dp, bottom = 12.dp),
                    color = MaterialTheme.colorScheme.error,
                    style = MaterialTheme.typography.bodySmall,
                )
            }
            // The disabled container uses the same color at 45% alpha, so while isLoading is true
            // the button fades rather than changing color. LoginButtonContent receives the State
            // object rather than its value and is invoked with the button's content scope.
            Button(
                onClick = {
                    viewModel.login(emailState.value, passwordState.value)
                },
                modifier = Modifier
                    .fillMaxWidth().height(50.dp),
                enabled = !this@LoginCardContent.uiState.value.isLoading,
                shape = RoundedCornerShape(12.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = loginButtonColor,
                    disabledContainerColor = loginButtonColor.copy(alpha = 0.45f),
                ),
                elevation = ButtonDefaults.buttonElevation(
                    defaultElevation = 0.dp,
                    pressedElevation = 1.dp,
                ),
                content = {
                    LoginButtonContent(this@LoginCardContent.uiState)(this)
                },
            )
        }
    }
}
