package unnamed

import androidx.compose.ui.graphics.vector.ImageVector

// The flash-on icon, built once (FlashIconContent).
object FlashOnIconCache {
    @JvmField var cachedVector: ImageVector? = null
}
