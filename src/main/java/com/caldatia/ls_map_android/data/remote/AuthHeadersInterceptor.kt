package com.caldatia.ls_map_android.data.remote

import okhttp3.Interceptor
import okhttp3.Response
import unnamed.AuthTokenManager

/**
 * Adds Authorization: Bearer <accessToken> to every call while a token is held; a header the
 * request already carries (the retry after a refresh) is kept.
 */
class AuthHeadersInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val token = AuthTokenManager.accessToken
        if (token.isNullOrBlank() || request.header("Authorization") != null) return chain.proceed(request)
        return chain.proceed(request.newBuilder().header("Authorization", "Bearer $token").build())
    }
}
