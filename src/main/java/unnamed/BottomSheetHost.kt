// androidx.compose.material3 IconButton called from Java with an R8-trimmed parameter list
// (onClick, modifier, enabled, colors, content); the $default mask keeps the real numbering
package unnamed

import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonColors
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * Three entry points that forward unchanged to iconButton with the same arguments and mask, so any
 * of them renders the same button.
 */
object BottomSheetHost {
    @JvmStatic fun sheet(onClick: () -> Any?, modifier: Modifier?, enabled: Boolean, colors: IconButtonColors?, content: Any, composer: Composer, changed: Int, default: Int) =
        iconButton(onClick, modifier, enabled, colors, content, composer, changed, default)
    @JvmStatic fun bottomSheetItem(onClick: () -> Any?, modifier: Modifier?, enabled: Boolean, colors: IconButtonColors?, content: Any, composer: Composer, changed: Int, default: Int) =
        iconButton(onClick, modifier, enabled, colors, content, composer, changed, default)
    @JvmStatic fun compose(onClick: () -> Any?, modifier: Modifier?, enabled: Boolean, colors: IconButtonColors?, content: Any, composer: Composer, changed: Int, default: Int) =
        iconButton(onClick, modifier, enabled, colors, content, composer, changed, default)

    /**
     * Each set bit of default means that parameter was left out and takes the library default. Bit
     * 0 is onClick, which is always used. For example, default = 10 (bits 1 and 3) gives Modifier
     * and the default colors, while enabled is taken as passed.
     */
    @JvmStatic fun iconButton(onClick: () -> Any?, modifier: Modifier?, enabled: Boolean, colors: IconButtonColors?, content: Any, composer: Composer, changed: Int, default: Int) {
        // True when the bit is clear, that is, when the argument counts as given. For example,
        // default = 4 makes given(2) false, so enabled becomes true.
        fun given(bit: Int) = default and (1 shl bit) == 0
        @Suppress("UNCHECKED_CAST") val icon = content as @Composable () -> Unit
        val body: @Composable () -> Unit = {
            IconButton(
                { onClick() }, if (given(1) && modifier != null) modifier else Modifier, if (given(2)) enabled else true,
                if (given(3) && colors != null) colors else IconButtonDefaults.iconButtonColors(), content = icon
            )
        }
        // A @Composable lambda takes a Composer and a changed mask as trailing parameters. This
        // call passes the caller's composer and 0, so the IconButton is emitted into the current
        // composition.
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
