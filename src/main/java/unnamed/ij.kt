// material-icons getter Icons.AutoMirrored.Filled.ArrowBack (obfuscated name)
package unnamed

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack

object ij {
    @JvmStatic fun a() = Icons.AutoMirrored.Filled.ArrowBack
}
