// material-icons getter Icons.Filled.Menu (obfuscated name)
package unnamed

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Menu

object s62 {
    @JvmStatic fun a() = Icons.Filled.Menu
}
