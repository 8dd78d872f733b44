/*
 * Turns Retrofit responses that carry the ApiResponse envelope into Kotlin Result values, and
 * checks raw body text for an unauthorized business code. toApiResult checks the HTTP status
 * first, then compares the envelope code with API_SUCCESS_CODE. A 429 at either level becomes
 * RateLimitException, with a delay from the Retry-After header or, on HTTP errors, from
 * data.retryAfterSeconds in the error body. The helpers catch parse failures and return null, so
 * callers fall back to default messages.
 */
@file:JvmName("ApiResultKt")

package com.caldatia.ls_map_android.data.remote

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import org.json.JSONObject

import retrofit2.Response

private val apiErrorGson = Gson()

private val apiErrorType = object : TypeToken<ApiResponse<Unit>>() {}.type

/** 响应体中的业务码为 401 时返回 true。 */
fun apiBodyIndicatesUnauthorized(bodyText: String): Boolean {
    if (bodyText.isBlank()) return false
    return try {
        // A body without code defaults to 200, and malformed or non-object text lands in the
        // catch, so only an explicit 401 gives true.
        JSONObject(bodyText).optInt("code", 200) == 401
    } catch (_: Exception) {
        false
    }
}

private fun parseRetryAfterFromBody(raw: String?): Int? {
    if (raw.isNullOrBlank()) return null
    return try {
        val type = object : TypeToken<Map<String, Any?>>() {}.type
        // Gson reads untyped numbers as Double, so 30 arrives as 30.0 and toInt yields 30.
        val root = apiErrorGson.fromJson<Map<String, Any?>>(raw, type)
        val data = root.get("data") as? Map<*, *>
        (data?.get("retryAfterSeconds") as? Number)?.toInt()
    } catch (_: Exception) {
        null
    }
}

private fun <T> Response<ApiResponse<T>>.readApiMessage(): String? {
    body()?.message?.takeIf { it.isNotBlank() }?.let { return it }
    val errorText = errorBody()?.string()?.takeIf { it.isNotBlank() } ?: return null
    return try {
        apiErrorGson.fromJson<ApiResponse<Unit>>(errorText, apiErrorType).message.takeIf { it.isNotBlank() }
    } catch (_: Exception) {
        null
    }
}

/**
 * Only the integer-seconds form counts; a date value, 0 or a negative number yields null.
 */
private fun Response<*>.readRetryAfterSeconds(): Int? =
    raw().headers["Retry-After"]?.trim()?.toIntOrNull()?.takeIf { it > 0 }

private fun readApiMessageFromRaw(raw: String?): String? {
    if (raw.isNullOrBlank()) return null
    return try {
        apiErrorGson.fromJson<ApiResponse<Unit>>(raw, apiErrorType).message.takeIf { it.isNotBlank() }
    } catch (_: Exception) {
        null
    }
}

/** 将响应转换为 [Result]；HTTP 状态码或业务码为 429 时返回 [RateLimitException]。 */
fun <T> Response<ApiResponse<T>>.toApiResult(): Result<T> {
    if (!raw().isSuccessful) {
        // An error body can be read only once, so its text is kept for both the message and the
        // retry lookup.
        val errStr = errorBody()?.string()
        val message = readApiMessageFromRaw(errStr) ?: "网络错误(${raw().code})"
        if (raw().code == 429) {
            // The header wins over the body; when both lack a value, retrySec stays null.
            val retrySec = readRetryAfterSeconds() ?: parseRetryAfterFromBody(errStr)
            return Result.failure(RateLimitException(message, retrySec))
        }
        return Result.failure(ApiException(message))
    }
    val body = body() ?: return Result.failure(ApiException("响应为空"))
    if (body.code != API_SUCCESS_CODE) {
        val message = body.message.ifBlank { "请求失败" }
        // The HTTP call succeeded here, so only the header is consulted; for example,
        // {"code":429,"msg":""} with no header gives RateLimitException with the fallback message
        // and a null delay.
        if (body.code == 429) {
            return Result.failure(RateLimitException(message, readRetryAfterSeconds()))
        }
        return Result.failure(ApiException(message))
    }
    // The cast is unchecked because T is erased at runtime.
    @Suppress("UNCHECKED_CAST")
    return Result.success(body.data as T)
}
