/*
 * Declares Room access to geo_features, the individual features that belong to a geo_data row
 * through geo_data_id. Queries list, observe and count features per parent or per type, and check
 * whether features sit under a project base folder by joining against geo_data. Deletes can target
 * single ids, id lists or whole parents.
 */
package com.caldatia.ls_map_android.data.local.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.caldatia.ls_map_android.data.model.GeoDataType
import com.caldatia.ls_map_android.data.model.GeoFeature
import kotlinx.coroutines.flow.Flow

@Dao
interface GeoFeatureDao {
    /**
     * Sorting by id gives a stable, insertion-like order for one parent.
     */
    @Query("SELECT * FROM geo_features WHERE geo_data_id = :geoDataId ORDER BY id")
    suspend fun listByGeoDataId(geoDataId: Long): List<GeoFeature>

    /**
     * True only when the feature exists and its parent geo_data row has is_project_base_folder =
     * 1.
     */
    @Query(
        """
        SELECT EXISTS(
            SELECT 1 FROM geo_features
            WHERE id = :id
              AND geo_data_id IN (
                  SELECT id FROM geo_data
                  WHERE is_project_base_folder = 1
              )
        )
        """,
    )
    suspend fun isProjectBaseFeature(id: Long): Boolean

    /**
     * True if at least one of the given features lies under a project base folder. An empty list
     * gives false.
     */
    @Query(
        """
        SELECT EXISTS(
            SELECT 1 FROM geo_features
            WHERE id IN (:ids)
              AND geo_data_id IN (
                  SELECT id FROM geo_data
                  WHERE is_project_base_folder = 1
              )
        )
        """,
    )
    suspend fun containsProjectBaseFolder(ids: List<Long>): Boolean

    /**
     * Same rows as listByGeoDataId, but re-emitted whenever geo_features changes.
     */
    @Query("SELECT * FROM geo_features WHERE geo_data_id = :geoDataId ORDER BY id")
    fun getFeaturesByGeoDataId(geoDataId: Long): Flow<List<GeoFeature>>

    /**
     * Grouping by parent first, then id, keeps each parent's features together.
     */
    @Query("SELECT * FROM geo_features WHERE type = :type ORDER BY geo_data_id, id")
    suspend fun getByType(type: GeoDataType): List<GeoFeature>

    @Query("SELECT * FROM geo_features WHERE type = :type ORDER BY geo_data_id, id")
    fun observeByType(type: GeoDataType): Flow<List<GeoFeature>>

    @Query("SELECT * FROM geo_features WHERE id = :id")
    suspend fun getById(id: Long): GeoFeature?

    @Query("SELECT * FROM geo_features WHERE id IN (:ids)")
    suspend fun getByIds(ids: List<Long>): List<GeoFeature>

    /**
     * REPLACE deletes a conflicting row before inserting the new one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(feature: GeoFeature): Long

    /**
     * The returned row ids follow the order of the input list.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(features: List<GeoFeature>): List<Long>

    @Update
    suspend fun update(feature: GeoFeature)

    @Update
    suspend fun updateAll(features: List<GeoFeature>)

    @Delete
    suspend fun delete(feature: GeoFeature)

    /**
     * Deleting an id that does not exist changes nothing.
     */
    @Query("DELETE FROM geo_features WHERE id = :id")
    suspend fun deleteById(id: Long)

    @Query("DELETE FROM geo_features WHERE id IN (:ids)")
    suspend fun deleteByIds(ids: List<Long>)

    /**
     * Removes every feature under the given parents. It does not touch the geo_data rows
     * themselves.
     */
    @Query("DELETE FROM geo_features WHERE geo_data_id IN (:geoDataIds)")
    suspend fun deleteByGeoDataIds(geoDataIds: List<Long>)

    @Query("DELETE FROM geo_features")
    suspend fun deleteAll()

    /**
     * Gives 0 for a parent that has no features.
     */
    @Query("SELECT COUNT(*) FROM geo_features WHERE geo_data_id = :geoDataId")
    suspend fun countByGeoDataId(geoDataId: Long): Int

    @Query("SELECT COUNT(*) FROM geo_features WHERE type = :type")
    suspend fun countByType(type: GeoDataType): Int
}
