package unnamed

import android.net.Uri
import kotlinx.coroutines.flow.MutableStateFlow

// A data file opened from another app, waiting for the shell to take it to current_data.
object FileUriHolder {
    @JvmField
    val pendingUri = MutableStateFlow<Uri?>(null)
}
