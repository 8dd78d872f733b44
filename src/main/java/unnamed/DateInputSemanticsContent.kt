/*
 * Shows the text with semantics properties supplied by a PageLoadLambda of kind 7.
 */
package unnamed

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics

@Composable
fun DateInputSemanticsContent(text: String, description: String) {
    // Keyed on both strings, so the properties block is rebuilt only when either string changes.
    val semanticsProperties = remember(text, description) { PageLoadLambda(7, text, description) }
    Text(text, Modifier.semantics(properties = semanticsProperties))
}
