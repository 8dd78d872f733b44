// kotlin.collections.CollectionsKt.collectionSizeOrDefault under an invented name
package unnamed

object CollectionSizes {
    /**
     * The items are never walked: a Collection reports its size, and any other Iterable yields
     * default, e.g. 10.
     */
    @JvmStatic fun collectionSizeOrDefault(items: Iterable<*>, default: Int): Int = if (items is Collection<*>) items.size else default
    @JvmStatic fun sizeOrDefault(items: Iterable<*>, default: Int): Int = collectionSizeOrDefault(items, default)
}
