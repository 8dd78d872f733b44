/*
 * Handles a one-argument callback in one of two ways chosen by caseId: moving a group or the
 * current selection under a target group, or sharing with a chosen contact. The first constructor
 * stores a nullable group id in captured. The second stores a coroutine scope there and maps
 * contactsError, contactsLoading and showShareDialog onto firstState, secondState and extraState.
 * invoke casts its argument to a target group id or to a contact, and launches the actual work as
 * coroutines, passing them the states and context captured here.
 */
package unnamed

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import com.caldatia.ls_map_android.data.remote.ShareContactDto
import com.caldatia.ls_map_android.ui.geodata.CurrentDataViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.jvm.functions.Function1 as ValueHandler

// caseId 0：移动分组或选中项；1：分享给联系人
class MoveGroupCallback private constructor(
    val caseId: Int,
    val captured: Any?,
    val viewModel: CurrentDataViewModel,
    val context: Context,
    val firstState: MutableState<Any?>,
    val secondState: MutableState<Any?>,
    val extraState: MutableState<Any?>
) : ValueHandler<Any?, Any?> {

    /**
     * Move action (caseId 0): a null groupId means the selected items held in extraState are moved
     * instead of a group.
     */
    constructor(
        groupId: Long?,
        viewModel: CurrentDataViewModel,
        context: Context,
        firstState: MutableState<Any?>,
        secondState: MutableState<Any?>,
        extraState: MutableState<Any?>
    ) : this(0, groupId, viewModel, context, firstState, secondState, extraState)

    /**
     * Share action (caseId 1): the error and loading states become firstState and secondState, and
     * the dialog state becomes extraState.
     */
    constructor(
        scope: CoroutineScope,
        viewModel: CurrentDataViewModel,
        contactsError: MutableState<Any?>,
        contactsLoading: MutableState<Any?>,
        context: Context,
        showShareDialog: MutableState<Any?>
    ) : this(1, scope, viewModel, context, contactsError, contactsLoading, showShareDialog)

    override fun invoke(value: Any?): Any? {
        when (caseId) {
            0 -> {
                val groupId = captured as Long?
                val target = value as Long?
                if (target != null) {
                    if (groupId != null) {
                        val resultCb = ToastCallback(context, firstState, secondState, 0)
                        val failedText = "移动失败"
                        // Negative group ids, and moving a group onto itself, are refused on the
                        // spot with a toast of the exception message, falling back to failedText.
                        // For example, group 5 to target 5 is refused, while group 5 to target 2
                        // is launched.
                        if (groupId < 0L) {
                            val error = Result.failure<Unit>(IllegalArgumentException("无法移动虚拟分组")).exceptionOrNull()
                            if (error != null) {
                                Toast.makeText(context, error.message ?: failedText, 0).show()
                            }
                        } else if (groupId == target) {
                            val error = Result.failure<Unit>(IllegalArgumentException("不能移动到自身下")).exceptionOrNull()
                            if (error != null) {
                                Toast.makeText(context, error.message ?: failedText, 0).show()
                            }
                        } else {
                            // The folder move runs in the view model's scope; resultCb, built from
                            // the context and the first two states, is handed to it along with
                            // both ids.
                            viewModel.viewModelScope.launch(block = MoveFolderLambda(resultCb, viewModel, groupId, target, null))
                        }
                    } else {
                        // extraState must hold a Set, which is copied to a list. For example, {4,
                        // 7} with target 2 sends both ids in one MoveSelectionTask.
                        val selectedIds = (extraState.value as Set<*>).toList()
                        val onMoved = FileActionResultHandler(context, extraState, firstState, secondState, 0)
                        if (selectedIds.isEmpty()) {
                            // An empty selection skips the coroutine and reports success with 0
                            // directly to the same handler.
                            onMoved.invoke(Result.success(0))
                        } else {
                            viewModel.viewModelScope.launch(
                                block = MoveSelectionTask(onMoved, viewModel, target, selectedIds, null, 1)
                            )
                        }
                    }
                }
            }
            else -> {
                val scope = captured as CoroutineScope
                val contact = value as ShareContactDto
                // The share runs on the scope passed in at construction, not on viewModelScope,
                // and receives the contact, view model, both states, context and dialog state.
                scope.launch(
                    block = ShareContactTask(contact, viewModel, firstState, secondState, context, extraState, null, 2)
                )
            }
        }
        return Unit
    }
}
