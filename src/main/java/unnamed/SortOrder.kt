package unnamed

// Sort order of a folder's entries (prefs "data_mgmt_sort", read by PreferenceSyncCoroutine).
enum class SortOrder { BY_TIME }
