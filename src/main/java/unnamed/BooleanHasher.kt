// R8 outlines of a data-class hashCode step: (acc + value.hashCode()) * multiplier
package unnamed

object BooleanHasher {
    @JvmStatic fun hashCombineBoolean(acc: Int, multiplier: Int, value: Boolean): Int = (acc + value.hashCode()) * multiplier
    @JvmStatic fun hashCombineFloat(acc: Int, multiplier: Int, value: Float): Int = (acc + value.hashCode()) * multiplier
    @JvmStatic fun hashCombineString(acc: Int, multiplier: Int, value: String?): Int = (acc + value.hashCode()) * multiplier
}
