// material-icons getter Icons.Filled.Search (obfuscated name)
package unnamed

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search

object n73 {
    @JvmStatic fun a() = Icons.Filled.Search
}
