/*
 * Room loads a template together with every field row whose templateId equals the template's id.
 */
package com.caldatia.ls_map_android.data.model

import androidx.room.Embedded
import androidx.room.Relation

class MarkTemplateWithFields(
    @Embedded val template: MarkTemplateEntity,
    @Relation(parentColumn = "templateId", entityColumn = "templateId")
    val fields: List<MarkTemplateFieldEntity>
)
