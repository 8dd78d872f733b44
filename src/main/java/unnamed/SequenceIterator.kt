/*
 * Implements one iterator over three sources, fixed by the constructor through kind. Kind 0
 * produces values from gn0's b and then its c, ending at the first null; kind 1 passes calls
 * through to the iterator built from the nb2 set; kind 2 walks wf3's a, skipping the first b items
 * and stopping before position c. state and current mean something different for each kind.
 */
package unnamed

import java.util.NoSuchElementException

/** Merged iterator; `kind` selects which source it walks. */
class SequenceIterator : MutableIterator<Any?> {
    val kind: Int
    val source: Any
    var state: Int = 0
    var current: Any? = null

    constructor(sequence: wf3) {
        this.kind = 2
        this.source = sequence
        this.current = sequence.a.iterator()
    }

    constructor(generator: gn0) {
        this.kind = 0
        this.source = generator
        // For kind 0, state -2 means no value is computed yet, -1 that a successor must be
        // computed from current, 1 that current holds the next value, and 0 that the sequence is
        // done.
        this.state = -2
    }

    constructor(set: nb2) {
        this.kind = 1
        this.source = set
        this.state = -1
        this.current = th1.M(lb2(set, this, null))
    }

    fun computeNext() {
        val generator = source as gn0
        val next: Any?
        if (state == -2) {
            next = (generator.b as () -> Any?).invoke()
        } else {
            val nextValue = generator.c as (Any?) -> Any?
            val previous = current
            // current is the value returned last, and it is non-null here because state was 1
            // before that return.
            next = nextValue(previous!!)
        }
        current = next
        state = if (next == null) 0 else 1
    }

    override fun hasNext(): Boolean {
        when (kind) {
            0 -> {
                if (state < 0) {
                    computeNext()
                }
                return state == 1
            }
            1 -> return (current as y83).hasNext()
            else -> {
                val sequence = source as wf3
                val iterator = current as Iterator<*>
                // state counts items consumed; with b 2 and c 5 the walk first drops two items,
                // then yields those at positions 2, 3 and 4.
                while (state < sequence.b && iterator.hasNext()) {
                    iterator.next()
                    state++
                }
                return state < sequence.c && iterator.hasNext()
            }
        }
    }

    override fun next(): Any? {
        when (kind) {
            0 -> {
                if (state < 0) {
                    computeNext()
                }
                if (state == 0) {
                    throw NoSuchElementException()
                }
                val result = current
                // Setting -1 makes the next call compute a successor from the value just returned.
                state = -1
                return result
            }
            1 -> return (current as y83).next()
            else -> {
                val sequence = source as wf3
                val iterator = current as Iterator<*>
                while (state < sequence.b && iterator.hasNext()) {
                    iterator.next()
                    state++
                }
                if (state >= sequence.c) {
                    throw NoSuchElementException()
                }
                state++
                return iterator.next()
            }
        }
    }

    override fun remove() {
        when (kind) {
            0 -> throw UnsupportedOperationException("Operation is not supported for read-only collection")
            1 -> {
                val index = state
                // remove does nothing while state is -1 and resets it afterwards, so it acts only
                // once for each index stored in state.
                if (index != -1) {
                    (source as nb2).l(index)
                    state = -1
                }
            }
            else -> throw UnsupportedOperationException("Operation is not supported for read-only collection")
        }
    }
}
