package unnamed

/** The log folder, the name of the day's log file and whether file logging is on (FileLogger.getLogFileInfo). */
data class LogFileInfo(
    @JvmField val logDir: String,
    @JvmField val currentLogFile: String,
    @JvmField val enabled: Boolean,
)
