package unnamed

import org.osmdroid.views.overlay.Overlay

/** Pool of overlays kept for reuse between renders; reset drops them all. */
class OverlayGroup {
    @JvmField val items: MutableList<Overlay> = ArrayList()

    fun reset() = items.clear()
}
