/*
 * Exposes the initial and target states of a StateTransition's current segment as a StatePair,
 * beside a mutable alignment, a size state starting at IntSize.Zero and a LayoutCacheMap.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.IntSize

class AlignedStateHolder : StatePair {
    val source: StateTransition
    var alignment: Alignment
    val size: MutableState<IntSize>
    val layoutCache: LayoutCacheMap
    constructor(source: StateTransition, alignment: Alignment) {
        this.source = source
        this.alignment = alignment
        this.size = mutableStateOf(IntSize.Zero)
        val groups = GroupMasks.initial
        this.layoutCache = LayoutCacheMap()
    }

    /**
     * Reads source.segment() on every call, so both states follow whichever segment is current.
     */
    override fun initialState(): Any? {
        return source.segment().initialState()
    }

    override fun targetState(): Any? {
        return source.segment().targetState()
    }
}
