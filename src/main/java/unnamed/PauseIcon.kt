// material-icons-extended Icons.Filled.Pause's cache field (the icon is built inline where it is drawn)
package unnamed

import androidx.compose.ui.graphics.vector.ImageVector

object PauseIcon {
    @JvmField var cached: ImageVector? = null
}
