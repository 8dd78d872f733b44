// material3 DropdownMenu and DropdownMenuItem called from Java with R8-trimmed parameter lists
package unnamed

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object PopupContent {
    /** DropdownMenu(expanded, onDismissRequest, modifier, content); the other slots keep the library defaults. */
    @JvmStatic fun show(
        expanded: Boolean, onDismiss: () -> Any?, modifier: Modifier?, offset: Long, scrollState: Any?, properties: Any?, shape: Any?,
        containerColor: Long, tonalElevation: Float, shadowElevation: Float, content: Any, composer: Composer, changed: Int, default: Int
    ) {
        // An unchecked cast: a ComposableLambda is also a Function2, which a checked cast to this arity rejects.
        val items = composableCast<@Composable ColumnScope.() -> Unit>(content)
        val body: @Composable () -> Unit = { DropdownMenu(expanded, { onDismiss() }, modifier ?: Modifier, content = items) }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit).invoke(composer, 0)
    }

    /** The same DropdownMenuItem under the name other screens' menus use. */
    @JvmStatic fun show(
        text: Any, onClick: () -> Any?, modifier: Modifier?, icon: Any?, enabled: Boolean, colors: Any?, padding: Any?,
        composer: Composer, changed: Int, default: Int
    ) = menuItem(text, onClick, modifier, icon, enabled, colors, padding, composer, changed, default)

    /** DropdownMenuItem(text, onClick, modifier, enabled); enabled is real parameter 5 in the $default mask. */
    @JvmStatic fun menuItem(
        text: Any, onClick: () -> Any?, modifier: Modifier?, icon: Any?, enabled: Boolean, colors: Any?, padding: Any?,
        composer: Composer, changed: Int, default: Int
    ) {
        @Suppress("UNCHECKED_CAST") val label = text as @Composable () -> Unit
        val body: @Composable () -> Unit = {
            DropdownMenuItem(label, { onClick() }, modifier ?: Modifier, enabled = default and (1 shl 5) != 0 || enabled)
        }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
