package com.caldatia.ls_map_android.data.remote

import com.google.gson.Gson
import java.util.Objects
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import unnamed.a03
import unnamed.n91
import unnamed.zz2

object RetrofitClient {

    /**
     * Shared base for both clients: auth headers plus 30-second connect, read and write timeouts.
     */
    private val baseOkHttpClient: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .addInterceptor(AuthHeadersInterceptor())
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .build()
    }

    // Used only for token refresh calls, so it has no refresh interceptor itself
    private val refreshRetrofit: a03 by lazy {
        val builder = zz2()
        builder.a()
        val client = baseOkHttpClient
        Objects.requireNonNull(client, "client == null")
        builder.b = client
        builder.d.add(n91(Gson()))
        builder.b()
    }

    val refreshApiService: ApiService by lazy {
        refreshRetrofit.b() as ApiService
    }

    private val retrofit: a03 by lazy {
        val builder = zz2()
        builder.a()
        // newBuilder keeps the base interceptor and timeouts; only this client gets the token
        // refresh interceptor.
        val client = baseOkHttpClient.newBuilder()
            .addInterceptor(TokenRefreshInterceptor(refreshApiService))
            .build()
        Objects.requireNonNull(client, "client == null")
        builder.b = client
        builder.d.add(n91(Gson()))
        builder.b()
    }

    /**
     * The first access builds retrofit, which in turn builds refreshApiService for the
     * interceptor.
     */
    val apiService: ApiService by lazy {
        retrofit.b() as ApiService
    }
}
