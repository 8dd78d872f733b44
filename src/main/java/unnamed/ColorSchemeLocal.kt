@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

// androidx.compose.material3 LocalColorScheme (ColorSchemeKt) under an invented name; a Color is its Long for Java
package unnamed

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.LocalColorScheme

object ColorSchemeLocal {
    @JvmField val LOCAL = LocalColorScheme
    @JvmField val instance = LocalColorScheme

    /** ColorScheme.background, which Java cannot read (value-class getter). */
    @JvmStatic fun background(scheme: ColorScheme): Long = scheme.background.value.toLong()
    /** ColorScheme.onSurfaceVariant (muted text). */
    @JvmStatic fun onSurfaceVariant(scheme: ColorScheme): Long = scheme.onSurfaceVariant.value.toLong()
}
