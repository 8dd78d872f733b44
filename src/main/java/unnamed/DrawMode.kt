package unnamed

/** Drawing tool on the map. */
enum class DrawMode { NONE, POINT, LINE, POLYGON }
