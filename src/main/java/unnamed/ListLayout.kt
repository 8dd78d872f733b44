// androidx.compose.foundation.lazy LazyColumn (LazyDslKt) called from Java with R8-trimmed parameters; only the
// modifier and the LazyListScope content are given, the rest keep the library defaults
package unnamed

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object ListLayout {
    @JvmStatic @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    fun render(modifier: Modifier?, state: Any?, contentPadding: Any?, verticalArrangement: Any?, horizontalAlignment: Any?,
               flingBehavior: Any?, reverseLayout: Boolean, content: Any, composer: Composer, changed: Int, default: Int) {
        val body: @Composable () -> Unit = { LazyColumn(modifier ?: Modifier, content = content as LazyListScope.() -> Unit) }
        (body as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
