/*
 * Handles sign-in, sign-out and session restore against the remote API. Tokens are kept in
 * AuthTokenManager, and at most one local User row is marked as logged in through UserDao. Login
 * clears local sync data, sends the credentials, saves the session and then fetches the profile.
 * It then makes sure a matching local user exists, resets sync and builds a LoginResult. Restore
 * checks the stored tokens, refreshing them if needed, then reloads the profile and matches it to
 * the current local user.
 */
package unnamed

import android.content.Context
import android.provider.Settings
import com.caldatia.ls_map_android.data.local.dao.UserDao
import com.caldatia.ls_map_android.data.model.User
import com.caldatia.ls_map_android.data.remote.ApiException
import com.caldatia.ls_map_android.data.remote.ApiService
import com.caldatia.ls_map_android.data.remote.MeData
import com.caldatia.ls_map_android.data.remote.MemberLoginRequest
import com.caldatia.ls_map_android.data.remote.RetrofitClient
import com.caldatia.ls_map_android.data.remote.toApiResult

class AuthRepository(
    private val userDao: UserDao,
    private val apiService: ApiService,
    private val context: Context
) {
    /**
     * Any failure becomes a failed Result, including a null payload. The non-local returns inside
     * getOrElse and the elvis exit fetchMe directly.
     */
    suspend fun fetchMe(): Result<MeData> {
        return try {
            val data = apiService.me().toApiResult()
                .getOrElse { return Result.failure(it) }
                ?: return Result.failure(ApiException("用户信息为空"))
            Result.success(data)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    suspend fun login(username: String, password: String): Result<LoginResult> {
        return try {
            // Runs before the network request, so even a failed login has already removed the
            // previous account's local data and sync cursor.
            SyncManager.getInstance(context).clearDatabaseAndCursor()
            // ANDROID_ID can be null, so a fixed fallback id is sent instead.
            val clientId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: "android-unknown"
            val loginResult = apiService.login(
                MemberLoginRequest(
                    username = username,
                    password = password,
                    clientId = clientId,
                    clientType = "android"
                )
            ).toApiResult()
                .getOrElse { return Result.failure(it) }
                ?: return Result.failure(ApiException("登录数据为空"))
            // The new session is saved before fetchMe is called, so the profile request comes
            // after the tokens are stored.
            AuthTokenManager.saveSession(
                userId = loginResult.userId,
                expiresTime = loginResult.expiresTime,
                accessToken = loginResult.accessToken,
                refreshToken = loginResult.refreshToken
            )
            // A failed profile fetch does not fail the login: me becomes null and the typed
            // username is used as the last candidate.
            val me = fetchMe().getOrNull()
            val resolvedUsername = firstNonBlankUsername(me?.username, me?.mobile, username)
            val user = ensureLocalUser(resolvedUsername)
            SyncManager.getInstance(context).resetSync()
            Result.success(buildUserState(user, me))
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    suspend fun logout() {
        try {
            // A server error here is swallowed on purpose, so logout itself never throws an
            // Exception.
            apiService.logout()
        } catch (e: Exception) {
            // The local session is cleared even when the server call fails
        } finally {
            // The finally block runs for every outcome of the server call.
            val syncManager = SyncManager.getInstance(context)
            syncManager.resetAll()
            AuthTokenManager.clearSession()
            userDao.logoutAllUsers()
        }
    }

    /**
     * The given user is reused only if it is logged in and has this exact name. Example:
     * currentUser "alice" with a profile name of "alice" is returned as is, but a profile name of
     * "bob" logs everyone out and inserts a new row with an empty password.
     */
    suspend fun ensureLocalUser(username: String, user: User? = null): User {
        if (user?.isLoggedIn == true && user.username == username) {
            return user
        }
        val newUser = User(username = username, password = "", isLoggedIn = true)
        userDao.logoutAllUsers()
        userDao.insertUser(newUser)
        return newUser
    }

    suspend fun restoreSession(): LoginResult? {
        val accessToken = AuthTokenManager.accessToken
        val refreshToken = AuthTokenManager.refreshToken
        // With neither token stored, there is no session to restore, so local login flags are
        // cleared.
        if (accessToken.isNullOrBlank() && refreshToken.isNullOrBlank()) {
            userDao.logoutAllUsers()
            return null
        }
        val refreshService = RetrofitClient.refreshApiService
        // Short-circuits: a refresh is tried only when the current token is not valid and a
        // refresh token is present.
        val valid = AuthTokenManager.isTokenValid() || (!AuthTokenManager.refreshToken.isNullOrBlank() && AuthTokenManager.refreshSession(refreshService))
        if (!valid) {
            AuthTokenManager.logout()
            userDao.logoutAllUsers()
            return null
        }
        // A profile failure after a valid or refreshed token is treated like an invalid session.
        val me = fetchMe().getOrElse {
            AuthTokenManager.logout()
            userDao.logoutAllUsers()
            return null
        }
        val currentUser = userDao.getLoggedInUserSnapshot()
        // currentUser may be null. In that case a new user is always inserted, named from the
        // profile's username or mobile.
        val user = ensureLocalUser(firstNonBlankUsername(me.username, me.mobile, currentUser?.username), currentUser)
        SyncManager.getInstance(context).resetSync()
        return buildUserState(user, me)
    }

    /**
     * Blank nickname or deptName become null. mustChangePassword is false unless the profile
     * explicitly says true.
     */
    private fun buildUserState(user: User, data: MeData?): LoginResult = LoginResult(
        user = user,
        nickname = data?.nickname?.takeIf { it.isNotBlank() },
        deptName = data?.deptName?.takeIf { it.isNotBlank() },
        mustChangePassword = data?.mustChangePassword == true
    )
}
