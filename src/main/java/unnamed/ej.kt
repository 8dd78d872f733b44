// kotlin.collections.ArraysKt members under an obfuscated name
package unnamed

object ej {
    @JvmStatic fun <T> U0(array: Array<out T>): Set<T> = array.toSet()
}
