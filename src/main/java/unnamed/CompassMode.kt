package unnamed

/** Map rotation behaviour cycled by the compass button (pref `compass_mode` stores the ordinal). */
enum class CompassMode { NORMAL, TRACK_UP, ROSE }
