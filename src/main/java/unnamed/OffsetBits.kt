@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.ui.geometry.Offset

// androidx.compose.ui.geometry.Offset's value-class members (unbox-impl, getX-impl, getY-impl), which Java can't name.
object OffsetBits {
    @JvmStatic fun unbox_impl(offset: Any): Long = (offset as Offset).packedValue
    @JvmStatic fun getX_impl(packed: Long): Float = Offset(packed).x
    @JvmStatic fun getY_impl(packed: Long): Float = Offset(packed).y
}
