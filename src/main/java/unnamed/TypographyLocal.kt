@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

// androidx.compose.material3 LocalTypography (TypographyKt) under an invented name
package unnamed

import androidx.compose.material3.LocalTypography

object TypographyLocal {
    @JvmField val LOCAL = LocalTypography
    @JvmField val instance = LocalTypography
}
