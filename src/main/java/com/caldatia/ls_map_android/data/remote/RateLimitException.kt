/*
 * Signals a rate-limited API call, optionally with how many seconds to wait before retrying.
 */
package com.caldatia.ls_map_android.data.remote

class RateLimitException(
    message: String,
    val retryAfterSeconds: Int? = null,
) : ApiException(message)
