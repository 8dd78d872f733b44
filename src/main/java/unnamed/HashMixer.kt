// R8 outlines of a data-class hashCode step: (acc + value.hashCode()) * multiplier
package unnamed

/**
 * Every method returns (acc + hash) * multiplier. For example, acc 1, a hash of 5 and multiplier
 * 31 give 186. A null value hashes to 0 through Kotlin's nullable hashCode.
 */
object HashMixer {
    @JvmStatic fun mix(value: Any?, acc: Int, multiplier: Int): Int = (acc + value.hashCode()) * multiplier
    @JvmStatic fun mixList(value: List<*>, acc: Int, multiplier: Int): Int = (acc + value.hashCode()) * multiplier
    @JvmStatic fun mixLong(value: Long, acc: Int, multiplier: Int): Int = (acc + value.hashCode()) * multiplier
    @JvmStatic fun mixHash(acc: Int, multiplier: Int, value: String?): Int = (acc + value.hashCode()) * multiplier
}
