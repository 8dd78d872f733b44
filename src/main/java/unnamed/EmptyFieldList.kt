// kotlin.collections.EmptyList (emptyList()) under an invented name
package unnamed

object EmptyFieldList {
    @JvmField val INSTANCE: List<Nothing> = emptyList()
    @JvmField val EMPTY: List<Nothing> = emptyList()
}
