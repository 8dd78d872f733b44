// material-icons Icons.AutoMirrored.Filled.ExitToApp's cache field (the icon is built inline where it is drawn)
package unnamed

import androidx.compose.ui.graphics.vector.ImageVector

object ExitToAppIconHolder {
    @JvmField var _exitToApp: ImageVector? = null
}
