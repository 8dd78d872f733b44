/*
 * Adapts one class into many single-argument callbacks, which are used as coroutine completion
 * handlers, list filters, Compose effect setups, permission results, view factories and draw
 * lambdas. The integer kind picks the branch, and the two captured values plus the invocation
 * argument are cast to the types that branch expects. Many branches forward to a function or state
 * captured in first or second. The effect-style branches register a listener and return a
 * DisposableEffectResult2 or EmptyDisposable that carries what was registered.
 */
package unnamed

import android.content.Context
import android.content.IntentFilter
import android.content.SharedPreferences
import android.hardware.Sensor
import android.hardware.SensorManager
import android.widget.Toast

import androidx.camera.view.CameraController
import androidx.camera.view.PreviewView
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.lifecycle.LifecycleOwner

import com.caldatia.ls_map_android.data.model.GeoFeature
import com.caldatia.ls_map_android.ui.map.MapViewModel
import com.caldatia.ls_map_android.ui.mark.MarkingViewModel
import com.caldatia.ls_map_android.ui.update.AppUpdateViewModel

import java.util.concurrent.CompletableFuture

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred

import org.osmdroid.views.MapView

// Shared implementation of several single-argument callbacks; [kind] selects which one runs.
class DispatchLambda(
    val kind: Int,
    val first: Any?,
    val second: Any?
) : Function1<Any?, Any?> {

    /**
     * Swaps the argument order, so the Deferred always ends up in first and the other value in
     * second.
     */
    constructor(second: Any?, deferred: Deferred<*>, kind: Int) : this(kind, deferred, second)

    /**
     * The meaning of p1 depends on kind. A value of the wrong type fails its cast with a
     * ClassCastException, and any kind without its own branch falls through to the else branch.
     */
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                // Kind 0 is a completion handler that copies the outcome of one Deferred into a
                // CompletableDeferred. p1 is the completion cause, and null means success.
                val deferredBody = first as kotlinx.coroutines.Deferred<Any?>
                val deferred = second as kotlinx.coroutines.CompletableDeferred<Any?>
                val cause = p1 as Throwable?
                if (cause != null) {
                    // A cancellation cancels the target, and any other throwable fails it, so a
                    // cancellation stays a cancellation downstream.
                    if (cause is kotlinx.coroutines.CancellationException) deferred.cancel(cause)
                    else deferred.completeExceptionally(cause)
                } else {
                    // getCompleted throws if the source has not finished, so this branch may run
                    // only after the source Deferred has completed.
                    deferred.complete(deferredBody.getCompleted())
                }
                Unit
            }
            // library copy cut: kind 1, camera-pipe deferred to capture-request callback (no app caller)
            2 -> {
                // Kind 2 registers the callback for the rotation-vector sensor at game rate. If
                // there is no sensor manager or no such sensor, it registers nothing and returns
                // EmptyDisposable(4).
                val context = first as Context
                val sensorCallback = second as SensorCallback
                val sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as? SensorManager
                val sensor = sensorManager?.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR)
                if (sensorManager != null && sensor != null) {
                    val rotationMatrix = FloatArray(9)
                    val listener = sensorCallback // SensorCallback is the rotation-vector listener itself
                    sensorManager.registerListener(listener, sensor, SensorManager.SENSOR_DELAY_GAME)
                    DisposableEffectResult2(2, sensorManager, listener)
                } else {
                    EmptyDisposable(4)
                }
            }
            // library copy cut: kind 3, camera-pipe AE convergence listener removal (no app caller)
            4 -> {
                // Kind 4 bridges a Deferred into a CompletableFuture. A null p1 means success, and
                // any throwable, including a cancellation, completes the future exceptionally.
                val deferredBody = first as Deferred<Any?>
                val completable = second as CompletableFuture<Any?>
                if (p1 == null) completable.complete(deferredBody.getCompleted()) else completable.completeExceptionally(p1 as Throwable)
            }
            5 -> {
                // Kind 5 is a row predicate that keeps a row only when its key is selected and not
                // excluded. For example, with selected [a, b] and excluded {b}, only row a passes.
                val selected = first as java.util.ArrayList<String>
                val excludedBodies = second as java.util.LinkedHashSet<String>
                val item = p1 as RowItem
                item.key in selected && item.key !in excludedBodies
            }
            6 -> {
                // Kind 6 calls the callback with p1 first and the captured start time second.
                val onRangeChange = first as Function2<Long, Long, Unit>
                val startTime = second as Long
                onRangeChange(p1 as Long, startTime)
                Unit
            }
            // Kind 8 is an error handler. The callback runs on the controller's callback executor,
            // after close() has already returned, not inline on the calling thread.
            8 -> {
                val autoRetryHandler = first as AuxCamera2Controller
                val callback = second as (Throwable) -> Any?
                val e = p1 as Throwable
                // The aux controller keeps no opening flag: close() is its reset.
                autoRetryHandler.close()
                autoRetryHandler.callbackExecutor.execute { callback(e) }
                Unit
            }
            9 -> {
                val onChange = first as Function2<Long, ChainageOptions, Unit>
                val state = second as MutableState<ChainageOptions?>
                val startTime = p1 as Long
                // The !! throws a NullPointerException if the options state is still null when the
                // change fires.
                onChange(startTime, state.value!!)
                Unit
            }
            10 -> {
                // Kinds 10, 22 and 23 behave the same: each forwards the captured feature and p1
                // to the selection callback.
                val onTypeSelected = first as (Any?, Any?) -> Any?
                val feature = second as GeoFeature
                val spec2 = p1
                onTypeSelected(feature, spec2)
                Unit
            }
            11 -> {
                val context = first as Context
                val vm = second as AppUpdateViewModel
                // Kind 11 listens for download-complete broadcasts while the effect is active.
                val filter = IntentFilter("android.intent.action.DOWNLOAD_COMPLETE")
                val receiver = DownloadReceiver(vm, context)
                // From API 33 the receiver is registered through ContextCompat with
                // RECEIVER_EXPORTED. On older releases, plain registerReceiver is used.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                    androidx.core.content.ContextCompat.registerReceiver(context, receiver, filter, androidx.core.content.ContextCompat.RECEIVER_EXPORTED)
                } else {
                    context.registerReceiver(receiver, filter)
                }
                DisposableEffectResult2(7, context, receiver)
            }
            12 -> {
                // Kind 12 adds every id stored under the key p1 to the result set. An unknown key
                // adds nothing.
                val cache = first as SpatialIndex
                val result = second as LinkedHashSet<Long>
                val explicitFeatureId = p1 as Long
                cache.index[explicitFeatureId]?.let { result.addAll(it) }
                Unit
            }
            13 -> {
                val cache = first as SpatialIndex
                val request = second as GeoFeature
                val stage = p1 as Long
                // Kind 13 creates an empty set the first time a key is seen. Because the bucket is
                // a set, adding the same feature twice under one key keeps a single entry.
                cache.index.getOrPut(stage) { mutableSetOf() }.add(request.id)
                Unit
            }
            14 -> {
                val mapViewModel = first as MapViewModel
                val context = second as Context
                // p1 is the map from permission to whether it was granted. An empty map counts as
                // nothing granted, so it shows the toast.
                val result = p1 as Map<*, Boolean>
                // Tracking starts as soon as at least one of the requested permissions was granted.
                if (!result.values.any { it }) {
                    Toast.makeText(context, "需要定位权限才能追踪位置", Toast.LENGTH_SHORT).show()
                } else {
                    mapViewModel.setLocationTracking(true)
                }
                Unit
            }
            15 -> {
                val timestamp = first as String
                val lat = second as MutableState<PageState>
                val lng = p1 as PageState
                // A blank location text is replaced by the captured string, so "" or "  " becomes
                // that string, while any other text is kept. The copy is normalized before it is
                // stored in the state.
                lat.value = lng.copy(locationText = lng.locationText.ifBlank { timestamp }).normalized()
                Unit
            }
            16 -> {
                val engine = first as CameraController
                val onCameraReady = second as MutableState<PreviewView?>
                // Kind 16 is a view factory. It returns the new PreviewView bound to the
                // controller and also publishes it through the state.
                PreviewView(p1 as Context).apply {
                    controller = engine
                    scaleType = PreviewView.ScaleType.FILL_CENTER
                    implementationMode = PreviewView.ImplementationMode.COMPATIBLE
                    onCameraReady.value = this
                }
            }
            17 -> {
                val onCaptureTriggered = first as Function1<CaptureMode, Unit>
                val onImportTriggered = second as Function0<Unit>
                val action = p1 as ActionKind
                // The mapping depends on declaration order in ActionKind: position 0 is photo, 1
                // is burst and 2 is import. Any other position throws IllegalBranch.
                when (action.ordinal) {
                    0 -> onCaptureTriggered(CaptureMode.PHOTO)
                    1 -> onCaptureTriggered(CaptureMode.BURST)
                    2 -> onImportTriggered()
                    else -> throw IllegalBranch(0)
                }
                Unit
            }
            18 -> {
                val viewModel = first as MarkingViewModel
                val field = second as TemplateField
                // p1 is the text entered for the field. It is wrapped in TextValue and stored
                // under the field's key.
                val value = p1 as String
                // The field's entered value becomes the new text.
                viewModel.updateFieldValue(field.key, TextValue(value))
                Unit
            }
            19 -> {
                val lifecycleOwner = first as LifecycleOwner
                val isResumed = second as MutableState<Boolean>
                // Kind 19 adds a lifecycle observer that updates the resumed flag, and returns it
                // with the owner in DisposableEffectResult2(10, …).
                val observer = LifecycleEventDispatcher(isResumed, 1)
                lifecycleOwner.lifecycle.addObserver(observer)
                DisposableEffectResult2(10, lifecycleOwner, observer)
            }
            20 -> {
                val mapRouteState = first as MapRouteState
                val isActiveMapView = second as MutableState<Boolean>
                val view = p1 as MapView
                // The map counts as active only when it is attached to a window with a parent, is
                // the same instance held in the route state and is not marked as previously
                // interactive. Any one of these failing sets the flag to false.
                val attachedToWindow = view.isAttachedToWindow && view.parent != null
                isActiveMapView.value = attachedToWindow && mapRouteState.mapView === view && !mapRouteState.wasInteractive
                Unit
            }
            21 -> {
                val markerAlpha = first as State<Float>
                val markerScale = second as State<Float>
                val scope = p1 as DrawScope
                // The layers are drawn in order: a fading amber halo, then an orange core, then a
                // white centre. On a 100 px square, the core radius is 16, the white centre is
                // 6.72, and the halo is 36 times the current scale.
                val radius = scope.size.minDimension * 0.16f
                scope.drawCircle(
                    color = Color(0xFFFFC107).copy(alpha = markerAlpha.value),
                    radius = markerScale.value * (scope.size.minDimension * 0.36f)
                )
                scope.drawCircle(color = Color(0xFFFF7043).copy(alpha = 0.92f), radius = radius)
                scope.drawCircle(color = Color.White.copy(alpha = 0.95f), radius = radius * 0.42f)
                Unit
            }
            22 -> {
                val onTypeSelected = first as (Any?, Any?) -> Any?
                val feature = second as GeoFeature
                val spec3 = p1
                onTypeSelected(feature, spec3)
                Unit
            }
            23 -> {
                val onTypeSelected = first as (Any?, Any?) -> Any?
                val feature = second as GeoFeature
                val specA = p1
                onTypeSelected(feature, specA)
                Unit
            }
            // library copy cut: kinds 24-25, camera-pipe controller waiters and capability merge (no app caller)
            26 -> {
                // Kind 26 watches the preferences and bumps the tick state through the listener.
                // The listener also travels in the returned object, so a reference to it is kept
                // outside SharedPreferences, which does not keep its listeners strongly reachable.
                val context = first as SharedPreferences
                val tick = second as MutableLongState
                val listener = BaseMapSyncListener(context, tick)
                context.registerOnSharedPreferenceChangeListener(listener)
                DisposableEffectResult2(11, context, listener)
            }
            27 -> {
                val prefs = first as SharedPreferences
                val countState = second as MutableIntState
                // Kind 27 follows the same pattern as kind 26, but its listener drives an integer
                // counter state.
                val listener = CounterListener(countState)
                prefs.registerOnSharedPreferenceChangeListener(listener)
                DisposableEffectResult2(12, prefs, listener)
            }
            else -> {
                // In the fallback branch, p1 is a mode applied to every listed entry. An entry
                // marked skip keeps SKIP when the mode is OVERWRITE, and every other case takes
                // the mode. For example, OVERWRITE gives SKIP for skipped entries and OVERWRITE
                // for the rest.
                val fileModifiedTimes = first as MutableState<List<ItemEntry>>
                val conflictStrategies = second as SnapshotStateMap<String, ApplyMode>
                val mode = p1 as ApplyMode
                fileModifiedTimes.value.forEach {
                    conflictStrategies[it.key] = if (it.skip && mode == ApplyMode.OVERWRITE) ApplyMode.SKIP else mode
                }
                Unit
            }
        }
    }
}
