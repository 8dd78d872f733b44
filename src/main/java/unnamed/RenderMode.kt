package unnamed

// Multi-select mode of the line/polygon selection bars: ordinal 1 shows the merge action (needs two
// selected), ordinal 2 the delete action (needs one); NONE means single selection.
enum class RenderMode { NONE, MERGE, DELETE }
