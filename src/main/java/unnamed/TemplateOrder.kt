package unnamed

object TemplateOrder {
    /** Same order as SortComparator(20): by BuiltinTemplate.order. */
    @JvmStatic
    fun comparator(): Comparator<BuiltinTemplate> = compareBy { it.order }
}
