package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Icon content of the done button, dimmed while [enabled] is false.
 */
internal fun DoneButtonContent(enabled: Boolean): @Composable () -> Unit = {
    ImageVectorIcon(
        CheckIcon.check,
        contentDescription = "\u5b8c\u6210",
        tint = if (enabled) Color.White else Color.White.copy(alpha = 0.35f),
    )
}
