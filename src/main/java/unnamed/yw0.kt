// material-icons Icons.Filled.ExpandMore under its R8 name
package unnamed

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ExpandMore

object yw0 {
    @JvmStatic fun a() = Icons.Filled.ExpandMore
}
