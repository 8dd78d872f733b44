/*
 * Runs one of two suspend actions, chosen by a variant fixed at construction. Variant 0 installs
 * tap detection on a pointer input scope and hands a MapTapHandler the shared merge states.
 * Variant 1 merges the selected survey points into a target, then reports the outcome and redraws.
 * Each secondary constructor assigns only its own group of lateinit fields and passes its fixed
 * variant to the private constructor, so invoke reads only fields that were set. The three states
 * given to both constructors are what connect the two variants.
 */
package unnamed

import android.content.Context
import android.graphics.Color
import android.widget.Toast
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlin.coroutines.cancellation.CancellationException
import com.caldatia.ls_map_android.ui.map.SurveyViewModel
import java.util.concurrent.Executor

/**
 * Coroutine body shared by two call sites: variant 0 installs tap detection on the map surface,
 * variant 1 merges the selected survey points and redraws them.
 */
class MergeSurveyLambda private constructor(
    private val variant: Int,
    private val showConfirmMergeState: MutableState<Boolean>,
    private val paintMergingActiveState: MutableState<Boolean>,
    private val mergeSelectedTrackPointsState: MutableState<Any?>,
) {

    // Captured by the tap-detection block
    private lateinit var gestureTarget: GestureTarget
    private lateinit var gestureSource: GestureSource
    private lateinit var executor: Executor
    private lateinit var mergeSelectedHandlerState: MutableIntState
    private lateinit var incomingShareDialogJob: MutableState<*>
    private lateinit var surveyTrackFollowUserGpsEnabledState: MutableState<*>
    private lateinit var shareFriendPickerJobScope: MutableState<*>

    // Captured by the merge block
    private lateinit var points: List<*>
    /**
     * lateinit is not allowed on a primitive Long, so this field has a 0 default and carries
     * meaning only for variant 1.
     */
    private var targetId: Long = 0L
    private lateinit var targetPoints: List<*>
    private lateinit var viewModel: SurveyViewModel
    private lateinit var context: Context
    private lateinit var incomingShareGlobalDeleteForceFlushArmedState: SnapshotStateList<*>
    private lateinit var incomingShareGlobalDeleteObservedDraftsState: SnapshotStateMap<*, *>

    /**
     * Selects variant 0, leaving the merge-group lateinit fields unassigned; reading any of them
     * would throw UninitializedPropertyAccessException.
     */
    constructor(
        showConfirmMergeState: MutableState<Boolean>,
        paintMergingActiveState: MutableState<Boolean>,
        gestureTarget: GestureTarget,
        gestureSource: GestureSource,
        executor: Executor,
        mergeSelectedTrackPointsState: MutableState<Any?>,
        mergeSelectedHandlerState: MutableIntState,
        incomingShareDialogJob: MutableState<*>,
        surveyTrackFollowUserGpsEnabledState: MutableState<*>,
        shareFriendPickerJobScope: MutableState<*>,
    ) : this(0, showConfirmMergeState, paintMergingActiveState, mergeSelectedTrackPointsState) {
        this.gestureTarget = gestureTarget
        this.gestureSource = gestureSource
        this.executor = executor
        this.mergeSelectedHandlerState = mergeSelectedHandlerState
        this.incomingShareDialogJob = incomingShareDialogJob
        this.surveyTrackFollowUserGpsEnabledState = surveyTrackFollowUserGpsEnabledState
        this.shareFriendPickerJobScope = shareFriendPickerJobScope
    }

    /**
     * Selects variant 1, leaving the gesture-group lateinit fields unassigned.
     */
    constructor(
        points: List<*>,
        targetId: Long,
        targetPoints: List<*>,
        viewModel: SurveyViewModel,
        context: Context,
        incomingShareGlobalDeleteForceFlushArmedState: SnapshotStateList<*>,
        incomingShareGlobalDeleteObservedDraftsState: SnapshotStateMap<*, *>,
        showConfirmMergeState: MutableState<Boolean>,
        paintMergingActiveState: MutableState<Boolean>,
        mergeSelectedTrackPointsState: MutableState<Any?>,
    ) : this(1, showConfirmMergeState, paintMergingActiveState, mergeSelectedTrackPointsState) {
        this.points = points
        this.targetId = targetId
        this.targetPoints = targetPoints
        this.viewModel = viewModel
        this.context = context
        this.incomingShareGlobalDeleteForceFlushArmedState = incomingShareGlobalDeleteForceFlushArmedState
        this.incomingShareGlobalDeleteObservedDraftsState = incomingShareGlobalDeleteObservedDraftsState
    }

    /**
     * The scope is untyped. Variant 0 casts it to PointerInputScope and throws ClassCastException
     * for anything else, while variant 1 ignores it.
     */
    suspend fun invoke(scope: Any) {
        when (variant) {
            0 -> {
                val pointerScope = scope as PointerInputScope
                // Taps are only handled while neither state is set
                if (!showConfirmMergeState.value) {
                    if (!paintMergingActiveState.value) {
                        // The two flags are checked once, when invoke runs. If either is already
                        // true, invoke returns without installing any tap handling.
                        pointerScope.detectTaps(
                            onTap = MapTapHandler(
                                gestureTarget,
                                gestureSource,
                                executor,
                                showConfirmMergeState,
                                paintMergingActiveState,
                                mergeSelectedTrackPointsState,
                                mergeSelectedHandlerState,
                                incomingShareDialogJob,
                                surveyTrackFollowUserGpsEnabledState,
                                shareFriendPickerJobScope,
                            )
                        )
                    }
                }
            }
            else -> mergeTrajectory()
        }
    }

    /**
     * runCatching captures every Throwable from unionSelectedFeatures; cancellation is rethrown,
     * and any other failure ends in the failure toast rather than propagating.
     */
    private suspend fun mergeTrajectory() {
        val result = runCatching {
            unionSelectedFeatures(
                points,
                targetId,
                targetPoints,
                SurveyStepTask(viewModel, null, 1),
                SurveyUpdateTask(viewModel, null, 4),
            )
        }
        // This runs only when unionSelectedFeatures returned normally. The toast is shown first,
        // then the redraw with targetPoints, then the selection reset.
        result.onSuccess {
            Toast.makeText(context, "已合并", Toast.LENGTH_SHORT).show()
            // parseColor reads the #AARRGGBB form, so the leading FF makes the redrawn line fully
            // opaque.
            val lineColor = Color.parseColor("#FF00BFA5")
            shareFriendPickerDialogStub(
                StateUpdater(showConfirmMergeState, 0),
                incomingShareGlobalDeleteForceFlushArmedState,
                incomingShareGlobalDeleteObservedDraftsState,
                targetPoints,
                lineColor,
                StateUpdater(paintMergingActiveState, 1),
            )
            // The selection is cleared only on success; after a failure,
            // mergeSelectedTrackPointsState keeps its value.
            mergeSelectedTrackPointsState.value = null
        }
        // On success exceptionOrNull is null, so at most one of the two outcome blocks does any
        // work.
        result.exceptionOrNull()?.let { e ->
            if (e is CancellationException) throw e
            // e.message is nullable and is passed through unchanged, after the fixed prefix
            // argument.
            showPrefixedToast("合并失败：", e.message, context, 0)
        }
    }

}
