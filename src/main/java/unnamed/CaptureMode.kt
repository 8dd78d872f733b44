package unnamed

// What the marking camera takes per shutter press: one photo or a burst.
enum class CaptureMode(@JvmField val routeValue: String) { PHOTO("photo"), BURST("burst") }
