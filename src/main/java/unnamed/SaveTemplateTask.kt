package unnamed

import com.caldatia.ls_map_android.ui.mark.MarkingViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Saves a template built in the template editor through the repository (which records it for
 * sync). The continuation and flag arguments of the decompiled call are not used.
 */
class SaveTemplateTask(
    private val viewModel: MarkingViewModel,
    private val template: BuiltinTemplate,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") flags: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A stored template keeps its createdAt, which holds its place in the list; its fields
        // left out of the editor's list are deleted, on the server too (as importTemplates does).
        val stored = viewModel.repository.dao.getTemplatesWithFieldsSnapshot().find { it.template.id == template.id }
        val fields = MarkingViewModel.toFieldEntities(template)
        viewModel.repository.saveTemplate(
            MarkingViewModel.toTemplateEntity(template).let { if (stored != null) it.copy(createdAt = stored.template.createdAt) else it },
            fields,
            deletedFieldIds = stored?.fields?.map { it.id }.orEmpty() - fields.map { it.id }.toSet(),
        )
    }
}
