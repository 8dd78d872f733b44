package unnamed

// How a wide-angle lens is reached (WideAngleLensCandidate.source).
enum class CameraSource { LOGICAL_ZOOM, INDEPENDENT_CAMERA, HIDDEN_INDEPENDENT_CAMERA, PHYSICAL_CAMERA }

// The camera screen's names for the same lens model.
typealias WideAngleLensType = CameraSource
typealias WideAngleLensInfo = WideAngleLensCandidate

val WideAngleLensCandidate.type: CameraSource get() = source
val WideAngleLensCandidate.minZoomRatio: Float get() = zoomRatio
