// R8 merged: kotlin RangesKt.coerceIn(int) and Intrinsics.checkNotNull/areEqual.
package unnamed

object Maths {
    /**
     * Clamps value to min..max, e.g. (15, 0, 10) gives 10; coerceIn throws when min exceeds max.
     */
    @JvmStatic fun coerceInInt(value: Int, min: Int, max: Int): Int = value.coerceIn(min, max)
    @JvmStatic fun checkNotNull(value: Any?) = kotlin.jvm.internal.Intrinsics.checkNotNull(value)
    @JvmStatic fun areEqual(a: Any?, b: Any?): Boolean = a == b
}
