@file:OptIn(androidx.compose.foundation.layout.ExperimentalLayoutApi::class)

package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** A multi-select field's chips (TemplateFieldInputContent): a tap adds or removes its option and hands the new set to [onChange]. */
@Composable
fun MultiSelectChips(selected: Set<String>, options: List<String>, onChange: (Any?) -> Any?, modifier: Modifier) {
    FlowRow(modifier, horizontalArrangement = Arrangement.spacedBy(6.dp)) {
        for (option in options) FilterChip(option in selected, { onChange(if (option in selected) selected - option else selected + option) }, { Text(option) })
    }
}
