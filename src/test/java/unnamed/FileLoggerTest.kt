/*
 * Robolectric tests of FileLogger's day file. Each test first calls todaysFile, which hands
 * FileLogger the test application as its context and builds the path the logger is expected to use
 * for the current day. The test then switches logging with setFileLogging, logs a line and reads
 * the file back. The cases cover enabled and disabled logging with the log info report, a failed
 * external write that must land in internal storage, and the crash handler that App installs.
 */
package unnamed

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.caldatia.ls_map_android.App
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FileLoggerTest {
    private val ctx: Application = ApplicationProvider.getApplicationContext()

    /**
     * Must run before any FileLogger call in a test, since it also sets appContext. The name is
     * lsmap-<day>.log, with <day> formatted yyyy-MM-dd, inside the external "logs" directory.
     */
    private fun todaysFile(): File {
        FileLogger.appContext = ctx
        // Locale.US keeps the date digits ASCII whatever the device locale is, so the name matches
        // the logger's file.
        val day = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date())
        return File(ctx.getExternalFilesDir("logs"), "lsmap-$day.log")
    }

    @Test
    fun enabledLoggingWritesTheDaysFile_disabledWritesNothing() {
        val file = todaysFile()
        FileLogger.setFileLogging(false, false)
        FileLogger.info("not written", "Test")
        // A file left by an earlier write may already exist, so only the absence of this message
        // is asserted.
        assertFalse(file.exists() && file.readText().contains("not written"))

        // Turning logging on writes its own "File logging enabled" line, which is checked below.
        FileLogger.setFileLogging(true, true)
        FileLogger.info("hello log", "Test")
        val text = file.readText()
        assertTrue(text.contains("[info] [android] [LSMap-Test] hello log"))
        val line = text.lines().first { it.contains("hello log") }
        // The message's line must begin with today's date and the 'T' separator, a date-time
        // prefix.
        assertTrue(line, line.startsWith(SimpleDateFormat("yyyy-MM-dd'T'", Locale.US).format(Date())))
        assertTrue(text.contains("File logging enabled"))
        val info = FileLogger.getLogFileInfo()
        // getLogFileInfo reports the directory and the bare file name separately, so they are
        // compared with parent and name.
        assertEquals(file.parent, info.logDir)
        assertEquals(file.name, info.currentLogFile)
        assertTrue(info.enabled)
    }

    @Test
    fun unwritableExternalDirFallsBackToInternalStorage() {
        val external = todaysFile()
        external.delete()
        external.mkdirs() // a directory where the day's file should be, so the external write fails
        try {
            // The directory blocks the file, so the logger is expected to write the same file name
            // under filesDir/logs instead.
            FileLogger.setFileLogging(true, true)
            FileLogger.info("fallback log", "Test")
            assertTrue(File(File(ctx.filesDir, "logs"), external.name).readText().contains("[LSMap-Test] fallback log"))
        } finally {
            // Removes the blocking directory even when the assertion above fails.
            external.delete()
        }
    }

    /** The handler App installs at start: it writes the throwable to the day's file, then hands on to the one it replaced. */
    @Test
    @Config(application = App::class)
    fun crashHandlerWritesTheThrowableThenHandsOn() {
        // With App as the application class, the handler is already the default before the test
        // body runs.
        val installed = Thread.getDefaultUncaughtExceptionHandler()
        assertTrue(installed is CrashHandler)
        val file = todaysFile()
        FileLogger.setFileLogging(true, true)
        // Kept so the thread default can be put back after the direct call below.
        val replaced = FileLogger.defaultExceptionHandler
        var handedOn: Throwable? = null
        // A recorder replaces the onward handler, so handing on only captures the throwable and
        // the real default never runs.
        FileLogger.defaultExceptionHandler = Thread.UncaughtExceptionHandler { _, e -> handedOn = e }
        val boom = IllegalStateException("boom-42")
        installed!!.uncaughtException(Thread.currentThread(), boom)
        Thread.setDefaultUncaughtExceptionHandler(replaced)
        // assertSame proves the very same throwable instance is passed on, not a copy or a
        // wrapper.
        assertSame(boom, handedOn)
        val text = file.readText()
        assertTrue(text.contains("[error]"))
        assertTrue(text.contains("java.lang.IllegalStateException: boom-42"))
    }
}
