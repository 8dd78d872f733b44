/*
 * Declares Room access to sync_queue_items, a list of pending sync actions per entity. Items are
 * read oldest-first, and are removed by id after they are handled or dropped for one entity or all
 * at once.
 */
package com.caldatia.ls_map_android.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.caldatia.ls_map_android.data.model.SyncQueueItem

@Dao
interface SyncQueueDao {
    /**
     * Ties on created_at are broken by the autoincrement id, so items keep the order in which they
     * were inserted.
     */
    @Query("SELECT * FROM sync_queue_items ORDER BY created_at ASC, id ASC")
    suspend fun getAllPending(): List<SyncQueueItem>

    @Query("DELETE FROM sync_queue_items")
    suspend fun deleteAll()

    /**
     * Drops every queued action for one entity.
     */
    @Query("DELETE FROM sync_queue_items WHERE entity_type = :entityType AND entity_uuid = :uuid")
    suspend fun deleteByEntity(
        entityType: String,
        uuid: String,
    )

    /**
     * An empty list deletes nothing.
     */
    @Query("DELETE FROM sync_queue_items WHERE id IN (:ids)")
    suspend fun deleteByIds(ids: List<Long>)

    @Insert
    suspend fun upsert(item: SyncQueueItem): Long
}
