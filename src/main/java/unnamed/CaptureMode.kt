package unnamed

// What the marking camera takes per shutter press: one photo or a burst.
enum class CaptureMode { PHOTO, BURST }
