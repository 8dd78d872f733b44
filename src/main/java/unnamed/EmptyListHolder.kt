// kotlin.collections.EmptyList (emptyList()) under an invented name
package unnamed

object EmptyListHolder {
    @JvmField val INSTANCE: List<Nothing> = emptyList()
}
