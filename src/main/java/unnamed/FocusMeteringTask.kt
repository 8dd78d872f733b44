package unnamed

import android.view.ViewGroup
import android.view.ViewParent
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.compose.ui.node.requireView
import androidx.compose.ui.node.traverseAncestors
import com.caldatia.ls_map_android.data.model.GeoDataType
import com.caldatia.ls_map_android.ui.geodata.CurrentDataViewModel
import com.caldatia.ls_map_android.ui.map.SurveyViewModel
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

// Suspend block whose work is chosen by kind
class FocusMeteringTask private constructor(
    private val kind: Int,
    private val value: Long,
    private val owner: Any?,
    private val target: Any?,
    private val extra: Any?
) : suspend (Any?) -> Unit {

    constructor(
        delayMillis: Long,
        control: FocusController,
        session: MeteringSession,
        deferred: CompletableDeferred<*>?
    ) : this(3, delayMillis, control, session, deferred)

    constructor(callbacks: DeleteFolderCallbacks, model: CurrentDataViewModel, id: Long) :
        this(1, id, null, callbacks, model)

    constructor(model: SurveyViewModel, id: Long, type: GeoDataType, data: Any?, kind: Int) :
        this(kind, id, model, type, data)

    constructor(target: Any?, value: Long, extra: Any?, kind: Int) :
        this(kind, value, null, target, extra)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(receiver: Any?) {
        // Each branch casts owner, target and extra to the types its constructor stored. A kind
        // given with other argument types throws ClassCastException.
        when (kind) {
            0 -> {
                val node = target as PressGestureNode
                val found = Ref.BooleanRef()
                // The View parent chain is walked only when no scrollable container ancestor was
                // found.
                node.traverseAncestors(ScrollableContainerKey.KEY, AncestorVisitor(found, 2))
                // Delay the press when an ancestor delays the pressed state of its children
                var delayPress = found.element
                if (!delayPress) {
                    val flags = PressTiming.FLAGS
                    var parent: ViewParent? = node.requireView().parent
                    while (parent is ViewGroup) {
                        if (parent.shouldDelayChildPressedState()) {
                            delayPress = true
                            break
                        }
                        parent = parent.parent
                    }
                }
                if (delayPress) {
                    delay(PressTiming.TAP_DELAY)
                }
                val press = PressedInteraction(value)
                (extra as InteractionSink).emit(press)
                node.pressInteraction = press
            }
            1 -> {
                val model = extra as CurrentDataViewModel
                val id = value
                // Failures from the IO work become a Result, so a toast shows instead of the
                // exception propagating.
                val result = runCatching {
                    withContext(Dispatchers.IO, DeleteFolderAction(model, id, null))
                    Unit
                }
                val callbacks = target as DeleteFolderCallbacks
                val context = callbacks.context
                val selectedState = callbacks.selectedState
                val nameState = callbacks.nameState
                // Selection and name are cleared only on success. On failure they stay, and the
                // exception message is shown when present.
                result.onSuccess {
                    Toast.makeText(context, "\u5df2\u5220\u9664\u6587\u4ef6\u5939", Toast.LENGTH_SHORT).show()
                    selectedState.value = null
                    nameState.value = ""
                }.onFailure { e ->
                    Toast.makeText(context, e.message ?: "\u5220\u9664\u5931\u8d25", Toast.LENGTH_SHORT).show()
                }
            }
            2 -> {
                val name = extra as String
                val id = value
                val model = target as CurrentDataViewModel
                val repository = model.geoDataRepository
                // A missing row throws before the name check, so nothing is written.
                val data = repository.geoDataDao.getGeoDataById(id)
                    ?: throw IllegalStateException("\u6587\u4ef6\u5939\u4e0d\u5b58\u5728")
                model.checkFolderName(name, data.parentId, id)
                repository.updateGeoData(data.copy(name = name), true)
            }
            3 -> {
                // Fires after value milliseconds. Any waiting deferred fails with
                // FocusCancelledException, then the pending request is dropped.
                delay(value)
                logEvent("CXCP")
                val control = owner as FocusController
                val session = target as MeteringSession
                val deferred = extra as CompletableDeferred<*>?
                if (deferred != null) {
                    deferred.completeExceptionally(FocusCancelledException("Cancelled by cancelFocusAndMetering()"))
                }
                val requestState = control.requestState
                // Only the clear happens under requestState.lock. update() and finish() run after
                // the lock is released.
                synchronized(requestState.lock) {
                    requestState.pendingRequest = null
                }
                requestState.update()
                session.finish()
            }
            4 -> {
                val controller = target as ScrollController
                val scope = receiver as ScrollReceiver
                val distance = controller.toFloat(value)
                val step = ScrollStep(extra as ScrollOffsetHolder, controller, scope)
                // Animates from 0 to distance with a starting velocity of 0.
                animateValue(0.0f, distance, 0.0f, animationSpecDefaults(7, null), step)
            }
            5 -> {
                val repository = (owner as SurveyViewModel).featureRepository
                // A feature missing from the DAO ends the task without an update or error.
                val feature = repository.featureDao.getById(value) ?: return
                val updated = feature.copy(type = target as GeoDataType, geometry = extra as String)
                repository.updateFeature(updated, true)
            }
            6 -> {
                val model = owner as SurveyViewModel
                val repository = model.featureRepository
                val feature = repository.featureDao.getById(value) ?: return
                // Geometry is rebuilt from the list for the new type before the copy is saved.
                val geometry = SurveyViewModel.buildGeometry(model, target as GeoDataType, extra as List<*>)
                val updated = feature.copy(type = target, geometry = geometry)
                repository.updateFeature(updated, true)
            }
            else -> {
                // Covers every other kind. The current press is cancelled before the new one is
                // emitted, so the sink never holds two open presses. With a null sink, state still
                // changes.
                val source = extra as InteractionSink?
                val state = target as MutableState<PressedInteraction?>
                val current = state.value
                if (current != null) {
                    val cancel = CanceledInteraction(current)
                    source?.emit(cancel)
                    state.value = null
                }
                val press = PressedInteraction(value)
                source?.emit(press)
                state.value = press
            }
        }
    }
}
