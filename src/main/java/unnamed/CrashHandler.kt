package unnamed

/** Default uncaught-exception handler: writes the throwable to the log file, then hands on to the handler it replaced. */
class CrashHandler : Thread.UncaughtExceptionHandler {
    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        try {
            FileLogger.writeLog(LogLevel.ERROR, "Uncaught exception in thread ${thread.name}", "LSMap-Crash", throwable)
        } catch (_: Throwable) {
        }
        FileLogger.defaultExceptionHandler?.uncaughtException(thread, throwable)
    }
}
