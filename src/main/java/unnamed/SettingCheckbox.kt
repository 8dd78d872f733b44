package unnamed

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.Checkbox
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

// The checkbox of the photo capture settings' watermark rows (PhotoCaptureSettingsKt). Its callers pass false and
// null for the last two: a read-only box (which shows the value but takes no clicks) and the interaction source.
@Composable
fun SettingCheckbox(
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier,
    readOnly: Boolean,
    interactionSource: MutableInteractionSource?
) {
    Checkbox(checked, if (readOnly) null else onCheckedChange, modifier, interactionSource = interactionSource)
}
