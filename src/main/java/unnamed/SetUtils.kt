// kotlin SetsKt.setOf(vararg) under an R8 name
package unnamed

object SetUtils {
    @JvmStatic fun <T> setOf(elements: Array<T>): Set<T> = kotlin.collections.setOf(*elements)
}
