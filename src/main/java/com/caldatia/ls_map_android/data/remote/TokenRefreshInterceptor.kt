/*
 * Retries a request once with a refreshed access token when the reply is a 401, or a 200 whose
 * body apiBodyIndicatesUnauthorized flags. Auth endpoints pass through, and a failed refresh logs
 * out and returns the first reply.
 */
package com.caldatia.ls_map_android.data.remote

import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response
import unnamed.AuthTokenManager

/**
 * 当请求返回 401 或业务 body 表示未授权时，自动使用 refreshToken 刷新 accessToken，
 * 然后重试原请求一次。
 */
class TokenRefreshInterceptor(
    private val refreshApiService: ApiService
) : Interceptor {

    /**
     * Substring match, so a failing login, refresh or logout reply never starts another refresh.
     */
    private fun isAuthEndpoint(path: String): Boolean {
        return path.contains("/auth/login") ||
                path.contains("/auth/refresh") ||
                path.contains("/auth/logout")
    }

    /**
     * 检测响应是否需要刷新 token：
     * - HTTP 状态码 == 401，或
     * - HTTP 200 时响应体表示未授权
     */
    private fun needsTokenRefresh(response: Response): Boolean {
        if (response.code == 401) return true

        // 仅当 HTTP 200 时才检查业务码
        if (response.code == 200) {
            // peekBody copies up to 16384 bytes without consuming the body; a read error counts as
            // authorized.
            val bodyString = runCatching { response.peekBody(16384).string() }.getOrNull()
            if (bodyString != null && apiBodyIndicatesUnauthorized(bodyString)) {
                return true
            }
        }

        return false
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()
        val response = chain.proceed(original)

        if (isAuthEndpoint(original.url.encodedPath) || !needsTokenRefresh(response)) {
            return response
        }

        // Blocks this OkHttp thread, passing the sent token without its Bearer prefix, or null if
        // none.
        val refreshed = runBlocking {
            AuthTokenManager.refreshAccessToken(refreshApiService, original.header("Authorization")?.removePrefix("Bearer "))
        }

        if (!refreshed) {
            AuthTokenManager.logout()
            return response
        }

        response.close()

        val newAccessToken = AuthTokenManager.accessToken
        if (newAccessToken.isNullOrBlank()) {
            AuthTokenManager.logout()
            return response
        }

        val newRequest = original.newBuilder()
            .header("Authorization", "Bearer $newAccessToken")
            .build()
        // Only one retry; its reply is returned even if again unauthorized.
        return chain.proceed(newRequest)
    }
}
