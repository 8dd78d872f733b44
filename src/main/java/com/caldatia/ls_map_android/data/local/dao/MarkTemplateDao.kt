/*
 * Declares Room access to mark templates and their fields. Reads load each template together with
 * its field rows as MarkTemplateWithFields, newest createdAt first, either as a Flow or a
 * snapshot. Writes replace templates and fields by primary key and update the isCommon flag or the
 * ordering timestamp in place.
 */
package com.caldatia.ls_map_android.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.caldatia.ls_map_android.data.model.MarkTemplateEntity
import com.caldatia.ls_map_android.data.model.MarkTemplateFieldEntity
import com.caldatia.ls_map_android.data.model.MarkTemplateWithFields
import kotlinx.coroutines.flow.Flow

@Dao
interface MarkTemplateDao {
    @Transaction
    @Query("SELECT * FROM mark_templates ORDER BY createdAt DESC")
    fun getTemplatesWithFields(): Flow<List<MarkTemplateWithFields>>

    /**
     * A one-off read with the same consistency as the Flow version.
     */
    @Transaction
    @Query("SELECT * FROM mark_templates ORDER BY createdAt DESC")
    suspend fun getTemplatesWithFieldsSnapshot(): List<MarkTemplateWithFields>

    /**
     * Returns null for an unknown templateId.
     */
    @Query("SELECT * FROM mark_templates WHERE templateId = :templateId")
    suspend fun getTemplateById(templateId: String): MarkTemplateEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertTemplate(template: MarkTemplateEntity)

    /**
     * Room binds the Boolean as 1 or 0. An unknown templateId updates nothing.
     */
    @Query("UPDATE mark_templates SET isCommon = :isCommon WHERE templateId = :templateId")
    suspend fun updateTemplateCommon(templateId: String, isCommon: Boolean)

    /** The list is in createdAt order: a moved template takes over its neighbour's place. */
    @Query("UPDATE mark_templates SET createdAt = :createdAt WHERE templateId = :templateId")
    suspend fun updateTemplateCreatedAt(templateId: String, createdAt: Long)

    /**
     * Fields whose fieldId already exists are replaced, and new ids are inserted.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertFields(fields: List<MarkTemplateFieldEntity>)

    /**
     * Removes one field and leaves its template unchanged.
     */
    @Query("DELETE FROM mark_template_fields WHERE fieldId = :fieldId")
    suspend fun deleteFieldById(fieldId: String)

    /**
     * Clears all fields of a template, for example before insertFields writes a new set.
     */
    @Query("DELETE FROM mark_template_fields WHERE templateId = :templateId")
    suspend fun deleteFieldsByTemplate(templateId: String)

    /**
     * Only the template row is removed here. Its fields are governed by the ON DELETE CASCADE
     * reference or by deleteFieldsByTemplate.
     */
    @Query("DELETE FROM mark_templates WHERE templateId = :templateId")
    suspend fun deleteTemplateById(templateId: String)

    /**
     * Gives 0 on an empty table.
     */
    @Query("SELECT COUNT(*) FROM mark_templates")
    suspend fun countTemplates(): Int
}
