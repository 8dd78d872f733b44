// androidx.compose.ui.unit.Dp (value class; on the Java side a Dp is its Float)
package unnamed

import androidx.compose.ui.unit.Dp as RealDp

/**
 * Static helpers that work on the raw Float. Equality, hashing, text and boxing each wrap the
 * float in Compose's Dp and delegate to it.
 */
class Dp private constructor() {
    companion object {
        /**
         * Construction is the identity: the value is neither checked nor rounded.
         */
        @JvmStatic fun constructor_impl(value: Float): Float = value
        @JvmStatic fun equals_impl0(a: Float, b: Float): Boolean = RealDp(a) == RealDp(b)
        @JvmStatic fun hashCode_impl(value: Float): Int = RealDp(value).hashCode()
        @JvmStatic fun toString_impl(value: Float): String = RealDp(value).toString()
        @JvmStatic @JvmName("box_impl") fun box_impl(value: Float): Any = RealDp(value)
        /**
         * Returns the float held by Compose's Dp.Infinity.
         */
        fun getInfinity_D9Ej5fM(): Float = RealDp.Infinity.value
    }
}
