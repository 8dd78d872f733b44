// kotlin.collections.CollectionsKt.plus under an invented name
package unnamed

object ListUtils {
    @JvmStatic fun <T> concat(first: Collection<T>, second: Iterable<T>): List<T> = first + second
}
