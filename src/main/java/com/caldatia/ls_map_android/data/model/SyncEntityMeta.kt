/*
 * Room row mapping an entity's type and UUID, which together form the key, to its local ID and a
 * revision that starts at 1.
 */
package com.caldatia.ls_map_android.data.model

import androidx.room.ColumnInfo
import androidx.room.Entity

@Entity(tableName = "sync_entity_meta", primaryKeys = ["entity_type", "entity_uuid"])
data class SyncEntityMeta(
    @ColumnInfo(name = "entity_type") val entityType: String,
    @ColumnInfo(name = "entity_uuid") val uuid: String,
    @ColumnInfo(name = "entity_id") val localId: Long,
    val revision: Int = 1
)
