/*
 * Shows text in a Material Text, using a LiveRegionLambda built from that text as its semantics
 * block.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.material3.Text

@Composable
fun MonthLabelSemantics(text: String) {
    // Rebuilt only when text changes.
    val desc = remember(text) { LiveRegionLambda(text) }
    Text(
        text =text,
        modifier = Modifier.semantics(properties = desc as (SemanticsPropertyReceiver) -> Unit),
    )
}
