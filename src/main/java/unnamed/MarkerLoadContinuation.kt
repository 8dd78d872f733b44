package unnamed

/**
 * Coroutine body that hands [feature] to the holder's interaction source: as is for
 * [markerIndex] 0, wrapped in a [FeatureWrapper] otherwise.
 */
class MarkerLoadContinuation(
    private val state: NodeHolder,
    private val feature: ViewModelSource,
    private val markerIndex: Int
) {
    suspend operator fun invoke() {
        // Returns without doing anything while the holder has no interaction source.
        val source = state.interactionSource ?: return
        if (markerIndex == 0) {
            source.a(feature)
        } else {
            source.a(FeatureWrapper(feature))
        }
    }
}
