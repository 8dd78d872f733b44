// androidx.compose.material3 TopAppBar called from Java with an R8-trimmed parameter list (title, modifier,
// navigationIcon, actions, expandedHeight, windowInsets, colors); R8 folded the $default mask, so null / 0 stand for defaults
package unnamed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarColors
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@OptIn(ExperimentalMaterial3Api::class)
object IconButtonHost {
    /**
     * Draws a TopAppBar from untyped slot arguments. title must be a composable lambda. A null
     * navigationIcon or actions becomes an empty slot, and a null modifier, insets or colors falls
     * back to TopAppBarDefaults.
     */
    @JvmStatic fun button(
        title: Any, modifier: Modifier?, navigationIcon: Any?, actions: Any?, expandedHeight: Float,
        windowInsets: WindowInsets?, colors: TopAppBarColors?, composer: Composer, changed: Int
    ) {
        // An expandedHeight of zero or less selects the default expanded height. For example, 64f
        // becomes 64.dp and 0f becomes the default.
        @Suppress("UNCHECKED_CAST") val body: @Composable () -> Unit = {
            TopAppBar(
                title as @Composable () -> Unit, modifier ?: Modifier, navigationIcon as (@Composable () -> Unit)? ?: {},
                actions as (@Composable RowScope.() -> Unit)? ?: {},
                if (expandedHeight > 0f) expandedHeight.dp else TopAppBarDefaults.TopAppBarExpandedHeight,
                windowInsets ?: TopAppBarDefaults.windowInsets, colors ?: TopAppBarDefaults.topAppBarColors()
            )
        }
        // The lambda is called in its (Composer, Int) function form with changed 0, so the
        // caller's changed flags are not passed on.
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
