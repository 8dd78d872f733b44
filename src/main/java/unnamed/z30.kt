// androidx.compose.material3 FilterChip (ChipKt) in the R8-trimmed Java shape (selected, onClick, label, modifier,
// enabled, leadingIcon, trailingIcon, shape, colors); null slots keep material3's defaults
package unnamed

import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.SelectableChipColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

object z30 {
    @JvmStatic @Composable @Suppress("UNCHECKED_CAST")
    fun a(selected: Boolean, onClick: () -> Any?, label: Any, modifier: Modifier?, enabled: Boolean, leadingIcon: Any?,
          trailingIcon: Any?, shape: Shape?, colors: SelectableChipColors? = null) =
        FilterChip(selected, { onClick() }, label as @Composable () -> Unit, modifier ?: Modifier, enabled,
            leadingIcon as (@Composable () -> Unit)?, trailingIcon as (@Composable () -> Unit)?,
            shape ?: FilterChipDefaults.shape, colors ?: FilterChipDefaults.filterChipColors())
}
