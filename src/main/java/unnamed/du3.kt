@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

// androidx.compose.material3 TypographyKt.LocalTypography under its R8 name
package unnamed

object du3 {
    @JvmField val a = androidx.compose.material3.LocalTypography
}
