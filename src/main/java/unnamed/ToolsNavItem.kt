package unnamed

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Settings

// Drawer entry for the settings screen.
object ToolsNavItem : DrawerEntry("设置", Icons.Filled.Settings, "settings")
