/*
 * Runs one of many suspending bodies chosen by caseId, acting as a two-argument function and also
 * as its own continuation. A caller invokes it with a receiver and a continuation. invoke asks
 * create for a fresh copy that keeps firstArg, secondArg, thirdArg and caseId, and some cases put
 * the receiver into secondArg; invoke then starts invokeSuspend on that copy. Inside
 * invokeSuspend, label records the resume point: a case sets label before a suspending call and
 * returns COROUTINE_SUSPENDED if that call suspends, and the resumed call enters the same case
 * again with the new result. Several cases also keep loop state in firstArg and secondArg so that
 * a resumed call continues where it stopped.
 */
package unnamed

import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Build
import android.os.CancellationSignal
import android.os.Looper
import android.util.Log
import android.widget.Toast

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProduceStateScope
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.node.invalidateDraw

import com.caldatia.ls_map_android.data.local.AppDatabase
import com.caldatia.ls_map_android.data.model.GeoData
import com.caldatia.ls_map_android.data.model.GeoDataType
import com.caldatia.ls_map_android.data.remote.SurveyTaskPoint
import com.caldatia.ls_map_android.ui.geodata.CurrentDataViewModel
import com.caldatia.ls_map_android.ui.login.LoginViewModel

import java.util.Objects
import java.util.concurrent.CancellationException

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.resume

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.isActive
import kotlinx.coroutines.selects.select
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

import org.mapsforge.core.model.LatLong
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.MapView

/**
 * Suspend lambda shared by many call sites; [caseId] selects which body runs.
 */
class SuspendLambdaTask(var firstArg: Any?, var secondArg: Any?, val thirdArg: Any?, completion: Continuation<Any?>?, val caseId: Int) : rj3(2, completion), (Any?, Any?) -> Any? {
    /**
     * Resume point inside the selected case. 0 means the case has not started yet; a case writes
     * 1, 2 or 3 just before a suspending call, so the next invokeSuspend takes the matching branch
     * instead of starting over.
     */
    var label: Int = 0

    /**
     * Lays out node, coordinates and bounds provider in firstArg, secondArg and thirdArg for case
     * 6, which reads them back in that order.
     */
    constructor(node: yo, coordinates: LayoutCoordinates, boundsProvider: () -> Any?, completion: Continuation<Any?>?) : this(node, coordinates, boundsProvider, completion, 6)

    /**
     * Puts the block in firstArg, the gm0 holder in secondArg and the priority in thirdArg, which
     * is the layout case 14 casts them from.
     */
    constructor(state: gm0, priority: tb2, block: (Any?, Any?) -> Any?, completion: Continuation<Any?>?) : this(block, state, priority, completion, 14)

    /**
     * Case 16 expects the camera in firstArg, the st config in secondArg and the parameter map in
     * thirdArg.
     */
    constructor(camera: ym0, completion: Continuation<Any?>?, config: st, parameters: Map<*, *>) : this(camera, config, parameters, completion, 16)

    /**
     * Case 15 expects the camera in firstArg, the parameter map in secondArg and the ta0 callback
     * in thirdArg.
     */
    constructor(camera: ym0, completion: Continuation<Any?>?, parameters: Map<*, *>, callback: ta0) : this(camera, parameters, callback, completion, 15)

    /**
     * secondArg stays null here; create later fills it with the invoke receiver, which case 28
     * reads as the CoroutineScope that holds its ps3 element.
     */
    constructor(database: AppDatabase, block: (Any?) -> Any?, completion: Continuation<Any?>?) : this(database, null, block, completion, 28)

    /**
     * The block goes to firstArg and the target to thirdArg, leaving secondArg for the receiver
     * that create stores.
     */
    constructor(target: Any?, block: (Any?, Any?) -> Any?, completion: Continuation<Any?>?, caseId: Int) : this(block, null, target, completion, caseId)

    /**
     * Keeps first and third and leaves secondArg empty, to be filled by create for the cases that
     * take a receiver.
     */
    constructor(first: Any?, third: Any?, completion: Continuation<Any?>?, caseId: Int) : this(first, null, third, completion, caseId)

    /**
     * Only thirdArg is set; cases 7 and 26 start from this shape and later reuse firstArg and
     * secondArg for their own resume state.
     */
    constructor(target: Any?, completion: Continuation<Any?>?, caseId: Int) : this(null, null, target, completion, caseId)

    /**
     * Builds the copy that actually runs, so one instance can be invoked again without sharing
     * label or the loop state kept in firstArg and secondArg. The listed cases copy all three
     * slots unchanged. The remaining cases replace secondArg with value, the receiver handed to
     * invoke. For example, case 1 gets its CoroutineScope this way, and case 28 gets the scope
     * whose context holds the transaction element.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<*> {
        val continuation = completion as Continuation<Any?>
        return when (caseId) {
            0, 5, 6, 8, 9, 10, 12, 14, 15, 16, 18, 19, 20, 21, 22, 23, 24 -> SuspendLambdaTask(firstArg, secondArg, thirdArg, continuation, caseId)
            // Case 7 keeps only thirdArg, so firstArg and secondArg start as null until its loop
            // writes the iterator and the current item into them.
            7 -> SuspendLambdaTask(thirdArg, continuation, 7)
            // The block goes back into firstArg through the four-argument constructor, thirdArg is
            // carried over and the receiver lands in secondArg.
            1, 13 -> SuspendLambdaTask(thirdArg, firstArg as (Any?, Any?) -> Any?, continuation, caseId).also { it.secondArg = value }
            26 -> SuspendLambdaTask(thirdArg, continuation, 26).also { it.secondArg = value }
            // A firstArg that is not an AppDatabase, or a thirdArg that is not a one-argument
            // function, throws ClassCastException here before any work starts.
            28 -> SuspendLambdaTask(firstArg as AppDatabase, thirdArg as (Any?) -> Any?, continuation).also { it.secondArg = value }
            else -> SuspendLambdaTask(firstArg, thirdArg, continuation, caseId).also { it.secondArg = value }
        }
    }

    /**
     * Starts a fresh copy rather than this instance. p2 must be the caller's continuation, and the
     * return value is either the case's own result or COROUTINE_SUSPENDED.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as Continuation<*>) as SuspendLambdaTask).invokeSuspend(Unit)
    }

    // Runs the suspending block with this task as its continuation; yields COROUTINE_SUSPENDED when it suspends.
    private fun runSuspending(block: suspend () -> Any?): Any? = block.startCoroutineUninterceptedOrReturn(this)

    /**
     * Entered first with label 0 through invoke, then again with the resumed value after a
     * suspension. In many cases the resumed branch only passes result to nt3.h0 and then falls
     * through to the finishing steps of that case.
     */
    @Suppress("UNCHECKED_CAST", "CAST_NEVER_SUCCEDS", "UNUSED_VARIABLE")
    override fun invokeSuspend(result: Any?): Any? {
        when (caseId) {
            // Runs the block from firstArg on secondArg and then cancels the CoroutineScope in
            // thirdArg with an ActionCancel. The cancel runs both after an immediate return and
            // after a resumption, but it is skipped if the block throws.
            0 -> {
                if (label == 0) {
                    val block = firstArg as (Any?, Any?) -> Any?
                    val arg = secondArg
                    label = 1
                    if (block.invoke(arg, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                } else {
                    nt3.h0(result)
                }
                val getOrThrow: CoroutineScope = thirdArg as CoroutineScope
                getOrThrow.cancel(ActionCancel())
                return Unit
            }
            // Builds a snapshotFlow from the reader in thirdArg and collects it with a
            // CollectLatestBlock. That block receives a new wx2, the receiver scope from secondArg
            // and the block from firstArg.
            1 -> {
                if (label == 0) {
                    val coroutineScope: CoroutineScope = secondArg as CoroutineScope
                    val snapshotBoolVar = wx2()
                    val snapshotFlow = thirdArg as () -> Any?
                    val createWrapper = firstArg as (Any?, Any?) -> Any?
                    val flow: Flow<Any?> = androidx.compose.runtime.snapshotFlow(snapshotFlow)
                    val targetFunction: Any = createWrapper
                    val fn: Any = CollectLatestBlock(0, snapshotBoolVar, coroutineScope, targetFunction)
                    label = 1
                    // collect returns only when the flow ends, so a suspension here is normal.
                    // Label 1 makes the resumed call return Unit without collecting again.
                    if (runSuspending { flow.collect(fn as FlowCollector<Any?>) } === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                } else {
                    nt3.h0(result)
                }
                return Unit
            }
            // Calls the three-argument block with the o value of the a8 in thirdArg, then
            // secondArg, then this task as the continuation.
            2 -> {
                if (label == 0) {
                    val value = thirdArg as a8
                    val holderValue = value.o
                    val block = firstArg as (Any?, Any?, Any?) -> Any?
                    val arg1 = secondArg
                    label = 1
                    if (block(holderValue, arg1, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                } else {
                    nt3.h0(result)
                }
                return Unit
            }
            // Spreads the e and m fields of the sn2 pair in secondArg into two separate arguments,
            // placed after the o value of the a8 holder.
            3 -> {
                if (label == 0) {
                    val pair = secondArg as sn2
                    val block = firstArg as (Any?, Any?, Any?, Any?) -> Any?
                    val holderValue = (thirdArg as a8).o
                    label = 1
                    if (block(holderValue, pair.e, pair.m, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                } else {
                    nt3.h0(result)
                }
                return Unit
            }
            // Turns reads of the SnapshotSource into a snapshotFlow and collects it into the
            // ProduceStateScope receiver; the State in thirdArg is handed to the collector
            // alongside the source.
            4 -> {
                val source = firstArg as SnapshotSource
                if (label == 0) {
                    val scope = secondArg as ProduceStateScope<Any?>
                    val flow: Flow<Any?> = snapshotFlow(SnapshotReader(source, 0) as () -> Any?)
                    val collector = CollectLatestBlock(1, scope, source, thirdArg as State<*>)
                    label = 1
                    if (runSuspending { flow.collect(collector as FlowCollector<Any?>) } === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                } else {
                    nt3.h0(result)
                }
                return Unit
            }
            // Awaits the onStateChange callback with false and false, then passes a route string
            // to k on thirdArg. For example, a null SurveyTaskPoint in secondArg gives
            // "template_list?entry=mark", and a non-null one gives
            // "template_list?entry=task_reply".
            5 -> {
                if (label == 0) {
                    val createPlantAndTasks = (firstArg as CompoundButtonTint).onStateChange as (Any?, Any?, Any?) -> Any?
                    label = 1
                    if (createPlantAndTasks.invoke(false, false, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                } else {
                    nt3.h0(result)
                }
                val textureView = thirdArg
                // The route depends only on whether secondArg is null, not on any field of the
                // point.
                val mainLane = if ((secondArg as SurveyTaskPoint?) == null) "mark" else "task_reply"
                (textureView as bd2).k("template_list?entry=${mainLane}", ArgumentType(23))
                return Unit
            }
            // Computes the current rect from a wo built on node, coordinates and the bounds
            // provider. It suspends only when that rect is non-null and e1.e(rect, e1.d0) is
            // false; otherwise it returns Unit at once.
            6 -> {
                val node = firstArg as yo
                if (label == 0) {
                    val e1 = node.e
                    val wo1 = wo(node, secondArg as LayoutCoordinates, thirdArg as () -> Any?)
                    // Set before the check so that a resumption after the suspension below takes
                    // the else branch and finishes.
                    label = 1
                    val rect = wo1.invoke() as Rect?
                    if (rect != null && !e1.e(rect, e1.d0)) {
                        val outcome = runSuspending {
                            suspendCancellableCoroutine<Unit> { impl ->
                                val gb = gb0(wo1, impl)
                                val z = e1.z
                                val a1 = z.a
                                // The rect is read again inside the suspension. If it is null by
                                // now, the continuation resumes at once and nothing is queued.
                                val rect1 = wo1.invoke() as Rect?
                                if (rect1 == null) {
                                    impl.resume(Unit)
                                } else {
                                    // Registers the mk(4, z, gb) handler so that cancelling this
                                    // wait runs it with the queue holder and this entry.
                                    impl.invokeOnCancellation(mk(4, z, gb) as (Throwable?) -> Unit)
                                    // Scans the queue from its last index down to 0. IntRange(0,
                                    // size - 1).last equals size - 1, so an empty queue gives -1
                                    // and the scan is skipped.
                                    var m1 = IntRange(0, a1.size - 1).last
                                    var queued = false
                                    if (m1 >= 0) {
                                        while (true) {
                                            val rect2 = (a1.content[m1] as gb0).a.invoke() as Rect?
                                            if (rect2 != null) {
                                                // If the new rect lies inside a queued rect, their
                                                // intersection equals the new rect; the request is
                                                // then inserted just after that entry and the scan
                                                // stops. Example: new (10,10,20,20) inside queued
                                                // (0,0,50,50) intersects to (10,10,20,20), so it
                                                // goes at index m1 + 1.
                                                val rect3 = rect1.intersect(rect2)
                                                if (rect3 == rect1) {
                                                    a1.add(m1 + 1, gb)
                                                    queued = true
                                                    break
                                                }
                                                // If the queued rect is not inside the new one
                                                // either, the two overlap only partly or not at all.
                                                // Every entry from the end of the queue down to
                                                // index m1 is then cancelled with e2. A queued rect
                                                // that lies fully inside the new one cancels
                                                // nothing, and the scan moves to a lower index.
                                                if (rect3 != rect2) {
                                                    val e2 = CancellationException("bringIntoView call interrupted by a newer, non-overlapping call")
                                                    var i = a1.size - 1
                                                    if (i >= m1) {
                                                        while (true) {
                                                            (a1.content[i] as gb0).b.cancel(e2)
                                                            if (i == m1) {
                                                                break
                                                            }
                                                            i--
                                                        }
                                                    }
                                                }
                                            }
                                            if (m1 == 0) {
                                                break
                                            }
                                            m1--
                                        }
                                    }
                                    // No queued rect contained the new one, so the request goes to
                                    // the front of the queue.
                                    if (!queued) {
                                        a1.add(0, gb)
                                    }
                                    // f on e1 is called only when its e0 flag is false.
                                    if (!e1.e0) {
                                        e1.f()
                                    }
                                }
                            }
                        }
                        if (outcome === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                } else {
                    nt3.h0(result)
                }
                return Unit
            }
            // Goes through a set read from request.g, calling c on each item, which may suspend.
            // The iterator and the current item are saved in firstArg and secondArg, so a
            // resumption continues with the next element instead of restarting.
            7 -> {
                val description: Iterator<*>
                when (label) {
                    0 -> {
                        val request = thirdArg as ds
                        // The set reference is read while holding request.f's lock; iteration then
                        // happens outside the lock over that same reference.
                        val pending = synchronized(request.f) { request.g as Set<*> }
                        description = pending.iterator()
                    }
                    1 -> {
                        val current = secondArg as iv
                        description = firstArg as Iterator<*>
                        nt3.h0(result)
                        // The resumed result is cast to Boolean. A false value only leads to an
                        // Objects.toString call whose value is discarded, and the loop goes on.
                        if (!(result as Boolean)) {
                            Objects.toString(current)
                        }
                    }
                    else -> {
                        nt3.h0(result)
                        return Unit
                    }
                }
                while (description.hasNext()) {
                    val file = description.next() as iv
                    Objects.toString(file)
                    firstArg = description
                    secondArg = file
                    label = 1
                    val closer = file as qs
                    // c receives this task as its continuation, so a suspension here resumes
                    // through the label 1 branch above.
                    val closed = closer.c(this)
                    if (closed === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    if (!(closed as Boolean)) {
                        Objects.toString(closer)
                    }
                }
                // After the loop, the CompletableDeferred reached through d.a.a.h is completed,
                // and a new uy2 request is offered to the channel at d.e.e.
                val numberOfViews = (thirdArg as ds).d
                (numberOfViews.a.a.h as CompletableDeferred<Any?>).complete(Unit)
                val closeRequest = uy2()
                val closed = closeRequest.a as CompletableDeferred<Any?>
                // If trySend fails, the error is logged and the request's own deferred is
                // completed here, so the await below returns instead of waiting for a reply that
                // will not come.
                if (!(numberOfViews.e.e as Channel<Any?>).trySend(closeRequest).isSuccess) {
                    Log.e("CXCP", "Camera close all request failed!")
                    closed.complete(Unit)
                }
                // The loop slots are cleared before the final suspension, and label 2 makes the
                // resumed call return Unit.
                firstArg = null
                secondArg = null
                label = 2
                if (runSuspending { closed.await() } === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                return Unit
            }
            // Collects the Flow held by the FlowHolder in firstArg with a mode-0 FlowCollector2
            // that receives the string from secondArg and the DelayProvider from thirdArg.
            8 -> {
                if (label == 0) {
                    val configuration = (firstArg as FlowHolder).flow as Flow<Any?>
                    val collector = FlowCollector2(0, secondArg as String, thirdArg as DelayProvider)
                    label = 1
                    if (runSuspending { configuration.collect(collector as FlowCollector<Any?>) } === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                } else {
                    nt3.h0(result)
                }
                return Unit
            }
            // Calls N on the dg1 session with secondArg and the n8 holder. A normal return yields
            // null; any Exception thrown there, or by nt3.h0 on resumption, is caught and handled
            // after the try.
            9 -> {
                val holder = thirdArg as n8
                val image = secondArg as String
                val exception: Exception = try {
                    if (label != 0) {
                        nt3.h0(result)
                    } else {
                        val session = (firstArg as ny).a as dg1
                        label = 1
                        session.N(image, holder)
                    }
                    // The success path returns null from inside the try, so the code after the
                    // catch runs only when an Exception was caught.
                    return null
                } catch (e2: Exception) {
                    e2
                }
                iw.b(image)
                // A nonzero code from th1.E reports an m8 of kind CAMERA2_EXCEPTION to the holder,
                // with the code wrapped in ov; a zero code reports nothing. Either way the case
                // returns null rather than rethrowing.
                val code = th1.E(exception)
                if (code != 0) {
                    holder.b(null, m8(u40.CAMERA2_EXCEPTION, ov(code), exception, 2))
                }
                th1.E(exception)
                return null
            }
            // Awaits a on the r03 in firstArg. Afterwards it calls h on f0 with the holder and
            // invalidates drawing of the node, and it does this on normal completion and on a
            // throw alike.
            10 -> {
                val holder = thirdArg as ds2
                val coordinates = secondArg as l60
                val f0 = coordinates.f0
                try {
                    if (label == 0) {
                        val animation = firstArg as r03
                        label = 1
                        if (animation.a(this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    } else {
                        nt3.h0(result)
                    }
                } catch (e1: Throwable) {
                    f0.h(holder)
                    coordinates.invalidateDraw()
                    throw e1
                }
                f0.h(holder)
                coordinates.invalidateDraw()
                return Unit
            }
            // Runs the yd0 block built from the PointerInputScope, the jo3 and the qp3 inside
            // coroutineScope. The case therefore ends only after any children launched by that
            // block have completed.
            11 -> {
                if (label == 0) {
                    val handler = secondArg as PointerInputScope
                    val gestureBlock = yd0(handler, firstArg as jo3, thirdArg as qp3, null, 0)
                    label = 1
                    if (runSuspending { coroutineScope(gestureBlock as suspend CoroutineScope.() -> Any?) } === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                } else {
                    nt3.h0(result)
                }
                return Unit
            }
            // Creates a POINT GeoData named by thirdArg under the parent id in firstArg. With a
            // parent id it first loads that parent, then validates the new data, then saves it.
            // Labels 1, 2 and 3 mark resumption after the load, the validation and the save.
            12 -> {
                val string = thirdArg as String
                val nodeId = firstArg as Long?
                val viewModel = secondArg as CurrentDataViewModel
                val repository = viewModel.geoDataRepository
                when (label) {
                    3 -> {
                        nt3.h0(result)
                        return Unit
                    }
                    2 -> nt3.h0(result)
                    else -> {
                        // A null nodeId skips the parent lookup entirely and goes straight to
                        // validation. A resume at label 1 re-enters here to check the loaded
                        // parent.
                        if (label == 1 || nodeId != null) {
                            val fetched: Any?
                            if (label == 1) {
                                nt3.h0(result)
                                fetched = result
                            } else {
                                val longValue: Long = nodeId!!
                                label = 1
                                fetched = runSuspending { repository.geoDataDao.getGeoDataById(longValue) }
                                if (fetched === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                            }
                            // A missing parent throws IllegalStateException with a fixed message
                            // before any validation or save happens.
                            val parent = fetched as GeoData?
                                ?: throw IllegalStateException("\u7236\u6587\u4ef6\u5939\u4e0d\u5b58\u5728")
                            // Only a parent whose taskName is the empty string is accepted; any
                            // other taskName throws, so nothing is saved.
                            if (parent.taskName != "") {
                                throw IllegalStateException("\u7236\u6587\u4ef6\u5939\u4e0d\u5c5e\u4e8e\u5f53\u524d\u4efb\u52a1")
                            }
                        }
                        label = 2
                        if (runSuspending { viewModel.validateNewData(string, nodeId, null) } === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                }
                // sortOrder starts at 0 and taskName is empty, which matches the parent check
                // above for later children of this point.
                val geoPoint = GeoData(name = string, type = GeoDataType.POINT, sortOrder = 0, parentId = nodeId, taskName = "")
                label = 3
                if (runSuspending { repository.saveGeoData(geoPoint, true) } === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                return Unit
            }
            // Sets holder.d to true while the block runs and back to false after normal completion
            // or a throw. The true write happens only at label 0, so a resumption does not repeat
            // it.
            13 -> {
                val holder = thirdArg as gm0
                val condition = holder.d
                if (label == 0) {
                    condition.value = true
                }
                try {
                    if (label == 0) {
                        val block = firstArg as (Any?, Any?) -> Any?
                        label = 1
                        if (block.invoke(secondArg, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    } else {
                        nt3.h0(result)
                    }
                } catch (e1: Throwable) {
                    condition.value = false
                    throw e1
                }
                condition.value = false
                return Unit
            }
            // Wraps the block in a case-13 task bound to the same gm0, so its d flag is raised
            // around the block. It then runs the yb2 block, built from the priority and the
            // holder's c and b, inside coroutineScope.
            14 -> {
                if (label == 0) {
                    val infoHolder = secondArg as gm0
                    val c = infoHolder.c
                    val b = infoHolder.b
                    val geographicCoordinate = thirdArg as tb2
                    val inner = SuspendLambdaTask(infoHolder, firstArg as (Any?, Any?) -> Any?, null, 13)
                    label = 1
                    val scopeBlock = yb2(geographicCoordinate, c, inner, b, null)
                    if (runSuspending { coroutineScope(scopeBlock as suspend CoroutineScope.() -> Any?) } === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                } else {
                    nt3.h0(result)
                }
                return Unit
            }
            // Awaits the Deferred returned by l on the ym0 from ym0.n, given the map and the
            // callback. A resumed call returns result as delivered, without casting it.
            15 -> {
                if (label != 0) {
                    nt3.h0(result)
                    return result
                }
                val node = ym0.n(firstArg as ym0)
                val deferred = node.l(secondArg as Map<*, *>, thirdArg as ta0) as Deferred<*>
                label = 1
                // Returns either the awaited value or COROUTINE_SUSPENDED directly to the caller
                // of invokeSuspend.
                return runSuspending { deferred.await() }
            }
            // Awaits the Deferred returned by h on the ym0 from ym0.n, given the st config and the
            // map, and returns its value the same way as case 15.
            16 -> {
                if (label != 0) {
                    nt3.h0(result)
                    return result
                }
                val deferred = ym0.n(firstArg as ym0).h(secondArg as st, thirdArg as Map<*, *>) as Deferred<*>
                label = 1
                return runSuspending { deferred.await() }
            }
            // Invokes the sp0 in firstArg with a mk(10, ...) wrapper around the y7 channel and the
            // eq0, using this task as the continuation.
            17 -> {
                if (label == 0) {
                    val channel = secondArg as y7
                    val data = firstArg as sp0
                    val channelWrapper = mk(10, channel, thirdArg as eq0)
                    label = 1
                    if (data.invoke(channelWrapper, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                } else {
                    nt3.h0(result)
                }
                return Unit
            }
            // Feeds the flow in secondArg into the ProduceStateScope. With EmptyCoroutineContext
            // it collects directly through o11; with any other context it collects inside
            // withContext through the j block. Labels 1 and 2 mark the two paths, and both resume
            // to the same Unit return.
            18 -> {
                val scope = thirdArg as ProduceStateScope<Any?>
                val flow = secondArg as Flow<Any?>
                val coroutineContext = firstArg as CoroutineContext
                if (label == 0) {
                    if (coroutineContext == EmptyCoroutineContext) {
                        val collector = o11(scope, 0)
                        label = 1
                        if (runSuspending { flow.collect(collector as FlowCollector<Any?>) } === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    } else {
                        val collector = j(flow, scope, null, 17)
                        label = 2
                        if (runSuspending { withContext(coroutineContext, collector as suspend CoroutineScope.() -> Any?) } === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                } else {
                    nt3.h0(result)
                }
                return Unit
            }
            // Runs a on the ua2 with the eh1, then disposes the optional handle in thirdArg. If a
            // throws, the dispose step is not reached by this code.
            19 -> {
                if (label == 0) {
                    val block = firstArg as ua2
                    val script = secondArg as eh1
                    label = 1
                    if (block.a(script, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                } else {
                    nt3.h0(result)
                }
                val disposable = thirdArg as DisposableHandle?
                disposable?.dispose()
                return Unit
            }
            // Asks LocationManager for one fix from the provider named by thirdArg and returns it,
            // or null. On API 30 and above it uses getCurrentLocation with a CancellationSignal
            // tied to coroutine cancellation; below that it uses requestSingleUpdate on the main
            // Looper.
            20 -> {
                val content = thirdArg as String
                val locationManager = secondArg as LocationManager
                if (label != 0) {
                    nt3.h0(result)
                    // A resumed call returns the delivered value as Location?, where null stands
                    // for no fix.
                    return result as Location?
                }
                if (Build.VERSION.SDK_INT >= 30) {
                    val context = firstArg as Context
                    label = 1
                    val location = runSuspending {
                        suspendCancellableCoroutine<Location?> { continuation ->
                            val signal = CancellationSignal()
                            continuation.invokeOnCancellation(CancellationHandler(signal, 1) as (Throwable?) -> Unit)
                            val outcome = runCatching {
                                locationManager.getCurrentLocation(content, signal, g54.G(context), LocationResultConsumer(continuation))
                            }
                            // If getCurrentLocation throws, runCatching absorbs the exception and
                            // the caller gets null. The isActive check keeps the continuation from
                            // being resumed a second time, which would throw.
                            if (outcome.exceptionOrNull() != null && continuation.isActive) {
                                continuation.resume(null)
                            }
                        }
                    }
                    if (location === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    return location as Location?
                }
                label = 2
                val location = runSuspending {
                    suspendCancellableCoroutine<Location?> { continuation ->
                        val listener = SingleLocationListener(continuation, locationManager)
                        continuation.invokeOnCancellation(ListenerCancellationHandler(0, locationManager, listener) as (Throwable?) -> Unit)
                        val outcome = runCatching {
                            locationManager.requestSingleUpdate(content, listener, Looper.getMainLooper())
                        }
                        if (outcome.exceptionOrNull() != null) {
                            // On failure the listener is removed first, with any error from that
                            // removal ignored, and then null is returned while the continuation is
                            // still active.
                            runCatching { locationManager.removeUpdates(listener) }
                            if (continuation.isActive) {
                                continuation.resume(null)
                            }
                        }
                    }
                }
                if (location === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                return location as Location?
            }
            // Marks the login state as loading with no error, then calls login with the two
            // strings in secondArg and thirdArg, and finally writes the outcome into uiStateFlow.
            // Label 1 resumes after login, and label 2 resumes after the IO follow-up.
            21 -> {
                val viewModel = firstArg as LoginViewModel
                val refreshTasks = viewModel.uiStateFlow
                val tasks4: Any?
                when (label) {
                    2 -> {
                        nt3.h0(result)
                        return Unit
                    }
                    1 -> {
                        nt3.h0(result)
                        tasks4 = result
                    }
                    else -> {
                        refreshTasks.value = (refreshTasks.value as LoginUiState).copy(loading = true, error = null)
                        val entries = viewModel.authRepository
                        val textureView = secondArg as String
                        val separator = thirdArg as String
                        label = 1
                        tasks4 = runSuspending { entries.login(textureView, separator) }
                        if (tasks4 === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                }
                val outcome = tasks4 as Result<LoginResult?>
                // On failure, the error shown is the exception's message, or a fixed fallback text
                // when that message is null; loading is cleared in both cases.
                if (outcome.isFailure) {
                    val value = refreshTasks.value as LoginUiState
                    val message = outcome.exceptionOrNull()?.message ?: "\u767b\u5f55\u5931\u8d25"
                    refreshTasks.value = value.copy(loading = false, error = message)
                } else {
                    val loginResult = outcome.getOrNull()
                    // A successful Result that holds null is treated like a failure and gets the
                    // same fallback text.
                    if (loginResult == null) {
                        refreshTasks.value = (refreshTasks.value as LoginUiState).copy(loading = false, error = "\u767b\u5f55\u5931\u8d25")
                    } else {
                        // The whole state is replaced rather than copied, so any field not listed
                        // takes the constructor's default. The error field carries the result's
                        // message even on success.
                        refreshTasks.value =
                            LoginUiState(
                                username = loginResult.user.username,
                                nickname = loginResult.nickname,
                                avatar = loginResult.avatar,
                                loading = false,
                                error = loginResult.message
                        )
                        // Runs LoginCoroutine on Dispatchers.IO only after the success state has
                        // been published.
                        val afterLogin = LoginCoroutine(viewModel, null, 0)
                        label = 2
                        if (runSuspending { withContext(Dispatchers.IO, afterLogin as suspend CoroutineScope.() -> Any?) } === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            // Collects templates with their fields, with the upstream work moved to Dispatchers.IO
            // by flowOn, into a TemplateCollector that receives secondArg and the MutableState.
            22 -> {
                if (label == 0) {
                    val templates = (firstArg as TemplateRepository).templateDao.getTemplatesWithFields().flowOn(Dispatchers.IO)
                    val collector = TemplateCollector(secondArg, thirdArg as MutableState<*>, 3)
                    label = 1
                    if (runSuspending { templates.collect(collector as FlowCollector<Any?>) } === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                } else {
                    nt3.h0(result)
                }
                return Unit
            }
            23 -> {
                val context = firstArg as Context
                val located: Any?
                if (label == 0) {
                    label = 1
                    // nt3.B gets the context, 5000L and this task as the continuation, so a
                    // suspension here resumes through the label 1 branch.
                    located = nt3.B(context, 5000L, this)
                    if (located === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                } else {
                    nt3.h0(result)
                    located = result
                }
                val text = thirdArg as MutableState<Any?>
                val storage = secondArg as MapView
                val interactedItems = located as GeoPoint?
                if (interactedItems != null) {
                    text.setValue(interactedItems)
                    storage.controller.animateTo(interactedItems)
                } else {
                    Toast.makeText(context, "\u672a\u83b7\u53d6\u5230\u5b9a\u4f4d", 0).show()
                }
                return Unit
            }
            // Uses the same nt3.B call as case 23, but stores the point in the state held in
            // secondArg and centres a mapsforge MapView taken from the state in thirdArg.
            24 -> {
                val located: Any?
                if (label == 0) {
                    val text = firstArg as Context
                    label = 1
                    located = nt3.B(text, 5000L, this)
                    if (located === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                } else {
                    nt3.h0(result)
                    located = result
                }
                val elapsedTime = thirdArg as MutableState<*>
                val frameTime = secondArg as MutableState<Any?>
                val position = located as GeoPoint?
                if (position != null) {
                    frameTime.setValue(position)
                    // The map is read from the state at this moment; if it is still null, only the
                    // point is stored and nothing is centred.
                    val sampleIndex = elapsedTime.getValue() as org.mapsforge.map.android.view.MapView?
                    sampleIndex?.setCenter(LatLong(position.latitude, position.longitude))
                }
                return Unit
            }
            // Handles a list of updates. When the c0 flag of the np2 is false, it logs and ignores
            // them. When the e flag of thirdArg is false, it passes the list to c right away.
            // Otherwise it waits on zu2.e with the value from d() and then clears e.
            25 -> {
                val angle = thirdArg as rx2
                val event = firstArg as np2
                if (label == 0) {
                    val event2 = secondArg as List<*>
                    event2.joinToString()
                    if (!event.c0.get()) {
                        nt3.h(Log.d("PipePresenceSrc", "Ignoring camera update because monitoring is stopped."))
                    } else if (!angle.e) {
                        event.c(null, event2)
                    } else {
                        val monitor = event.d()
                        label = 1
                        if (zu2.e(monitor, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                        // e is cleared both on the immediate path here and after resumption in the
                        // else branch below.
                        angle.e = false
                    }
                } else {
                    nt3.h0(result)
                    angle.e = false
                }
                return Unit
            }
            // Runs a loop that selects between a message on camera.e, handled by ek, and
            // completion of the job in pending.e, handled by c20. After each selection, if the ti
            // queue is non-empty and no job is pending, it starts the first item with async and
            // records the job. Cancellation ends the loop quietly; any other Throwable is logged
            // and kept as failure.
            26 -> {
                val camera = thirdArg as e43
                val queue = camera.f as ti
                var failure: Throwable? = null
                run processing@{
                    val pending: wx2
                    val scope: CoroutineScope
                    // On resumption, state comes back from firstArg and secondArg, and the result
                    // of the suspended select goes through nt3.h0 under the same catch rules as
                    // the select itself.
                    if (label != 0) {
                        pending = firstArg as wx2
                        scope = secondArg as CoroutineScope
                        try {
                            nt3.h0(result)
                        } catch (e3: CancellationException) {
                            return@processing
                        } catch (e3: Throwable) {
                            Log.e("CXCP", "Encountered exception during processing", e3)
                            failure = e3
                            return@processing
                        }
                        // A new job starts only when none is pending. If async hands back an
                        // already cancelled job, the item stays in the queue and the loop ends.
                        if (!queue.isEmpty() && pending.e == null) {
                            val next = queue.first()
                            val job = scope.async(block = j(camera, next, null, 27) as suspend CoroutineScope.() -> Any?)
                            if (job.isCancelled) {
                                Objects.toString(next)
                                return@processing
                            }
                            queue.removeFirst()
                            pending.e = job
                        }
                    } else {
                        scope = secondArg as CoroutineScope
                        // A new wx2 holds the pending job in its e field for the lifetime of this
                        // loop.
                        pending = wx2()
                    }
                    while (true) {
                        if (!scope.isActive) {
                            return@processing
                        }
                        var selected: Any? = null
                        try {
                            // Saved before the select so that a resumed call can restore the scope
                            // and the pending holder.
                            secondArg = scope
                            firstArg = pending
                            label = 1
                            // Whichever clause fires first wins. The onAwait clause is added only
                            // while a job is pending, so with no job the select waits on the
                            // channel alone.
                            selected = runSuspending {
                                select<Any?> {
                                    (camera.e as Channel<Any?>).onReceive(ek(camera, null, 17) as suspend (Any?) -> Any?)
                                    val running = pending.e as Deferred<Any?>?
                                    if (running != null) {
                                        running.onAwait(c20(pending, null, 7) as suspend (Any?) -> Any?)
                                    }
                                }
                            }
                        } catch (e3: CancellationException) {
                            return@processing
                        } catch (e3: Throwable) {
                            Log.e("CXCP", "Encountered exception during processing", e3)
                            failure = e3
                            return@processing
                        }
                        // Checked after the try, so a suspension returns without running the queue
                        // step below; resumption re-enters through the label check above.
                        if (selected === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                        if (!queue.isEmpty() && pending.e == null) {
                            val next = queue.first()
                            val job = scope.async(block = j(camera, next, null, 27) as suspend CoroutineScope.() -> Any?)
                            if (job.isCancelled) {
                                Objects.toString(next)
                                return@processing
                            }
                            queue.removeFirst()
                            pending.e = job
                        }
                    }
                }
                val thrown = failure
                // e43.b is called with the camera and the recorded failure, or null, after every
                // exit from the loop shown here, and only then is a failure rethrown.
                e43.b(camera, thrown)
                if (thrown != null) {
                    throw thrown
                }
                return null
            }
            // Collects the flow in the a field of the ua2 with a mode-3 FlowCollector2 that
            // receives the m2 and the receiver scope.
            27 -> {
                if (label == 0) {
                    val coroutineScope: CoroutineScope = secondArg as CoroutineScope
                    val coroutineContext = firstArg as ua2
                    val interactions = coroutineContext.a as Flow<Any?>
                    val collector = FlowCollector2(3, thirdArg as m2, coroutineScope)
                    label = 1
                    if (runSuspending { interactions.collect(collector as FlowCollector<Any?>) } === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                } else {
                    nt3.h0(result)
                }
                return Unit
            }
            // Runs the block in thirdArg inside a counted transaction. On first entry it takes the
            // ps3 element from the scope's context, increments its counter m and calls b on the
            // database. It then runs the block and calls t and g on success, or g alone on
            // failure. The counter is decremented on both paths, and a count that drops below zero
            // becomes an IllegalStateException.
            28 -> {
                val queryString = firstArg as AppDatabase
                val transactionElement: ps3
                if (label != 0) {
                    transactionElement = secondArg as ps3
                } else {
                    // The !! throws NullPointerException if the scope's context has no element
                    // under ps3.x, before the counter or the database is touched.
                    transactionElement = (secondArg as CoroutineScope).coroutineContext[ps3.x]!! as ps3
                    transactionElement.m.incrementAndGet()
                }
                var blockResult: Any? = null
                try {
                    if (label == 0) {
                        queryString.b()
                    }
                    try {
                        if (label != 0) {
                            nt3.h0(result)
                            blockResult = result
                        } else {
                            val useDirectInsert = thirdArg as (Any?) -> Any?
                            secondArg = transactionElement
                            label = 1
                            blockResult = useDirectInsert.invoke(this)
                            if (blockResult === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                        }
                        queryString.t()
                    } catch (e2: Throwable) {
                        queryString.g()
                        throw e2
                    }
                    queryString.g()
                } catch (e1: Throwable) {
                    // The original exception is rethrown while the count stays at or above zero.
                    // Example: the counter is 1 after the increment and becomes 0 here, so e1
                    // propagates unchanged; a result of -1 replaces it with IllegalStateException.
                    if (transactionElement.m.decrementAndGet() >= 0) {
                        throw e1
                    }
                    throw IllegalStateException("Transaction was never started or was already released.")
                }
                // Example: one increment followed by one decrement leaves 0, so the block's result
                // is returned; a second release of the same element would give -1 and throw.
                if (transactionElement.m.decrementAndGet() < 0) {
                    throw IllegalStateException("Transaction was never started or was already released.")
                }
                return blockResult
            }
            else -> {
                // Taken by any caseId not matched above. It invokes the sp0 in firstArg with an
                // s63 built from the g73 in secondArg and the j73 in thirdArg.
                if (label == 0) {
                    val retSched = secondArg as g73
                    val bgScope = firstArg as sp0
                    val auditorCoroutine = s63(retSched, thirdArg as j73)
                    label = 1
                    if (bgScope.invoke(auditorCoroutine, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                } else {
                    nt3.h0(result)
                }
                return Unit
            }
        }
    }
}
