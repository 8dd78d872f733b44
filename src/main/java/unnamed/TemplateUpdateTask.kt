package unnamed

import com.caldatia.ls_map_android.ui.mark.MarkingViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.joinAll

/**
 * Runs one of three jobs chosen by kind. owner and payload must have the types that branch casts
 * them to, or the call throws ClassCastException.
 */
class TemplateUpdateTask(
    private val kind: Int,
    private val owner: Any,
    private val flag: Boolean,
    private val payload: Any,
) : suspend (CoroutineScope) -> Any? {

    /**
     * Passes kind 2, so this always takes the else branch that writes the template's common flag.
     */
    constructor(markingViewModel: MarkingViewModel, templateId: String, commonTemplate: Boolean) :
        this(2, markingViewModel, commonTemplate, templateId)

    override suspend fun invoke(scope: CoroutineScope): Any? {
        // Any kind other than 0 or 1 falls into the else branch.
        when (kind) {
            0 -> {
                ArtifactStore.record("CXCP")
                @Suppress("UNCHECKED_CAST")
                (owner as List<Job>).joinAll()
                ArtifactStore.record("CXCP")
                // Optionally wait on the runner once all jobs have finished
                if (flag) {
                    ArtifactStore.record("CXCP")
                    // payload is cast only when flag is true, so it can be any value otherwise.
                    val second = payload as ItemRunner
                    val completionTimeout = ItemRunnerDefaults.DEFAULT_DURATION
                    ItemRunner.awaitWithin(second, completionTimeout)
                    ArtifactStore.record("CXCP")
                }
                return Unit
            }

            1 -> return ItemBatcher.workerOf(owner as ItemBatcher)
                .processAsync(payload as Collection<Any?>, flag)
                .await()
            else -> {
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
