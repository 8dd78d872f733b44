// kotlin.collections.CollectionsKt.listOf(element) under an invented name
package unnamed

object ListFactory {
    @JvmStatic fun <T> listOf(element: T): List<T> = kotlin.collections.listOf(element)
}
