package unnamed

/** Outcome of claiming a tile download; SmartTileDownloader switches on the ordinal. */
enum class DownloadPermit { ALLOWED, IN_FLIGHT_DUPLICATED, BACKOFF_ACTIVE }
