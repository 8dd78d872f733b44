/*
 * Draws the conflict list as one scrollable column, with bulk buttons on top and a row of chips
 * per entry. Every button only reports an id-mode pair through onSelect; the caller-owned modes
 * map decides which chip shows as selected.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Body of LstmConflictDialog: for every template id of the file that already exists, its names and
 * a choice of SKIP / OVERWRITE / COPY (protected templates cannot be overwritten), plus one
 * button per mode for all of them. A choice goes to [onSelect] as Pair(id, mode).
 */
class ConflictListContent(
    private val conflicts: List<ItemEntry>,
    private val onSelect: (Any?) -> Any?,
    private val modes: Map<String, ApplyMode>,
) : ComposableFunction2 {
    /**
     * Holds the composable body so that invoke can run it with the composer it is given.
     */
    private val content: @Composable () -> Unit = { Content() }

    @Composable
    private fun Content() {
        // Past 360 dp of height, the list scrolls instead of growing.
        Column(Modifier.heightIn(max = 360.dp).verticalScroll(rememberScrollState()), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Row {
                for ((mode, label) in BULK) {
                    // Sends one pair per entry. For example, with three conflicts of which one has
                    // skip set, the overwrite button sends two pairs while copy and skip send
                    // three.
                    TextButton({ conflicts.forEach { if (!(it.skip && mode == ApplyMode.OVERWRITE)) onSelect(it.key to mode) } }) { Text(label) }
                }
            }
            for (entry in conflicts) {
                Text(entry.key + "：" + entry.existingContent + " → " + entry.content)
                Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                    for ((mode, label) in CHOICES) {
                        val enabled = !(entry.skip && mode == ApplyMode.OVERWRITE)
                        // A key missing from modes matches no mode, so none of its chips shows as
                        // selected.
                        TemplateLstmUiKt.ConflictChip(modes[entry.key] == mode, enabled, label, object : () -> Any? {
                            override fun invoke(): Any? = onSelect(entry.key to mode)
                        }, currentComposer, 0)
                    }
                }
            }
        }
    }

    /**
     * composer must be a Composer and changed an Int, or the casts throw ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Any?, changed: Any?): Any? =
        (content as (Composer, Int) -> Unit).invoke(composer as Composer, changed as Int)

    /**
     * The list order gives the left-to-right order of the buttons.
     */
    private companion object {
        val BULK = listOf(ApplyMode.OVERWRITE to "全部覆盖", ApplyMode.COPY to "全部副本", ApplyMode.SKIP to "全部跳过")
        val CHOICES = listOf(ApplyMode.SKIP to "跳过", ApplyMode.OVERWRITE to "覆盖", ApplyMode.COPY to "副本")
    }
}
