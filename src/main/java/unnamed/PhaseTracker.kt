package unnamed

/** Where a layer's incremental viewport sync stands: its phase, the next list index, the count mounted. */
class PhaseTracker {
    @JvmField var phase: MountPhase = MountPhase.UNMOUNT
    @JvmField var index: Int = 0
    @JvmField var count: Int = 0
}
