package com.caldatia.ls_map_android.data.model

/**
 * Links an entity's uuid to its localId; revision starts at 1 unless given.
 */
data class SyncEntityMeta(
    val entityType: String,
    val uuid: String,
    val localId: Long,
    val revision: Int = 1
)
