package unnamed

// The camera's tap-to-focus marker: where the tap landed and how focusing went.
data class FocusState3(@JvmField val x: Float, @JvmField val y: Float, @JvmField val status: FocusStatus)

enum class FocusStatus { FOCUSING, SUCCESS, FAILED }
