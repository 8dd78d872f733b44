/*
 * Stores mark templates and their fields through the DAO and reports each change with
 * SyncChangeHelper.syncTemplate. When syncToServer is true, both operations reject ids starting
 * with project_ before touching the DAO. A template's fields are always replaced as a whole: the
 * old ones are deleted and then the new list is inserted.
 */
package unnamed

import com.caldatia.ls_map_android.data.local.dao.MarkTemplateDao
import com.caldatia.ls_map_android.data.model.MarkTemplateEntity
import com.caldatia.ls_map_android.data.model.MarkTemplateFieldEntity

class TemplateRepository(
    val dao: MarkTemplateDao
) {

    /**
     * Project templates are rejected before any lookup when syncing to the server, so nothing local is changed for them then.
     */
    suspend fun deleteTemplate(
        templateId: String,
        syncToServer: Boolean = true
    ) {
        if (syncToServer && templateId.startsWith("project_")) {
            throw IllegalArgumentException("项目模板请在管理后台删除")
        }
        // The snapshot entry is preferred because its field ids become deletedFieldNames. If only
        // getTemplateById finds the template, that list is empty.
        val localTemplate = dao.getTemplatesWithFieldsSnapshot()
            .firstOrNull { it.template.id == templateId }
        val template = localTemplate?.template
            ?: dao.getTemplateById(templateId)
        if (syncToServer && template != null && !template.builtIn) {
            SyncChangeHelper.syncTemplate(
                template = template,
                fields = emptyList(),
                deletedFieldNames = localTemplate?.fields?.map { it.id } ?: emptyList(),
                deleted = true,
                skipRecord = false
            )
        }
        // The local rows are deleted even when no template was found or the server sync was
        // skipped.
        dao.deleteFieldsByTemplate(templateId)
        dao.deleteTemplateById(templateId)
    }

    suspend fun saveTemplate(
        template: MarkTemplateEntity,
        fields: ArrayList<MarkTemplateFieldEntity>,
        syncToServer: Boolean = true,
        deletedFieldIds: List<String> = emptyList()
    ) {
        if (syncToServer && template.id.startsWith("project_")) {
            throw IllegalArgumentException("项目模板请在管理后台编辑")
        }
        dao.insertTemplate(template)
        dao.deleteFieldsByTemplate(template.id)
        if (fields.isNotEmpty()) {
            dao.insertFields(fields)
        }
        // syncTemplate is always called here. skipRecord is true when sync is off or the template
        // is built in. The project_ case can only be reached here with syncToServer false.
        val skipServerSync = !syncToServer ||
            template.builtIn ||
            template.id.startsWith("project_")
        SyncChangeHelper.syncTemplate(
            template = template,
            fields = fields,
            deletedFieldNames = deletedFieldIds,
            deleted = false,
            skipRecord = skipServerSync
        )
    }
}
