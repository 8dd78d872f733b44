package unnamed

/** Step of a layer's viewport sync: unmount what left the view, mount what entered, done. */
enum class MountPhase { UNMOUNT, MOUNT, DONE }
