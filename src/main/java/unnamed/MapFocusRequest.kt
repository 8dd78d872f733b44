package unnamed

import org.osmdroid.util.GeoPoint

/** A request to focus the map (UiActionRunner kind 8): on a target point, or with none on the visible box. */
class MapFocusRequest(@JvmField val target: GeoPoint?)
