/*
 * Declares Room queries for geo_data rows, which form a tree through parent_id. Rows are also
 * scoped by import_source_project. Lookups find rows by name within a parent or type and by import
 * project, and a flag query tells whether a row is a project base folder. The count column is
 * adjusted in place with a floor of zero.
 */
package com.caldatia.ls_map_android.data.local.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.caldatia.ls_map_android.data.model.GeoData
import com.caldatia.ls_map_android.data.model.GeoDataType
import kotlinx.coroutines.flow.Flow

@Dao
interface GeoDataDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertGeoData(geoData: GeoData): Long

    @Update
    suspend fun updateGeoData(geoData: GeoData)

    @Delete
    suspend fun deleteGeoData(geoData: GeoData)

    /**
     * An empty list expands to IN (), which matches no rows.
     */
    @Query("DELETE FROM geo_data WHERE id IN (:ids)")
    suspend fun deleteGeoDataByIds(ids: List<Long>)

    /**
     * EXISTS yields 0 or 1, which Room maps to the Boolean result. An unknown id gives false.
     */
    @Query(
        """
        SELECT EXISTS(
            SELECT 1 FROM geo_data
            WHERE id = :id
              AND is_project_base_folder = 1
        )
        """,
    )
    suspend fun isProjectBaseFolder(id: Long): Boolean

    @Query("SELECT * FROM geo_data ORDER BY created_at DESC")
    fun getAllGeoData(): Flow<List<GeoData>>

    @Query("SELECT * FROM geo_data WHERE type = :type ORDER BY created_at DESC")
    fun getGeoDataByType(type: GeoDataType): Flow<List<GeoData>>

    @Query("SELECT * FROM geo_data ORDER BY created_at DESC")
    suspend fun getAllGeoDataList(): List<GeoData>

    @Query("SELECT * FROM geo_data WHERE id = :id")
    suspend fun getGeoDataById(id: Long): GeoData?

    @Query(
        """
        SELECT * FROM geo_data
        WHERE name = :name
          AND type = :type
          AND import_source_project IS :taskName
        LIMIT 1
        """,
    )
    /**
     * IS behaves like = for the non-null taskName. Rows whose import_source_project is NULL never
     * match.
     */
    suspend fun findByNameAndType(name: String, type: GeoDataType, taskName: String): GeoData?

    @Query(
        """
        SELECT * FROM geo_data
        WHERE name = :name
          AND parent_id IS :parentId
          AND import_source_project IS :taskName
        LIMIT 1
        """,
    )
    /**
     * IS makes a null parentId match rows whose parent_id is NULL, that is top-level rows, where =
     * NULL would match nothing.
     */
    suspend fun findByNameAndParentId(name: String, parentId: Long?, taskName: String): GeoData?

    @Query("DELETE FROM geo_data")
    suspend fun deleteAllGeoData()

    /**
     * The new count is clamped at zero. For example, count 2 with delta -5 gives MAX(0, -3) = 0,
     * and count 2 with delta 3 gives 5.
     */
    @Query("UPDATE geo_data SET count = MAX(0, count + :delta) WHERE id = :id")
    suspend fun incrementGeoDataCount(id: Long, delta: Int)
}
