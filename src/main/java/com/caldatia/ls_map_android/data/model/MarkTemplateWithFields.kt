package com.caldatia.ls_map_android.data.model

/**
 * Not a data class, so equals and hashCode compare references, not the template and field
 * contents.
 */
class MarkTemplateWithFields(
    val template: MarkTemplateEntity,
    val fields: List<MarkTemplateFieldEntity>
)
