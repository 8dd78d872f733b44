package com.caldatia.ls_map_android.data.remote

import com.google.gson.Gson
import java.util.Objects
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitClient {

    /**
     * The backend's base URL, the one setting every host is derived from: REST, the WebSocket,
     * media links and update downloads. The system property lsmap.api.base (or the environment
     * variable LSMAP_API_BASE) points it at another server, e.g. http://127.0.0.1:8080/.
     */
    val baseUrl: String by lazy {
        (System.getProperty("lsmap.api.base") ?: System.getenv("LSMAP_API_BASE") ?: "https://api.mapservice.example/")
            .let { if (it.endsWith("/")) it else "$it/" }
    }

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
    private val refreshRetrofit: Retrofit by lazy {
        val builder = Retrofit.Builder()
        builder.baseUrl(baseUrl)
        val client = baseOkHttpClient
        Objects.requireNonNull(client, "client == null")
        builder.client(client)
        builder.addConverterFactory(GsonConverterFactory.create(Gson()))
        builder.build()
    }

    val refreshApiService: ApiService by lazy {
        refreshRetrofit.create(ApiService::class.java)
    }

    private val retrofit: Retrofit by lazy {
        val builder = Retrofit.Builder()
        builder.baseUrl(baseUrl)
        // newBuilder keeps the base interceptor and timeouts; only this client gets the token
        // refresh interceptor.
        val client = baseOkHttpClient.newBuilder()
            .addInterceptor(TokenRefreshInterceptor(refreshApiService))
            .build()
        Objects.requireNonNull(client, "client == null")
        builder.client(client)
        builder.addConverterFactory(GsonConverterFactory.create(Gson()))
        builder.build()
    }

    /**
     * The first access builds retrofit, which in turn builds refreshApiService for the
     * interceptor.
     */
    val apiService: ApiService by lazy {
        retrofit.create(ApiService::class.java)
    }
}
