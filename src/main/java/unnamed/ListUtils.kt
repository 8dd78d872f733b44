// kotlin.collections.CollectionsKt.plus under an invented name
package unnamed

object ListUtils {
    /**
     * When items is a Collection its own contains is used; otherwise it scans with equals.
     */
    @JvmStatic fun containsElement(items: Iterable<*>, element: Any?): Boolean = items.contains(element)
    /**
     * A negative n throws IllegalArgumentException, and an n above the size gives every element.
     */
    @JvmStatic fun <T> take(items: Iterable<T>, n: Int): List<T> = items.take(n)
    @JvmStatic fun <T> sortedWith(items: Iterable<T>, comparator: Comparator<in T>): List<T> = items.sortedWith(comparator)
    /**
     * The result lists first's elements before second's.
     */
    @JvmStatic fun <T> concat(first: Collection<T>, second: Iterable<T>): List<T> = first + second
}
