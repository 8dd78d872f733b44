package unnamed

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import stubs.server.StubServer

/**
 * One stand-in backend per test JVM (RetrofitClient reads lsmap.api.base once), plus a plain
 * HTTP client acting as another device of the same user.
 */
object StandInBackend {
    val baseUrl: String by lazy {
        System.getProperty("lsmap.api.base") ?: StubServer.start(0).also { System.setProperty("lsmap.api.base", it) }
    }

    private val http = OkHttpClient()

    fun call(path: String, token: String?, json: String): JSONObject {
        val request = Request.Builder().url(baseUrl + "api/v1/open/map/" + path)
            .post(json.toRequestBody("application/json".toMediaType()))
            .apply { if (token != null) header("Authorization", "Bearer $token") }.build()
        return http.newCall(request).execute().use { JSONObject(it.body!!.string()) }
    }

    /** The stand-in offers this update from now on (its stubs.update setting, --update's form); null: none. */
    fun offerUpdate(updateType: Int?, apk: ByteArray = "apk".toByteArray(), downloadUrl: String? = null) {
        if (updateType == null) { System.clearProperty("stubs.update"); return }
        val file = java.io.File.createTempFile("update", ".apk").apply { writeBytes(apk); deleteOnExit() }
        System.setProperty("stubs.update", "${file.path}:10038:1.0.38:$updateType" + (downloadUrl?.let { ":$it" } ?: ""))
    }

    fun otherDeviceToken(): String =
        call("auth/login", null, """{"username":"surveyor","password":"survey123"}""").getJSONObject("data").getString("accessToken")
}
