/*
 * Declares Room access to sync_entity_meta, one row per (entity_type, entity_uuid) recording the
 * local id, name, revision and last update. Rows are found by uuid or by local id, replaced whole
 * by upsert, or updated in revision only.
 */
package com.caldatia.ls_map_android.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.caldatia.ls_map_android.data.model.SyncEntityMeta

/**
 * Every query scopes by entity_type, because the key is the pair of type and uuid.
 */
@Dao
interface SyncEntityMetaDao {
    /**
     * Returns null when no record exists for this type and uuid.
     */
    @Query("SELECT * FROM sync_entity_meta WHERE entity_type = :entityType AND entity_uuid = :uuid")
    suspend fun findByUuid(
        entityType: String,
        uuid: String,
    ): SyncEntityMeta?

    @Query("SELECT * FROM sync_entity_meta WHERE entity_type = :entityType AND entity_id = :localId")
    suspend fun findByLocalId(
        entityType: String,
        localId: Long,
    ): SyncEntityMeta?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsert(meta: SyncEntityMeta)

    /**
     * This changes an existing row only. If there is no matching row, nothing is written and no
     * row is created.
     */
    @Query(
        "UPDATE sync_entity_meta SET revision = :revision WHERE entity_type = :entityType AND entity_uuid = :uuid",
    )
    suspend fun updateRevision(
        entityType: String,
        uuid: String,
        revision: Int,
    )

    /**
     * Removes the single record for this key, if it exists.
     */
    @Query("DELETE FROM sync_entity_meta WHERE entity_type = :entityType AND entity_uuid = :uuid")
    suspend fun delete(
        entityType: String,
        uuid: String,
    )

    /**
     * Clears the records of one entity type and leaves other types in place.
     */
    @Query("DELETE FROM sync_entity_meta WHERE entity_type = :entityType")
    suspend fun deleteByEntityType(entityType: String)
}
