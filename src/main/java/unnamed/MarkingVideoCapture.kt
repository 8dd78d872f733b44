package unnamed

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalContext
import com.caldatia.ls_map_android.ui.mark.MarkingViewModel

/**
 * The video attachment (ActionKind.VIDEO): UiActionRunner kind 7 starts the system camera on a
 * FileProvider Uri; its result, MapActionHandler kind 0, copies the recording (at most 20 MB) into the
 * attachments of [model].
 */
@Composable
fun rememberVideoCapture(model: MarkingViewModel): UiActionRunner {
    val context = LocalContext.current
    // Saved with the activity: the system camera may outlive it.
    val pendingUri = rememberSaveable { mutableStateOf<Any?>(null) }
    val onAttach: (Any?, Any?) -> Any? = { uri, _ -> model.handlePickedUri(uri as Uri) }
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.CaptureVideo()) {
        MapActionHandler(context, pendingUri, onAttach, model.photoUris, 0).invoke(it)
    }
    @Suppress("UNCHECKED_CAST")
    return UiActionRunner(model.photoUris, context, model, launcher as ActivityResultLauncher<Any?>, pendingUri)
}
