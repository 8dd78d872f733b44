package unnamed

import androidx.compose.ui.unit.Velocity

/**
 * Runs one fling along the state's orientation and returns [currentVelocity] with the
 * velocity left over by the fling written on that axis.
 */
internal suspend fun fling(
    scope: MessageDaoWrapper,
    flingState: ScrollableNodeState,
    currentVelocity: Velocity,
    initialVelocity: Velocity
): Velocity {
    val flingScope = FlingScope(scope, flingState)
    val flingBehavior = flingState.flingBehavior
    // The axis velocity is reversed before the fling and the leftover reversed back, so the result
    // keeps initialVelocity's sign convention.
    val velocityLeft = flingState.reverseIfNeeded(
        flingBehavior.performFling(
            flingScope,
            flingState.reverseIfNeeded(
                if (flingState.orientation == wg2.Horizontal) initialVelocity.x else initialVelocity.y
            )
        )
    )
    // Only the orientation axis is replaced; the other component of currentVelocity passes
    // through.
    return if (flingState.orientation == wg2.Horizontal)
        currentVelocity.copy(x = velocityLeft)
    else
        currentVelocity.copy(y = velocityLeft)
}
