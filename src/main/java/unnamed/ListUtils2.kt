// kotlin.collections.CollectionsKt members under an invented name
package unnamed

object ListUtils2 {
    /**
     * Duplicates are dropped and the first-seen order is kept.
     */
    @JvmStatic fun <T> toSet(items: Iterable<T>): Set<T> = items.toSet()
    @JvmStatic fun <T> toList(items: Iterable<T>): List<T> = items.toList()
    /**
     * An empty list gives null instead of throwing.
     */
    @JvmStatic fun <T> firstOrNull(items: List<T>): T? = items.firstOrNull()
    /**
     * An empty list throws NoSuchElementException, and so does last.
     */
    @JvmStatic fun <T> first(items: List<T>): T = items.first()
    @JvmStatic fun <T> last(items: List<T>): T = items.last()
    /**
     * A negative n throws IllegalArgumentException, and an n beyond the size gives an empty list.
     */
    @JvmStatic fun <T> drop(items: Iterable<T>, n: Int): List<T> = items.drop(n)
    @JvmStatic fun <T> plus(items: Collection<T>, other: Iterable<T>): List<T> = items + other
    /**
     * The index comes before the list here; any index out of range, including a negative one,
     * gives null.
     */
    @JvmStatic fun <T> getOrNull(index: Int, items: List<T>): T? = items.getOrNull(index)
    /**
     * Matches by equals, so a null item finds a null element.
     */
    @JvmStatic fun <T> contains(items: List<T>, item: T): Boolean = items.contains(item)
    /** joinToString$default with the decompiled (items, separator, prefix, postfix, transform, mask) order; null = default. */
    @JvmStatic fun joinToString(items: Iterable<*>, separator: CharSequence?, prefix: CharSequence?, postfix: CharSequence?, transform: ((Any?) -> CharSequence)?, mask: Int): String =
        items.joinToString(separator ?: ", ", prefix ?: "", postfix ?: "", transform = transform)
}
