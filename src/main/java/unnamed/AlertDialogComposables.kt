// material3 AlertDialog (AndroidAlertDialog_androidKt.AlertDialog-Oix01E0) in the R8-trimmed Java shape (no icon; colours as Long)
package unnamed

import androidx.compose.material3.AlertDialog
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.window.DialogProperties

object AlertDialogComposables {
    /** The callers pass only defaults (mask) after `text`, so those stay material3's own. */
    @JvmStatic @Composable
    fun AlertDialog(onDismiss: () -> Unit, confirmButton: @Composable () -> Unit, modifier: Modifier? = null, dismissButton: (@Composable () -> Unit)? = null,
                    title: (@Composable () -> Unit)? = null, text: (@Composable () -> Unit)? = null, shape: Shape? = null, containerColor: Long = 0L,
                    iconContentColor: Long = 0L, titleContentColor: Long = 0L, textContentColor: Long = 0L, tonalElevation: Float = 0f,
                    properties: DialogProperties? = null) =
        AlertDialog(onDismissRequest = onDismiss, confirmButton = confirmButton, modifier = modifier ?: Modifier, dismissButton = dismissButton,
            title = title, text = text, properties = properties ?: DialogProperties())
}
