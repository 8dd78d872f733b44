/*
 * Splits input.source into the ranges that lie between successive matches. The matcher function in
 * input.extra returns a match's start and length from a given index, or null. hasNext and next
 * both compute the next range lazily through advance, and next resets state so each range is
 * handed out once.
 */
package unnamed

class RegexMatchIterator(private val input: LazyIterable) : Iterator<IntRange> {
    // -1: next range not computed yet, 0: no more ranges, 1: next range ready
    private var state = -1
    private var currentStartIndex = 0.coerceIn(0, (input.source as CharSequence).length)
    private var nextIndex = currentStartIndex
    private var nextRange: IntRange? = null

    override fun hasNext(): Boolean {
        if (state == -1) advance()
        return state == 1
    }

    override fun next(): IntRange {
        if (state == -1) {
            advance()
        }

        if (state == 0) {
            throw NoSuchElementException()
        }

        val answer = nextRange as IntRange
        nextRange = null
        state = -1
        return answer
    }

    private fun advance() {
        val source = input.source as CharSequence
        // A nextIndex of -1 means the last range has already been produced.
        if (nextIndex < 0) {
            state = 0
            nextRange = null
            return
        }
        // This is reached only after a zero-length match at the very end, and the trailing range
        // may then be empty.
        if (nextIndex > source.length) {
            nextRange = IntRange(currentStartIndex, source.lastIndex)
            nextIndex = -1
        } else {
            @Suppress("UNCHECKED_CAST")
            val match = (input.extra as (CharSequence, Int) -> Pair<Int, Int>?)(source, nextIndex)
            if (match == null) {
                nextRange = IntRange(currentStartIndex, source.lastIndex)
                nextIndex = -1
            } else {
                val (index, length) = match
                nextRange = currentStartIndex until index
                currentStartIndex = index + length
                // A zero-length match moves the search one character forward so the same spot is
                // not matched forever; a match at 3 with length 0 keeps currentStartIndex at 3 and
                // sets nextIndex to 4.
                nextIndex = currentStartIndex + (if (length == 0) 1 else 0)
            }
        }
        state = 1
    }
}
