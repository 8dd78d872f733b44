/*
 * Runs one of many small no-argument actions on a single target, picked by index when invoke is
 * called. Each branch casts target to the type it expects, so index and target must be paired at
 * construction, or invoke throws ClassCastException. Some branches toggle or reset state and
 * return Unit or true. Others build and return an object such as an InputMethodManager, a
 * BaseInputConnection or a compiled statement.
 */
package unnamed

import android.app.Application
import android.content.Context
import android.view.View
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.compose.ui.focus.requestFocus
import androidx.compose.ui.node.currentValueOf
import androidx.compose.ui.node.invalidateDraw
import androidx.compose.ui.node.invalidateMeasurement
import androidx.compose.ui.node.invalidateSemantics
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import com.caldatia.ls_map_android.data.local.AppDatabase
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineScope

// Several no-argument lambdas merged into one class; index selects which body runs.
class SwitchLambda(val target: Any, val index: Int) : Lambda<Any>(0), () -> Any {
    /**
     * The return type is Any because branches yield Unit, Boolean, Int, Float or built objects,
     * and callers must cast to what their index produces.
     */
    override fun invoke(): Any {
        return when (index) {
            0 -> {
                val nodeChain = target as NodeHolder
                // The action runs first, and the branch then reports true whatever the action did.
                nodeChain.action.invoke()
                true
            }

            1 -> {
                val mutableState = target as VisibilityHolder
                // Each call flips the flag, so two calls in a row restore the starting value.
                mutableState.visible.value = !mutableState.visible.value
                Unit
            }

            2 -> {
                val drawNode = target as CustomDrawNode
                drawNode.invalidateDraw()
                Unit
            }

            3 -> {
                val contextMenuState = target as PopupMenuState

                contextMenuState.status.value = ClosedStatus
                Unit
            }

            4 -> {
                val mutatorsStack = target as TextFieldController
                mutatorsStack.currentValue()
            }

            5 -> {
                val orientation = target as Orientation2

                // The branch builds a new position for the given orientation each time, always
                // starting at offset 0f.
                ScrollerPosition(orientation, 0f)
            }

            6 -> {
                val editableState = target as MutableState<Boolean>
                editableState.value = !editableState.value
                Unit
            }

            7 -> {
                val pathMeasure = target as ValueProvider
                pathMeasure.provide()
            }

            8 -> {
                val onLine = target as List<*>
                // This returns the third element. A list with fewer than three items throws
                // IndexOutOfBoundsException, and a non-Int element throws ClassCastException.
                onLine[2] as Int
            }

            9 -> {
                val density = target as AppState

                // A null density throws IllegalArgumentException with this message. Otherwise
                // referenceDistance is converted with that density, so 10 dp at density 2.0 would
                // give 20f.
                requireNotNull(density.densityState.value) {
                    "The density on DrawerState ($density) was not set. Did you use DrawerState with the ModalNavigationDrawer or DismissibleNavigationDrawer composables?"
                }.run {
                    DrawerMetrics.referenceDistance.toPx()
                }
            }

            10 -> {
                target as MarkTemplateHolder
                target.requestFocus()
            }

            11 -> {
                val mutex = target as OpenHelperConfig
                // A new delegate is created and cleared to null on every call, so each helper
                // starts with an empty reference.
                val dbRef = TypedDelegate(0, false)
                dbRef.value = null
                val helper = DatabaseHelper(mutex.context, mutex.name, dbRef, mutex.callback)
                helper.setWriteAheadLoggingEnabled(mutex.writeAheadLoggingEnabled)
                helper
            }

            12 -> {
                target as CoroutineScope
                target.coroutineContext.resolveElement()
            }

            13 -> {
                target as FrameProcessor

                (target.view as View).context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            }

            14 -> {
                val stateRegistryMap = emptyMap<String, List<Any?>>()

                val restoredRegistry = StateRegistryHolder(
                    target as SaveableStateRegistry,
                    stateRegistryMap
                )
                restoredRegistry
            }

            15 -> {
                val view = (target as InputViewHost).view

                // Passing false as fullEditor gives a BaseInputConnection without full editor
                // behaviour.
                BaseInputConnection(view, false)
            }

            16 -> {
                val emitter = target as ScrollOwner

                // The as? cast yields null instead of throwing when the context is null or its
                // application context is not an Application.
                SavedStateFactory(
                    emitter.context?.applicationContext as? Application,
                    emitter, emitter.arguments(),
                )
            }

            17 -> {
                target as Context

                createView(target)
            }

            18 -> {
                val sourceProvider = target as SourceProvider

                wrapSource(sourceProvider)
            }

            19 -> {
                val composedPagerScrollMechanism = target as DensityConsumerNode

                // LocalDensity is read at call time, so a density change takes effect the next
                // time this branch runs.
                val density = composedPagerScrollMechanism.currentValueOf(LocalDensity)

                composedPagerScrollMechanism.settings.current = ConfiguredGesture(GestureConfig(density))
                Unit
            }

            20 -> {
                val composedPagerScrollMechanism = target as SharedStatementPool

                val query = composedPagerScrollMechanism.query()
                (composedPagerScrollMechanism.database as AppDatabase).compileStatement(query)
            }

            21 -> {
                val drawerValue = target as Density

                // The branch converts 125 dp with the receiver density, so density 2.0 returns
                // 250f and 3.0 returns 375f.
                drawerValue.run { 125.dp.toPx() }
            }

            22 -> {
                val collapsedPagerScrollMechanism = target as ContentScope
                // The value is read and discarded, and the branch returns Unit.
                collapsedPagerScrollMechanism.isDragging.value
                Unit
            }

            23 -> {
                val drawerValue = target as MeasuredContentNode

                // The cache is cleared before semantics, measurement and draw are invalidated, so
                // the next pass recomputes instead of reusing it.
                drawerValue.cachedResult = null
                drawerValue.invalidateSemantics()
                drawerValue.invalidateMeasurement()
                drawerValue.invalidateDraw()
                true
            }

            else -> {
                // Every index outside 0 to 23, including negative ones, lands here and must carry
                // a ToggleNode. The flipped value goes through onValueChange rather than being
                // written directly.
                val detector = target as ToggleNode
                detector.onValueChange(detector.value.not())
                Unit
            }
        }
    }
}
