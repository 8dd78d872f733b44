/*
 * A Compose layout modifier node that sizes and offsets its child during an enter/exit transition.
 * The lookahead pass measures the child at its natural size and stores that as lookaheadSize. When
 * lookaheadCheck holds, the main pass drives the size, offset and position holders toward targets
 * derived from that size, clamps the size to the constraints, and places the child in a graphics
 * layer. The placement offset is the alignment offset plus the animated position and offset.
 * Alignment is latched when a transition starts and cleared once it settles, and onAttach resets
 * the stored lookahead size.
 */
package unnamed

import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.LayoutModifierNode
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.constrain

internal class SlideAnimationModifier(
    private var transitionState: AnimationTransitionState,
    private var sizeAnimation: AnimatedValueHolder?,
    private var offsetAnimation: AnimatedValueHolder?,
    private var positionAnimation: AnimatedValueHolder?,
    private var slideData: SlideData,
    private var transitionData: TransitionData,
    private var lookaheadCheck: () -> Boolean,
    private var childData: TransitionChildData
) : ModifierNodeBase(), LayoutModifierNode {

    /**
     * Fixed for the duration of one transition.
     */
    private var alignment: Alignment? = null
    /**
     * Stays at the UnmeasuredSize sentinel until a lookahead pass measures the child.
     */
    private var lookaheadSize: IntSize = UnmeasuredSize

    init {
        // Default constraints are built but not kept
        Constraints()
    }

    /**
     * Created once per node, so the same listener instances are passed to the size and position
     * animations on every measure.
     */
    private val enterListener = ExitEnterListener(this, 0)
    private val exitListener = ExitEnterListener(this, 1)

    fun getAlignment(): Alignment? {
        // While entering (PreEnter to Visible), slideData's changeSize alignment wins, otherwise
        // transitionData's. Each side falls back to the other, and the result is null when neither
        // has changeSize.
        return if (transitionState.segment.isTransitioningTo(EnterExitState.PreEnter, EnterExitState.Visible)) {
            slideData.spec.changeSize?.alignment ?: transitionData.spec.changeSize?.alignment
        } else {
            transitionData.spec.changeSize?.alignment ?: slideData.spec.changeSize?.alignment
        }
    }

    override fun MeasureScope.measure(
        measurable: Measurable,
        constraints: Constraints
    ): MeasureResult {
        val current = transitionState.currentState
        val target = transitionState.targetState
        // The alignment is kept until current equals target, so a change of target mid-transition
        // keeps the first one; TopStart is the default.
        if (current == target) {
            alignment = null
        } else if (alignment == null) {
            alignment = getAlignment() ?: Alignment.TopStart
        }

        // The lookahead pass places the child unscaled and records its size for the main pass.
        return if (isLookingAhead) {
            val placeable = measurable.measure(constraints)
            val measuredSize = IntSize(placeable.width, placeable.height)
            lookaheadSize = measuredSize
            layout(
                measuredSize.width,
                measuredSize.height
            ) {
                placeable.place(0, 0)
            }
        } else {
            // When the check fails, the child is measured and placed at the origin with no
            // animation.
            if (lookaheadCheck()) {
                val sizeHolder = childData.size
                val offsetHolder = childData.offset
                val childTransition = childData.transition
                val data = childData.slide
                val info = childData.info
                val positionHolder = childData.position

                val animatedSize = sizeHolder?.animate(
                    SlideSize(data, info, 0),
                    SlideSize(data, info, 1)
                )
                val animatedOffset = offsetHolder?.animate(
                    SlideSize(data, info, 2),
                    SlideSize(data, info, 3)
                )
                // Reads the current state; both branches pick the same spec, which is not used further
                if (childTransition.currentState == EnterExitState.PreEnter) info.spec else info.spec
                val animatedPosition = positionHolder?.animate(DefaultPositionSpec, Enter(null, data, info))

                val children = SlideChildren(animatedSize, animatedOffset, animatedPosition)
                val placeable = measurable.measure(constraints)
                val measuredSize = IntSize(placeable.width, placeable.height)
                // The lookahead size is preferred: with lookahead 200x100 and a current measure of
                // 120x100, the targets use 200x100.
                val fullSize = if (lookaheadSize != UnmeasuredSize) {
                    lookaheadSize
                } else {
                    measuredSize
                }

                val newSize = sizeAnimation?.animate(enterListener, SlideDirection(this@SlideAnimationModifier, fullSize, 0))
                // Clamps into the constraints, e.g. an animated 300x80 with maxWidth 250 gives
                // 250x80.
                val constrainedSize = constraints.constrain(
                    if (newSize != null) newSize.value as IntSize else measuredSize
                )

                val newOffset = offsetAnimation?.animate(OffsetListener, SlideDirection(this@SlideAnimationModifier, fullSize, 1))
                    ?.let { it.value as IntOffset }
                    ?: IntOffset.Zero

                val newPosition = positionAnimation?.animate(exitListener, SlideDirection(this@SlideAnimationModifier, fullSize, 2))
                    ?.let { it.value as IntOffset }
                    ?: IntOffset.Zero

                // Computed with LayoutDirection.Ltr. Center with full 200x100 inside a constrained
                // 100x100 gives (-50, 0), while TopStart gives zero.
                val finalOffset = (alignment?.align(fullSize, constrainedSize, LayoutDirection.Ltr)
                    ?: IntOffset.Zero) + newPosition

                layout(
                    constrainedSize.width,
                    constrainedSize.height
                ) {
                    // Places at zIndex 0 with the layer block built from the child animations.
                    placeable.placeWithLayer(finalOffset + newOffset, 0f, children)
                }
            } else {
                val placeable = measurable.measure(constraints)
                layout(placeable.width, placeable.height) {
                    placeable.place(0, 0)
                }
            }
        }
    }

    override fun onAttach() {
        super.onAttach()
        // A reattached node starts unmeasured, so the first main pass falls back to the measured
        // size until lookahead runs again.
        lookaheadSize = UnmeasuredSize
    }
}
