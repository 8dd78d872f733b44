/*
 * Shows the profile state that UserInfoViewModel publishes. The screen collects that state and
 * passes the user name, together with the State object itself, to UserInfoCardContent as the
 * card's body. Any error text goes below the card in the error colour. InfoRow is the full-width
 * label and value line.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel

// Route "user_info": a card with the user name, the account and the department from auth/me.
@Composable
fun UserInfoScreen(viewModel: UserInfoViewModel = viewModel()) {
    // collectAsState recomposes this screen each time the view model replaces its state object.
    val uiState = viewModel.uiState.collectAsState()
    // composableCast turns UserInfoCardContent into the ColumnScope content lambda that Card
    // expects.
    val cardContent = composableCast<@Composable ColumnScope.() -> Unit>(UserInfoCardContent(uiState.value.username, uiState))
    Column {
        Card(Modifier.fillMaxWidth().padding(16.dp), content = cardContent)
        // Nothing is drawn here while errorMessage is null, which is the case both before the
        // request ends and after a success.
        uiState.value.errorMessage?.let { Text(it, Modifier.padding(16.dp), color = MaterialTheme.colorScheme.error) }
    }
}

// One label and value line of the user info card.
@Composable
fun InfoRow(label: String, value: String) {
    // SpaceBetween keeps the label at the start and the value at the end of the row.
    Row(Modifier.fillMaxWidth().padding(vertical = 8.dp), horizontalArrangement = Arrangement.SpaceBetween) {
        Text(label, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodyMedium)
        Text(value, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.bodyMedium)
    }
}
