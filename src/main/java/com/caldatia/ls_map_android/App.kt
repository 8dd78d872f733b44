/*
 * At process start this restores saved sign-in tokens into the shared SessionState, starts the
 * sync helpers, and sets up file logging and a crash handler. It then tunes HTTP connection reuse
 * and osmdroid tile loading and caching, and creates the mapsforge graphic factory. Tokens go from
 * the MapConfig preference store into a StoredAuthTokens value and then into SessionState fields.
 * SessionState.prefs has to be assigned before any of that reading happens.
 */
package com.caldatia.ls_map_android

import android.app.Application
import org.mapsforge.map.android.graphics.AndroidGraphicFactory
import org.osmdroid.config.Configuration
import unnamed.MapConfig

class App : Application() {

    override fun onCreate() {
        super.onCreate()
        unnamed.SessionState.prefs = MapConfig(this)
        val sessionPrefs = unnamed.SessionState.prefs
        if (sessionPrefs != null) {
            val store = sessionPrefs.preferences
            run {
                // Tokens are restored only when a user id is stored and at least one of the two
                // tokens is non-blank. For example, user_id=5 with a blank access token and
                // refresh token "x" is restored. Otherwise the SessionState fields are left
                // untouched.
                if (store.contains("user_id")) {
                    val userId = store.getLong("user_id", 0L)
                    val accessToken = store.getString("access_token", null)
                    val refreshToken = store.getString("refresh_token", null)
                    // A missing expires_time gives null rather than the 0 default.
                    val expiresTime = if (store.contains("expires_time")) store.getLong("expires_time", 0L) else null
                    if ((accessToken != null && accessToken.isNotBlank()) || (refreshToken != null && refreshToken.isNotBlank())) {
                        unnamed.StoredAuthTokens(userId, accessToken, refreshToken, expiresTime)
                    } else null
                } else null
            }?.let { tokens ->
                unnamed.SessionState.userId = tokens.userId
                unnamed.SessionState.accessToken = tokens.accessToken
                unnamed.SessionState.refreshToken = tokens.refreshToken
                unnamed.SessionState.expiresTime = tokens.expiresTime
            }
        }
        unnamed.SyncManager.workerPool.start(this)
        unnamed.SyncChangeHelper.init(this)

        // The flag is set before any other step, so this block runs only while it is still false.
        if (!unnamed.FileLogger.fileLoggingPending) {
            unnamed.FileLogger.fileLoggingPending = true
            unnamed.FileLogger.appContext = applicationContext
            unnamed.FileLogger.logDirectory =
                ""
            val prefs = getSharedPreferences("settings_prefs", MODE_PRIVATE)
            val enabled = prefs.getBoolean("enable_file_logging", true)
            unnamed.FileLogger.setFileLogging(enabled, true)
            // The previous default handler is saved in FileLogger before CrashHandler replaces it
            // process-wide.
            unnamed.FileLogger.defaultExceptionHandler = Thread.getDefaultUncaughtExceptionHandler()
            Thread.setDefaultUncaughtExceptionHandler(unnamed.CrashHandler())
        }

        unnamed.Prefs.updatePrefs =
            applicationContext.getSharedPreferences("update_prefs", MODE_PRIVATE)

            // Keep-alive stays on, and up to 4 idle HTTP connections per destination are kept for
            // reuse.
            System.setProperty("http.keepAlive", "true")
            System.setProperty("http.maxConnections", "4")
        val config = Configuration.getInstance()
        config.setUserAgentValue(packageName)
        // getExternalFilesDir can return null when external storage is unavailable.
        config.osmdroidBasePath = getExternalFilesDir(null)
        config.osmdroidTileCache = getExternalFilesDir("tiles")
        config.tileDownloadThreads = 3
        config.tileFileSystemThreads = 2
        config.tileDownloadMaxQueueSize = 20
        // Both durations use the same value, 30×24×60×60×1000 = 2,592,000,000 ms.
        config.expirationOverrideDuration = TILE_EXPIRATION_OVERRIDE_MS
        config.expirationExtendedDuration = TILE_EXPIRATION_OVERRIDE_MS
        // Generous disk cache limits (cacheMaxBytes=Long.MAX_VALUE,
        // trimBytes=Long.MAX_VALUE).
        config.tileFileSystemCacheMaxBytes = Long.MAX_VALUE
        config.tileFileSystemCacheTrimBytes = Long.MAX_VALUE
        // The in-memory tile cache holds 96 tiles with room for 48 more.
        config.cacheMapTileCount = 96.toShort()
        config.cacheMapTileOvershoot = 48.toShort()
        config.isMapViewHardwareAccelerated = true

        // An IllegalStateException from createInstance is swallowed so that startup still
        // finishes.
        try {
            AndroidGraphicFactory.createInstance(this)
        } catch (e: IllegalStateException) {
            // ignored
        }
    }

    private companion object {
        // Tile expiration override: 30 days in milliseconds.
        const val TILE_EXPIRATION_OVERRIDE_MS = 30L * 24 * 60 * 60 * 1000
    }
}
