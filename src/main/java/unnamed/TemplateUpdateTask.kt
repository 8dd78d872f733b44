/*
 * Wraps a template update as a suspend function value that takes a CoroutineScope. The secondary
 * constructor packs a MarkingViewModel, a template id and a common flag into generic fields with
 * kind 2, and invoke unpacks them to call the DAO's updateTemplateCommon.
 */
package unnamed

import com.caldatia.ls_map_android.ui.mark.MarkingViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.joinAll

class TemplateUpdateTask(
    private val kind: Int,
    private val owner: Any,
    private val flag: Boolean,
    private val payload: Any,
) : suspend (CoroutineScope) -> Any? {

    constructor(markingViewModel: MarkingViewModel, templateId: String, commonTemplate: Boolean) :
        this(2, markingViewModel, commonTemplate, templateId)

    override suspend fun invoke(scope: CoroutineScope): Any? {
        when (kind) {
            // library copy cut: kinds 0-1, camera-pipe job joining and batch processing (CXCP); nothing of the app builds them
            else -> {
                // These casts assume the secondary constructor's packing; any other owner or
                // payload type throws ClassCastException here.
                val markingViewModel = owner as MarkingViewModel
                val repository = markingViewModel.repository
                val dao = repository.dao
                val templateId = payload as String
                val commonTemplate = flag
                dao.updateTemplateCommon(templateId, commonTemplate)
                return Unit
            }
        }
    }
}
