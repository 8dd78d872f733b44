package unnamed

/** Builds one node's part of a tree from the lists and index it is handed (DeferredActionRunner kind 6 defers the call). */
interface TreeAssembler {
    fun assemble(node: Any?, children: ArrayList<Any?>, index: LinkedHashMap<Any?, Any?>, items: List<*>, out: ArrayList<Any?>): Any?
}
