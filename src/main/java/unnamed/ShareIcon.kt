// material-icons-core Icons.Filled.Share's cache field (the icon is built inline where it is drawn)
package unnamed

import androidx.compose.ui.graphics.vector.ImageVector

object ShareIcon {
    @JvmField var cached: ImageVector? = null
}
