// androidx.compose.material3 RadioButton (RadioButtonKt) in the R8-trimmed Java shape (selected, onClick, modifier, enabled, colors)
package unnamed

import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonColors
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

object SelectionControls {
    @JvmStatic @Composable
    fun radio(selected: Boolean, onClick: () -> Any?, modifier: Modifier?, enabled: Boolean, colors: RadioButtonColors?) =
        RadioButton(selected, { onClick() }, modifier ?: Modifier, enabled, colors ?: RadioButtonDefaults.colors())
}
