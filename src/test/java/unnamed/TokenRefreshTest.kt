/*
 * Checks, under Robolectric with a plain Application, how the auth layer answers a refused token.
 * signIn runs before each test: it points AuthTokenManager at a MapConfig preference store and
 * logs in as surveyor, so each test starts signed in. Each test then spoils that session in one
 * way: an access token the server does not know, an HTTP 200 whose body carries code 401, an
 * expiry in the past, or both tokens unknown. The tests judge the outcome by the retried call's
 * result, the tokens AuthTokenManager holds afterwards, what the preferences contain and whether a
 * LogoutRegistry listener ran.
 */
package unnamed

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.caldatia.ls_map_android.data.local.AppDatabase
import com.caldatia.ls_map_android.data.remote.RetrofitClient
import com.caldatia.ls_map_android.data.remote.TokenRefreshInterceptor
import com.caldatia.ls_map_android.data.remote.toApiResult
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** TokenRefreshInterceptor against the stand-in: a refused token is refreshed once, a refused refresh logs out. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TokenRefreshTest {
    private val ctx = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun signIn() = runBlocking {
        // Read only for its side effect: touching the object initializes it before the API is
        // used.
        StandInBackend.baseUrl
        AuthTokenManager.prefs = MapConfig(ctx)
        val db = AppDatabase.getDatabase(ctx)
        assertTrue(AuthRepository(db.userDao(), RetrofitClient.apiService, ctx).login("surveyor", "survey123").isSuccess)
    }

    @Test
    fun refusedTokenIsRefreshedAndTheCallRetried() = runBlocking {
        AuthTokenManager.accessToken = "revoked"
        val me = RetrofitClient.apiService.me().toApiResult()
        assertEquals("surveyor", me.getOrThrow().username)
        assertNotEquals("revoked", AuthTokenManager.accessToken)
        // The refreshed pair must also reach the preferences, read here through a new MapConfig,
        // and not stay only in memory.
        assertEquals(AuthTokenManager.accessToken, MapConfig(ctx).preferences.getString("access_token", null))
        assertEquals(AuthTokenManager.refreshToken, MapConfig(ctx).preferences.getString("refresh_token", null))
    }

    /** The stand-in refuses with HTTP 401; a server may instead answer HTTP 200 with code 401 in the body. */
    @Test
    fun anHttp200WithCode401InTheBodyIsRefreshedAndRetried() = MockWebServer().use { server ->
        server.enqueue(MockResponse().setBody("""{"code":401,"message":"登录已过期","data":null}"""))
        server.enqueue(MockResponse().setBody("""{"code":200,"message":"ok","data":null}"""))
        AuthTokenManager.accessToken = "revoked"
        val client = OkHttpClient.Builder().addInterceptor(TokenRefreshInterceptor(RetrofitClient.refreshApiService)).build()
        client.newCall(Request.Builder().url(server.url("/api/v1/open/map/auth/me")).header("Authorization", "Bearer revoked").build()).execute().close()
        // Two answers are queued, so two requests mean the first call plus exactly one retry, and
        // the retry must carry the refreshed token.
        assertEquals(2, server.requestCount)
        server.takeRequest()
        assertEquals("Bearer " + AuthTokenManager.accessToken, server.takeRequest().getHeader("Authorization"))
    }

    @Test
    fun expiredSessionIsRestoredThroughRefresh() = runBlocking {
        val old = AuthTokenManager.accessToken
        // An expiry at 1 ms is long past, so restoreSession can only succeed through a refresh.
        AuthTokenManager.expiresTime = 1L
        val db = AppDatabase.getDatabase(ctx)
        val restored = AuthRepository(db.userDao(), RetrofitClient.apiService, ctx).restoreSession()
        assertEquals("surveyor", restored?.user?.username)
        assertEquals("测绘一组", restored?.deptName)
        assertNotEquals(old, AuthTokenManager.accessToken)
    }

    @Test
    fun refusedRefreshLogsOut() = runBlocking {
        var loggedOut = false
        val listener = { loggedOut = true }
        LogoutRegistry.listeners.add(listener)
        AuthTokenManager.accessToken = "revoked"
        AuthTokenManager.refreshToken = "revoked-too"
        assertTrue(RetrofitClient.apiService.me().toApiResult().isFailure)
        // The listener is removed before asserting so that a failing assertion does not leave it
        // registered.
        LogoutRegistry.listeners.remove(listener)
        assertTrue(loggedOut)
        assertNull(AuthTokenManager.accessToken)
        assertTrue(MapConfig(ctx).preferences.all.isEmpty())
    }
}
