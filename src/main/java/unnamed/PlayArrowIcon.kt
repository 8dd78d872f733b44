// material-icons-core Icons.Filled.PlayArrow's cache field (the icon is built inline where it is drawn)
package unnamed

import androidx.compose.ui.graphics.vector.ImageVector

object PlayArrowIcon {
    @JvmField var cached: ImageVector? = null
}
