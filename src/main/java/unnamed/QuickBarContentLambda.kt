/*
 * Wraps the quick bar body as a plain (Composer, Int) function, so a caller holding only a
 * composer and changed flags can draw it. The feature title is white and kept to a single line,
 * and each metric below it is drawn at 85% white.
 */
package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

// The map quick bar's body: the feature title, then one line per metric (length, area ...).
class QuickBarContentLambda(private val title: String, private val metrics: List<*>) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // The body is written as a composable lambda, so the Compose compiler gives it the
        // (Composer, Int) shape that the cast below relies on.
        val body: @Composable () -> Unit = {
            Column(Modifier.padding(horizontal = 12.dp, vertical = 8.dp)) {
                Text(title, color = Color.White, style = MaterialTheme.typography.titleSmall, maxLines = 1)
                // metrics is List<*>, so each entry is shown through toString. An empty list
                // leaves only the title.
                metrics.forEach { Text(it.toString(), color = Color.White.copy(alpha = 0.85f), style = MaterialTheme.typography.labelSmall) }
            }
        }
        // The body is invoked with changed 0, so the caller's changed bits are not passed on.
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
