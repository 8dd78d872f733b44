package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.caldatia.ls_map_android.ui.login.LoginViewModel

/** Colour of the login button: the theme's primary (ColorPalette2 Purple40). */
val loginButtonColor = Color(ColorPalette2.palette4.toULong())

// The login page shown by MainScreen while nobody is signed in: the app name over a card with
// the account and password fields (LoginCardContent).
@Composable
fun LoginScreen(viewModel: LoginViewModel, onLoginSuccess: () -> Any?, modifier: Modifier?) {
    val uiState = viewModel.uiState.collectAsState()
    val emailState = remember { mutableStateOf("") }
    val passwordState = remember { mutableStateOf("") }
    LaunchedEffect(uiState.value.isLoggedIn) {
        if (uiState.value.isLoggedIn) onLoginSuccess()
    }
    Column(
        modifier = (modifier ?: Modifier).fillMaxSize().padding(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center,
    ) {
        Text("\u5730\u56fe\u5e94\u7528", style = MaterialTheme.typography.headlineMedium)
        Spacer(Modifier.height(24.dp))
        Card(modifier = Modifier.fillMaxWidth(), shape = RoundedCornerShape(16.dp)) {
            LoginCardContent(emailState, viewModel, OutlinedTextFieldDefaults.colors(), passwordState, uiState)(this)
        }
    }
}

/** The keyboard's Done and the compiled login form's submit: log in with the typed account and password. */
fun submitLogin(viewModel: LoginViewModel, account: androidx.compose.runtime.MutableState<String>, password: androidx.compose.runtime.MutableState<String>) =
    viewModel.login(account.value, password.value)
