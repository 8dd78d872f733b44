/*
 * Tests SettingsViewModel under Robolectric. The file-logging switch is exercised by launching the
 * same coroutine the switch launches. The test checks the saved preference, FileLogger's flag, a
 * fresh view model's state, the day's log file and the app version. A second test fills the cache
 * folder and checks that clearCache removes it and reports true through its callback. Both tests
 * wait by running main-looper tasks until the state or callback shows the result.
 */
package com.caldatia.ls_map_android.ui.settings

import android.app.Application
import android.os.Looper
import androidx.lifecycle.viewModelScope
import androidx.test.core.app.ApplicationProvider
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.FileLogger
import unnamed.SettingsLoggingCoroutine

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SettingsViewModelTest {
    private val ctx: Application = ApplicationProvider.getApplicationContext()

    /**
     * Runs main-looper tasks every 20 ms until done or 10 seconds pass, and returns quietly on
     * timeout; the assertions that follow then fail.
     */
    private fun idleUntil(done: () -> Boolean) {
        val until = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** What the file-logging switch launches (LambdaDispatcher kind 24). */
    private fun toggle(vm: SettingsViewModel, enabled: Boolean) {
        // The coroutine object is cast to a suspend lambda so launch accepts it, and it runs in
        // the view model's own scope.
        vm.viewModelScope.launch(block = SettingsLoggingCoroutine(vm, enabled, null) as suspend CoroutineScope.() -> Unit)
        idleUntil { vm.state.value.enableFileLogging == enabled }
    }

    @Test
    fun loggingSwitchSavesTheChoiceAndShowsTheDaysFile() {
        // FileLogger is given a context before the switch can enable file logging.
        FileLogger.appContext = ctx
        val vm = SettingsViewModel(ctx)
        toggle(vm, false)
        assertFalse(FileLogger.fileLoggingEnabled)
        // The default passed is true, so reading false proves false was stored.
        assertFalse(vm.prefs.getBoolean("enable_file_logging", true))
        assertFalse("a new screen shows the saved choice", SettingsViewModel(ctx).state.value.enableFileLogging)

        toggle(vm, true)
        assertTrue(FileLogger.fileLoggingEnabled)
        val state = vm.state.value
        // The file name is "lsmap-" plus a yyyy-MM-dd date plus ".log".
        assertTrue(state.currentLogFile.matches(Regex("lsmap-\\d{4}-\\d{2}-\\d{2}\\.log")))
        assertTrue(File(state.logDir, state.currentLogFile).readText().contains("File logging enabled"))
        assertEquals("1.0.37", state.appVersion)
    }

    @Test
    fun clearCacheEmptiesTheCacheFolderAndReportsSuccess() {
        // A file two folders deep checks that clearing removes nested content, not only top-level
        // files.
        val cached = File(ctx.cacheDir, "tiles/1/2.png").apply { parentFile!!.mkdirs(); writeText("x") }
        var result: Boolean? = null
        SettingsViewModel(ctx).clearCache { result = it }
        idleUntil { result != null }
        assertEquals(true, result)
        assertFalse(cached.exists())
    }
}
