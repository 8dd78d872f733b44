// kotlin.collections.CollectionsKt members under an invented name
package unnamed

object CollectionUtils {
    @JvmStatic fun <T> distinct(items: Iterable<T>): List<T> = items.distinct()
    @JvmStatic fun <T> first(items: List<T>): T = items.first()
    @JvmStatic fun <T> last(items: List<T>): T = items.last()
    /** getOrNull with the decompiled (index, list) order. */
    @JvmStatic fun <T> getOrNull(index: Int, items: List<T>): T? = items.getOrNull(index)
    @JvmStatic fun <T> skip(items: Iterable<T>, n: Int): List<T> = items.drop(n)
    @JvmStatic fun <T : Comparable<T>> sorted(items: Iterable<T>): List<T> = items.sorted()
    @JvmStatic fun <T> toList(items: Iterable<T>): List<T> = items.toList()
    @JvmStatic fun <T> listOf(items: Array<out T>): List<T> = items.asList()
    /** CollectionsKt.throwIndexOverflow (internal in the library). */
    @JvmStatic fun throwIndexOverflow(): Nothing = throw ArithmeticException("Index overflow has happened.")
}
