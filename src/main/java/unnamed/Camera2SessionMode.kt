package unnamed

// Outputs of the hidden-lens Camera2 session: preview only, or preview plus the JPEG reader.
enum class Camera2SessionMode { PreviewOnly, PreviewAndStill }
