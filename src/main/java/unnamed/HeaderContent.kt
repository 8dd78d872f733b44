/*
 * Header row for a lazy template list. It reads the expanded set, puts ▼ or ▶ before the label,
 * and on click writes back a new set with "other" removed or added. invoke calls the stored
 * composable lambda in its (Composer, Int) function form, passing the composer and changed flags
 * through.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState

/** The template list's header of the "other" groups (kind 3): opens or closes them all. */
class HeaderContent(private val expanded: MutableState<Set<String>>, private val kind: Int) : (LazyItemScope, Composer, Int) -> Unit {
    private val content: @Composable () -> Unit = {
        val open = "other" in expanded.value
        TextButton({ expanded.value = if (open) expanded.value - "other" else expanded.value + "other" }) {
            Text((if (open) "▼ " else "▶ ") + "其他模板")
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) =
        (content as (Composer, Int) -> Unit).invoke(composer, changed)
}
