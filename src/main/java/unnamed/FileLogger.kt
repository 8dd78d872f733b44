/*
 * Appends timestamped lines to one log file per day, trying the app's external "logs" directory
 * first and the internal files "logs" directory second, and remembering the directory that last
 * worked. Writing is gated by fileLoggingEnabled, which only setFileLogging changes. appContext
 * must be set for any directory to be found; without it writeLog has no candidates and only
 * reports to Logcat. debug, info and warn add a tag prefix and pass through log into writeLog,
 * which builds the line and then holds LOCK while it tries each directory in turn. getLogFileInfo
 * reports the current directory and file name, resolving and storing a directory when none is
 * known.
 */
package unnamed

import android.content.Context
import android.util.Log

import java.io.File
import java.io.FileOutputStream
import java.io.OutputStreamWriter
import java.io.PrintWriter
import java.io.StringWriter
import java.nio.charset.StandardCharsets
import java.util.Locale

import kotlin.math.abs

import org.json.JSONObject

/**
 * 文件日志：优先写入 App 外部存储 logs 目录，失败时改写内部存储 logs 目录，文件名格式：lsmap-YYYY-MM-DD.log。
 * 每行格式：ISO8601时间 [level] [android] [Tag] 消息 {JSON}
 */
object FileLogger {
    /** 标记文件日志是否被外部代码设置（区分"被显式关闭"和"从未设置"） */
    var fileLoggingSetting: Boolean? = null

    /** Set once App has run the logging set-up, so it runs only once per process. */
    var fileLoggingPending: Boolean = false

    /** The uncaught-exception handler that CrashHandler replaced; CrashHandler hands on to it. */
    var defaultExceptionHandler: Thread.UncaughtExceptionHandler? = null

    /**
     * 所有文件日志写入操作的互斥锁，
     * 避免多个线程同时打开同一个日志文件导致交错写入。
     */
    val LOCK = Any()

    /**
     * While null, writeLog has no candidate directories and every call ends in the Logcat error.
     */
    var appContext: Context? = null
    /**
     * Empty means not yet resolved or cleared by a failed write; set by a successful write and by
     * getLogFileInfo.
     */
    var logDirectory: String = ""

    /**
     * Holds "dir: exception" from the last failed attempt and is cleared on any successful write.
     */
    var lastWriteError: String = ""

    /** 文件日志是否启用 */
    var fileLoggingEnabled: Boolean = false
        /**
         * Only setFileLogging changes it.
         */
        private set

    /** 启用/关闭文件日志；启用时（首次启用或 force 为 true）记录日志目录信息 */
    @JvmStatic
    fun setFileLogging(enabled: Boolean, force: Boolean) {
        fileLoggingEnabled = enabled
        // Clearing the directory makes the getLogFileInfo call below resolve it again.
        if (enabled) logDirectory = ""
        // The enabling line is written when forced, or when the previous setting was not true
        // (first enable or re-enable after disabling), so a repeated enable without force stays
        // silent; the gate at 198 passes because 159 already enabled logging.
        if (enabled && (force || fileLoggingSetting != true)) {
            val info = getLogFileInfo()
            writeLog(LogLevel.INFO, "File logging enabled", "Logger", null, mapOf(
                "dir" to info.logDir,
                "currentFile" to info.currentLogFile,
                "lastWriteError" to lastWriteError
            ))
        }
        fileLoggingSetting = enabled
    }

    @JvmStatic
    fun debug(message: String, tag: String) = log(LogLevel.DEBUG, message, withTagPrefix(tag))
    @JvmStatic
    fun info(message: String, tag: String) = log(LogLevel.INFO, message, withTagPrefix(tag))
    @JvmStatic
    fun warn(message: String, tag: String) = log(LogLevel.WARN, message, withTagPrefix(tag))

    @JvmStatic
    fun log(level: LogLevel, message: String, tag: String) {
        if (!fileLoggingEnabled) return
        writeLog(level, message, tag)
    }

    @JvmStatic
    fun withTagPrefix(tag: String): String {
        // "Map" becomes "LSMap-Map", while "LSMapSync" is kept as it is.
        return if (tag.startsWith("LSMap")) tag else "LSMap-$tag"
    }

    @JvmStatic
    fun writeLog(
        level: LogLevel,
        message: String,
        tag: String,
        throwable: Throwable? = null,
        meta: Map<String, Any?>? = null
    ) {
        // Repeated here because writeLog is public and is also called directly, not only through
        // log.
        if (!fileLoggingEnabled) return

        val sb = StringBuilder()
        sb.append("[").append(tag).append("] ").append(message)
        if (throwable != null) {
            sb.append('\n')
            val sw = StringWriter()
            val pw = PrintWriter(sw)
            // The full stack trace follows a newline, so such an entry spans several lines of the
            // file.
            throwable.printStackTrace(pw)
            pw.flush()
            sb.append(sw.toString())
        }
        val levelStr = when (level) {
            LogLevel.ERROR -> "error"
            LogLevel.WARN -> "warn"
            LogLevel.INFO -> "info"
            LogLevel.DEBUG -> "debug"
        }

        // Null values are dropped, and empty or all-null meta adds nothing; {"dir" to "/x", "err"
        // to null} gives the suffix ` {"dir":"/x"}`.
        val metaSuffix = meta?.let {
            val nonNull = it.filterValues { v -> v != null }
            if (nonNull.isNotEmpty()) " ${JSONObject(nonNull)}" else ""
        } ?: ""

        val cal = java.util.Calendar.getInstance()
        val year = cal.get(java.util.Calendar.YEAR)
        val month = String.format(Locale.US, "%02d", cal.get(java.util.Calendar.MONTH) + 1)
        val day = String.format(Locale.US, "%02d", cal.get(java.util.Calendar.DAY_OF_MONTH))
        val hour = String.format(Locale.US, "%02d", cal.get(java.util.Calendar.HOUR_OF_DAY))
        val minute = String.format(Locale.US, "%02d", cal.get(java.util.Calendar.MINUTE))
        val second = String.format(Locale.US, "%02d", cal.get(java.util.Calendar.SECOND))
        val millis = String.format(Locale.US, "%03d", cal.get(java.util.Calendar.MILLISECOND))
        // Offset in minutes: UTC+8 gives 480, written as "+08:00", and -330 gives "-05:30"; abs is
        // needed because / and % keep the sign of a negative offset.
        val tzOffset = cal.timeZone.getOffset(cal.timeInMillis) / 60000
        val tzSign = if (tzOffset >= 0) "+" else "-"
        val tzHour = String.format(Locale.US, "%02d", abs(tzOffset) / 60)
        val tzMin = String.format(Locale.US, "%02d", abs(tzOffset) % 60)
        val isoTime = "${year}-${month}-${day}T${hour}:${minute}:${second}.${millis}${tzSign}${tzHour}:${tzMin}"
        val line = "$isoTime [$levelStr] [android] $sb$metaSuffix" + "\n"

        val candidateDirectories = mutableListOf<String>()
        appContext?.let { ctx ->
            val appDir = ctx.getExternalFilesDir("logs")
            if (appDir != null) {
                if (!appDir.exists()) appDir.mkdirs()
                candidateDirectories.add(appDir.absolutePath)
            }
        }
        // Returns "" when there is no context, and that is not added as a candidate.
        val configuredDirectory = defaultLogDirectory()
        if (configuredDirectory.isNotEmpty() && !candidateDirectories.contains(configuredDirectory)) {
            candidateDirectories.add(configuredDirectory)
        }

        // The lock is held across every attempt, so lines from different threads are not
        // interleaved in a file.
        synchronized(LOCK) {
            for (dir in candidateDirectories) {
                try {
                    val targetDir = File(dir)
                    if (!targetDir.exists()) targetDir.mkdirs()
                    val targetFile = File(logFilePath(dir))
                    // Opened in append mode; use closes the writer and the stream even when the
                    // write throws.
                    FileOutputStream(targetFile, true).use { stream ->
                        OutputStreamWriter(stream, StandardCharsets.UTF_8).use {
                            it.write(line)
                        }
                    }
                    logDirectory = dir
                    lastWriteError = ""
                    // Returns from writeLog on the first success, so the Logcat error below is
                    // skipped.
                    return
                } catch (e: Exception) {
                    // The failure is recorded and the loop moves on to the next candidate.
                    lastWriteError = "$dir: $e"
                    logDirectory = ""
                }
            }
            // Reached only when every candidate failed or there were none.
            Log.e("LSMap-FileLogger", "Failed to write log file: $lastWriteError")
        }
    }

    private fun defaultLogDirectory(): String {
        val ctx = appContext ?: return ""
        val dir = File(ctx.filesDir, "logs")
        if (!dir.exists()) dir.mkdirs()
        return dir.absolutePath
    }

    private fun logFilePath(dir: String): String {
        val cal = java.util.Calendar.getInstance()
        val year = cal.get(java.util.Calendar.YEAR)
        val month = String.format(Locale.US, "%02d", cal.get(java.util.Calendar.MONTH) + 1)
        val day = String.format(Locale.US, "%02d", cal.get(java.util.Calendar.DAY_OF_MONTH))
        return File(dir, "lsmap-${year}-${month}-${day}.log").absolutePath
    }

    /** 当前日志目录、当天日志文件名及启用状态；目录未确定时先取外部存储，再取内部存储 */
    @JvmStatic
    fun getLogFileInfo(): LogFileInfo {
        val dir: String
        // A directory already recorded by a successful write or an earlier call is reused without
        // touching the file system.
        if (logDirectory.isNotEmpty()) {
            dir = logDirectory
        } else {
            var resolved: String? = null
            val ctx = appContext
            if (ctx != null) {
                val appDir = ctx.getExternalFilesDir("logs")
                if (appDir != null) {
                    if (!appDir.exists()) appDir.mkdirs()
                    resolved = appDir.absolutePath
                }
            }
            if (resolved == null) resolved = defaultLogDirectory()
            // Cached so that later calls skip the lookup until the directory is cleared.
            logDirectory = resolved
            dir = resolved
        }
        val path = logFilePath(dir)
        // Returns only the file name, not its full path.
        return LogFileInfo(dir, File(path).name, fileLoggingEnabled)
    }
}
