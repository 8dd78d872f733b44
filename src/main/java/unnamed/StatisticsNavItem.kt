package unnamed

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.BarChart

// Drawer entry for the map tools screen with its data summary.
object StatisticsNavItem : DrawerEntry("统计", Icons.Filled.BarChart, "map_tools")
