// kotlin.collections.CollectionsKt members under an invented name
package unnamed

object CollectionHelpers {
    @JvmStatic fun <T> listOf(item: T): List<T> = kotlin.collections.listOf(item)
    /**
     * Only a Collection reports a size. Any other Iterable returns the caller's fallback, so a
     * List of 3 gives 3 whatever the default is.
     */
    @JvmStatic fun sizeOrDefault(items: Iterable<*>, default: Int): Int = if (items is Collection<*>) items.size else default
    @JvmStatic fun collectionSizeOrDefault(items: Iterable<*>, default: Int): Int = sizeOrDefault(items, default)
    /**
     * first and last throw NoSuchElementException on an empty list.
     */
    @JvmStatic fun <T> first(items: List<T>): T = items.first()
    @JvmStatic fun <T> last(items: List<T>): T = items.last()
}
