package unnamed

// Flash modes the marking camera cycles through (ordinals as CameraFocusKt.applyFlashMode maps them).
enum class FlashMode { OFF, AUTO, ON }
