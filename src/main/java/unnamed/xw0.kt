// material-icons Icons.Filled.ExpandLess under its R8 name
package unnamed

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ExpandLess

object xw0 {
    @JvmStatic fun a() = Icons.Filled.ExpandLess
}
