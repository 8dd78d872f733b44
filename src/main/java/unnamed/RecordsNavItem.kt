package unnamed

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.List

// Drawer entry for the data records (current data) screen.
object RecordsNavItem : DrawerEntry("数据记录", Icons.AutoMirrored.Filled.List, "current_data")
