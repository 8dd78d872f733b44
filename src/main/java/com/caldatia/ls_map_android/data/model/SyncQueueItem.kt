package com.caldatia.ls_map_android.data.model

/**
 * dataJson defaults to an empty JSON object, and createdAt is set when the item is constructed.
 */
data class SyncQueueItem(
    val id: Long = 0,
    val entityType: String,
    val uuid: String,
    val revision: Int,
    val deleted: Boolean = false,
    val dataJson: String = "{}",
    val createdAt: Long = System.currentTimeMillis()
)
