package unnamed

/** Why a tile was served from a lower zoom instead of the network. */
enum class FallbackReason { NegativeCache, InFlightDuplicated, BackoffActive, InvalidDownload }
