/*
 * Search body whose keyword may be null; Gson leaves null fields out by default.
 */
package com.caldatia.ls_map_android.data.remote

import com.google.gson.annotations.SerializedName

data class ShareContactSearchRequestDto(
    @SerializedName("keyword")
    val keyword: String? = null
)
