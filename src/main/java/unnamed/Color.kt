// androidx.compose.ui.graphics.Color (value class; on the Java side a Color is its Long)
package unnamed

import androidx.compose.ui.graphics.Color as RealColor

/**
 * Static helpers that let Java treat a color as its packed Long. Each rebuilds a Compose Color
 * from the bits and delegates to it.
 */
class Color private constructor() {
    companion object {
        /**
         * Two Longs are equal exactly when their bit patterns match, since Color equality compares
         * the packed value.
         */
        @JvmStatic fun equals_impl0(a: Long, b: Long): Boolean = RealColor(a.toULong()) == RealColor(b.toULong())
        @JvmStatic fun hashCode_impl(value: Long): Int = RealColor(value.toULong()).hashCode()
        @JvmStatic fun toString_impl(value: Long): String = RealColor(value.toULong()).toString()
        @JvmStatic @JvmName("box_impl") fun box_impl(value: Long): Any = RealColor(value.toULong())
        /**
         * ULong to Long keeps every bit, so these constants round-trip through the helpers above
         * unchanged.
         */
        fun getWhite_0d7_KjU(): Long = RealColor.White.value.toLong()
        fun getBlack_0d7_KjU(): Long = RealColor.Black.value.toLong()
        fun getGray_0d7_KjU(): Long = RealColor.Gray.value.toLong()
        fun getCyan_0d7_KjU(): Long = RealColor.Cyan.value.toLong()
        fun getTransparent_0d7_KjU(): Long = RealColor.Transparent.value.toLong()
        fun getUnspecified_0d7_KjU(): Long = RealColor.Unspecified.value.toLong()
    }
}
