/*
 * Checks what App.onCreate sets up: the default crash handler, pending file logging, osmdroid's
 * user agent and tile cache size, the running background sync, and session restore from stored
 * preferences. The second test calls onCreate itself after changing the preferences, so onCreate
 * runs more than once in it.
 */
package com.caldatia.ls_map_android

import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.Job
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.osmdroid.config.Configuration
import org.robolectric.RobolectricTestRunner
import unnamed.CrashHandler
import unnamed.FileLogger
import unnamed.MapConfig
import unnamed.SessionState
import unnamed.SyncManager
import unnamed.SyncWorkerPool

/** The start: Robolectric creates App from the manifest and runs App.onCreate, as a device does. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    /**
     * The App instance that Robolectric built, taken by the declared type.
     */
    private val app: App = ApplicationProvider.getApplicationContext()

    @Test
    fun onCreateSetsUpLoggingCrashHandlerAndTiles() {
        assertTrue(Thread.getDefaultUncaughtExceptionHandler() is CrashHandler)
        assertTrue(FileLogger.fileLoggingPending)
        assertEquals(app.packageName, Configuration.getInstance().userAgentValue)
        // The 96 is compared as a Short because cacheMapTileCount is a short.
        assertEquals(96.toShort(), Configuration.getInstance().cacheMapTileCount)
        // the background sync runs: the pool's job is private, with no public state to read
        assertTrue((SyncWorkerPool::class.java.getDeclaredField("job").apply { isAccessible = true }.get(SyncManager.workerPool) as Job?)?.isActive == true)
    }

    @Test
    fun aStoredSessionIsRestoredAndOneWithoutTokensIsNot() {
        // Written with commit, which finishes before returning, so the next onCreate reads all
        // four values.
        val store = MapConfig(app).preferences
        store.edit().putLong("user_id", 7L).putString("access_token", "a1").putString("refresh_token", "r1")
            .putLong("expires_time", 99L).commit()
        app.onCreate()
        assertEquals(7L, SessionState.userId)
        assertEquals("a1", SessionState.accessToken)
        assertEquals(99L, SessionState.expiresTime)
        assertEquals("r1", SessionState.refreshToken)

        // Cleared first so that the "a1" left over from the first restore cannot pass the null
        // check below.
        SessionState.accessToken = null
        // clear() drops the first session; a blank access token with no refresh token must not be
        // restored.
        store.edit().clear().putLong("user_id", 8L).putString("access_token", " ").commit()
        app.onCreate()
        assertNull(SessionState.accessToken)
    }
}
