package com.caldatia.ls_map_android.data.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * dataJson defaults to an empty JSON object, and createdAt is set when the item is constructed.
 */
@Entity(tableName = "sync_queue_items")
data class SyncQueueItem(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    @ColumnInfo(name = "entity_type") val entityType: String,
    @ColumnInfo(name = "entity_uuid") val uuid: String,
    val revision: Int,
    val deleted: Boolean = false,
    val dataJson: String = "{}",
    @ColumnInfo(name = "created_at") val createdAt: Long = System.currentTimeMillis()
)
