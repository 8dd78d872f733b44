package unnamed

import android.net.Uri
import kotlinx.coroutines.flow.MutableStateFlow

// An .lstm template file opened from another app, waiting for the template list to import it.
object TemplateHolder {
    @JvmField
    val pendingUri = MutableStateFlow<Uri?>(null)
}
