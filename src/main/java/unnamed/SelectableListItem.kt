package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** One row of a pick list (UiCallbackLambda case 10): a tap closes the list, then hands the item on. */
@Composable
fun SelectableListItem(item: Any?, onSelect: (Any?) -> Any?, onDismiss: () -> Any?) {
    Text(
        item.toString(),
        Modifier.fillMaxWidth().clickable { onDismiss(); onSelect(item) }.padding(horizontal = 16.dp, vertical = 12.dp)
    )
}
