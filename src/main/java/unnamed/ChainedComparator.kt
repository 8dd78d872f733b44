package unnamed

// [base], then a tie-break picked by [kind]: 0 the candidate kind (points first), 1 a stake cell's
// distance from the centre, 2 its stake id.
class ChainedComparator(private val base: Comparator<Any?>, private val kind: Int) : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int {
        val first = base.compare(a, b)
        if (first != 0) return first
        return when (kind) {
            0 -> (a as DeclutterLabelCandidate).kind.compareTo((b as DeclutterLabelCandidate).kind)
            1 -> (a as GridCell).distSq.compareTo((b as GridCell).distSq)
            else -> (a as GridCell).feature.id.compareTo((b as GridCell).feature.id)
        }
    }
}
