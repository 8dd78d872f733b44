package unnamed

/** Level of a FileLogger line, written lower-case into the log file. */
enum class LogLevel { DEBUG, INFO, WARN, ERROR }
