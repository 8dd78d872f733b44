// R8 outline of a data-class hashCode step for a Boolean: (acc + value.hashCode()) * multiplier
package unnamed

object BooleanHashMixer {
    @JvmStatic fun mix(acc: Int, multiplier: Int, value: Boolean): Int = (acc + value.hashCode()) * multiplier
}
