package unnamed

// What a label candidate names: a point, a polygon, a line, or a line vertex's distance.
enum class CandidateKind { POINT_NAME, POLYGON_NAME, LINE_NAME, VERTEX_DISTANCE }
