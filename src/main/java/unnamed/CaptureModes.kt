package unnamed

// The marking camera's default capture mode (route marking_camera's "photo").
object CaptureModes {
    @JvmField val DEFAULT = CaptureMode.PHOTO
}
