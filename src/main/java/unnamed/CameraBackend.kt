package unnamed

// Which pipeline drives the marking camera: CameraX, or the app's own Camera2 session on a hidden lens.
enum class CameraBackend { CameraX, Camera2Hidden }
