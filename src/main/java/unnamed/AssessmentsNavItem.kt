package unnamed

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Assignment

// Drawer entry for the survey tasks screen.
object AssessmentsNavItem : DrawerEntry("勘测任务", Icons.AutoMirrored.Filled.Assignment, "my_tasks")
