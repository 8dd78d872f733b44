package unnamed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

// Label of the login button: a small spinner while a login runs, else the button text.
class LoginButtonContent(val uiState: State<LoginUiState>) {
    @Composable
    operator fun invoke(scope: RowScope) {
        if (uiState.value.isLoading) {
            CircularProgressIndicator(modifier = Modifier.size(22.dp), color = Color.White, strokeWidth = 2.dp)
        } else {
            Text("\u767b\u5f55")
        }
    }
}
