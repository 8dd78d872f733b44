package unnamed

import androidx.compose.ui.graphics.vector.ImageVector

// Navigation drawer entry: the label shown, its icon and the route it opens.
abstract class DrawerEntry(
    @JvmField val label: String,
    @JvmField val icon: ImageVector,
    @JvmField val route: String
)
