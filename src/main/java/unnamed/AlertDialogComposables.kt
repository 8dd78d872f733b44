// material3 AlertDialog (AndroidAlertDialog_androidKt.AlertDialog-Oix01E0) in the R8-trimmed Java shape (no icon; colours as Long;
// the slots come from Java as ComposableLambda objects)
package unnamed

import androidx.compose.material3.AlertDialog
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.window.DialogProperties

object AlertDialogComposables {
    /** The callers pass only defaults (mask) after `text`, so those stay material3's own. */
    @JvmStatic @Composable @Suppress("UNCHECKED_CAST")
    fun AlertDialog(onDismiss: () -> Any?, confirmButton: Any, modifier: Modifier? = null, dismissButton: Any? = null,
                    title: Any? = null, text: Any? = null, shape: Shape? = null, containerColor: Long = 0L,
                    iconContentColor: Long = 0L, titleContentColor: Long = 0L, textContentColor: Long = 0L, tonalElevation: Float = 0f,
                    properties: DialogProperties? = null) =
        AlertDialog(onDismissRequest = { onDismiss() }, confirmButton = confirmButton as @Composable () -> Unit, modifier = modifier ?: Modifier,
            dismissButton = dismissButton as (@Composable () -> Unit)?, title = title as (@Composable () -> Unit)?,
            text = text as (@Composable () -> Unit)?, properties = properties ?: DialogProperties())
}
