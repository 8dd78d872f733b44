@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

// androidx.compose.material3 ColorSchemeKt.LocalColorScheme under its R8 name; a ColorScheme colour read as its Long
package unnamed

import androidx.compose.material3.ColorScheme

object r50 {
    @JvmField val a = androidx.compose.material3.LocalColorScheme
    @JvmStatic fun onSurfaceVariant(scheme: ColorScheme): Long = scheme.onSurfaceVariant.value.toLong()
}
