package unnamed

import androidx.core.content.edit
import com.caldatia.ls_map_android.data.remote.ApiService
import com.caldatia.ls_map_android.data.remote.MemberLoginData
import com.caldatia.ls_map_android.data.remote.RefreshRequest
import com.caldatia.ls_map_android.data.remote.toApiResult
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.io.IOException

object AuthTokenManager {

    @Volatile var prefs: MapConfig? = null

    @Volatile var userId: Long? = null
    @Volatile var accessToken: String? = null
    @Volatile var refreshToken: String? = null
    @Volatile var expiresTime: Long? = null

    private val refreshMutex = Mutex()

    fun clearSession() {
        userId = null
        accessToken = null
        refreshToken = null
        expiresTime = null
        // Clears every key in these preferences, not just the session entries.
        prefs?.preferences?.edit { clear() }
    }

    fun logout() {
        clearSession()
        // A throwing listener does not stop the rest from running.
        LogoutRegistry.listeners.forEach {
            runCatching { it.invoke() }
        }
    }

    fun isTokenValid(): Boolean {
        if (accessToken.isNullOrBlank()) return false
        val expire = expiresTime ?: return true
        // A null or non-positive expiry means the token never expires. Otherwise it stays valid
        // until the current millisecond clock reaches the stored value.
        return expire <= 0L || System.currentTimeMillis() < expire
    }

    fun saveSession(userId: Long, expiresTime: Long, accessToken: String, refreshToken: String) {
        this.userId = userId
        this.accessToken = accessToken
        this.refreshToken = refreshToken
        this.expiresTime = expiresTime

        this.userId?.let { uid ->
            prefs?.preferences?.edit {
                putLong("user_id", uid)
                putString("access_token", this@AuthTokenManager.accessToken)
                putString("refresh_token", this@AuthTokenManager.refreshToken)
                putLong("expires_time", this@AuthTokenManager.expiresTime ?: 0L)
            }
        }
    }

    /**
     * Forced refresh after the server refused the access token: the stored token counts as
     * expired, so refreshSession asks for a new one even if the local clock still trusts it.
     * When calls refused at once all get here, the first refreshes; the others find a new token
     * and use it (a second refresh would revoke the token the first one retries with). [refused]
     * is the token the refused call carried, so a call that gets here after the refresh is done
     * does not refresh again.
     */
    suspend fun refreshAccessToken(apiService: ApiService, refused: String? = accessToken): Boolean {
        refreshMutex.withLock { if (accessToken == refused) expiresTime = 1L }
        return refreshSession(apiService)
    }

    suspend fun refreshSession(apiService: ApiService): Boolean = refreshMutex.withLock {
        // Checked again under the lock, so callers that waited while another refresh succeeded
        // return at once instead of refreshing again.
        if (isTokenValid()) return true
        val currentRefreshToken = refreshToken
        if (currentRefreshToken.isNullOrBlank()) return false

        val result = runCatching {
            apiService.refresh(RefreshRequest(refreshToken = currentRefreshToken)).toApiResult()
        }.getOrElse { error ->
            var throwable: Throwable? = error
            var isNetwork = false
            // Walks the cause chain so that a wrapped IOException still counts as a network
            // failure. The session is kept, and other errors are rethrown.
            while (throwable != null) {
                if (throwable is IOException) {
                    isNetwork = true
                    break
                }
                throwable = throwable.cause
            }

            if (isNetwork) {
                FileLogger.warn("Token refresh failed due to network error: ${error.message}", "Auth")
                return false
            }
            throw error
        }

        val data: MemberLoginData? = result.getOrNull()
        if (data == null) {
            val msg = result.exceptionOrNull()?.message.orEmpty()
            // Only a message containing 401 or Invalid ends the session. Other failures keep the
            // tokens so a later refresh can retry.
            if (msg.contains("401") || msg.contains("Invalid", ignoreCase = true)) {
                logout()
                return false
            }
            return false
        }
        saveSession(data.userId, data.expiresTime, data.accessToken, data.refreshToken)

        return true
    }
}
