/*
 * Gson model of one page of bootstrap data for a single entity type, holding items as untyped maps
 * along with the total count and paging values.
 */
package com.caldatia.ls_map_android.data.remote

import com.google.gson.annotations.SerializedName

/**
 * When built in Kotlin without arguments, this has no items, a total of 0, page 1 and a page size
 * of 200.
 */
data class SyncBootstrapResponse(
    @SerializedName("entity_type")
    val entityType: String,
    @SerializedName("items")
    val items: List<Map<String, Any>> = emptyList(),
    @SerializedName("total")
    val total: Int = 0,
    @SerializedName("page")
    val page: Int = 1,
    @SerializedName("page_size")
    val pageSize: Int = 200,
)
