/*
 * Packs many small callbacks into one Function1 class. The kind number picks a branch of invoke,
 * and first and second hold that branch's captured values, which it casts back to the types it
 * expects. The branches run SQL statements, fill inspector entries, update text fields and react
 * to keys, handle drag, fling and pointer input, draw and transform layers, set navigation
 * options, register observers in disposable effects, and map list items by index. A caller must
 * pair a kind with first and second objects whose types match that branch's casts, or invocation
 * fails with ClassCastException.
 */
package unnamed

import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.type
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.util.VelocityTracker
import androidx.compose.ui.input.pointer.util.addPointerInputChange
import androidx.compose.ui.node.currentValueOf
import androidx.compose.ui.platform.InspectorInfo
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.CommitTextCommand
import androidx.compose.ui.text.input.DeleteAllCommand
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.Velocity
import java.util.Locale
import kotlin.jvm.internal.Lambda

/**
 * kind is fixed at construction. Any value above 28 falls to the final else branch, which behaves
 * like kinds 24, 27 and 28.
 */
class PageLoadLambda(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * Shortcut for kind 1: first holds the SQL text with its parameter list, and second holds the
     * block that runs on the compiled statement.
     */
    constructor(sqlArgs: SqlArgs, block: (ig3) -> Any?) : this(1, sqlArgs, block)

    /**
     * The result type depends on kind: null, Unit, true, a Boolean, a String, a List, a handle or
     * a new object, so a caller that reads the result must know which kind it built.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> { // Executes a statement with its bind arguments
                val db = p1 as RoomDatabaseHandle
                val sql = first as String
                val bindArgs = second as Array<Any?>
                db.execSql(sql, bindArgs)
                // This branch returns null rather than Unit.
                return null
            }

            1 -> { // Compiles the statement, binds the parameters (1-based) and runs the block on it
                val db = p1 as RoomDatabaseHandle
                val sqlArgs = first as SqlArgs
                val block = second as (ig3) -> Any?
                return db.compile(sqlArgs.sql)
                    .apply {
                        // Parameters are bound in list order, so element n of the list fills
                        // placeholder n. withIndex counts from 0 while placeholders count from 1.
                        for ((index, param) in sqlArgs.parameters.withIndex()) {
                            val bindIndex = index + 1
                            // A type other than null, Long, Double, String or ByteArray matches no
                            // branch, so no call is made for it. The Double and ByteArray calls
                            // take the value before the index.
                            when (param) {
                                null -> W(bindIndex)
                                is Long -> v(bindIndex, param)
                                is Double -> T(param, bindIndex)
                                is String -> e(bindIndex, param)
                                is ByteArray -> M(param, bindIndex)
                            }
                        }
                    }
                    .block()
            }

            2 -> {
                val info = p1 as InspectorInfo
                // Alpha is always reported as 1.0f, whatever brush is passed.
                info.name = "background"
                info.properties["alpha"] = 1.0f
                info.properties["brush"] = first as Brush
                info.properties["shape"] = second as Shape
                return Unit
            }

            3 -> { // Forwards the value only when it changed
                val it = p1 as TextFieldValue
                val old = first as TextFieldValue
                val onValueChange = second as (TextFieldValue) -> Unit
                // TextFieldValue equality covers text, selection and composition, so the callback
                // runs even when only the cursor moved.
                if (old != it) {
                    onValueChange(it)
                }
                return Unit
            }

            4 -> {
                val liveData = first as LiveDataImpl
                val observer = second as gb0
                // p1 is not read; the removal uses only the captured live data and observer.
                liveData.observers.remove(observer)
                return Unit
            }

            5 -> { // Replaces the whole text and puts the cursor at its end
                val newValue = p1 as AnnotatedString
                val textState = first as jq1
                val state = textState.e
                val onValueChange = textState.t

                // When the editing state exists, the new text goes through the edit-command
                // pipeline so that state sees the change. DeleteAllCommand empties the buffer, and
                // CommitTextCommand with newCursorPosition 1 places the cursor after the inserted
                // text.
                if (state != null) {
                    val commands = listOf(
                        DeleteAllCommand(),
                        CommitTextCommand(newValue, 1)
                    )

                    val tempEditorState = textState.d.apply(commands)

                    state.updateState(null, tempEditorState)
                    onValueChange(tempEditorState)
                } else {
                    // Without that state, the same outcome is built directly: text "abc" gives
                    // TextRange(3), a collapsed cursor after the last character.
                    onValueChange(TextFieldValue(newValue.text, TextRange(newValue.text.length)))
                }

                // Returns true on both paths.
                return true
            }

            6 -> { // Back key released while selecting: leaves the selection and consumes the event
                val keyEvent = p1 as androidx.compose.ui.input.key.KeyEvent
                val textState = first as jq1

                // The && operands are checked left to right, so the call on second runs only in
                // selection mode, only for key code 4 (Android's KEYCODE_BACK) and only on key-up.
                // A key-down of the same key returns false.
                return textState.a() == TextInteractionMode.Selection &&
                        keyEvent.nativeKeyEvent.keyCode == 4 &&
                        (keyEvent.type == KeyEventType.KeyUp).also { if (it) (second as qp3).e(null) }
            }

            7 -> {
                val receiver = p1 as SemanticsPropertyReceiver
                val text = first as String
                val suffix = second as String
                // Text "Play" with suffix "selected" gives "Play, selected".
                receiver.contentDescription = "$text, $suffix"
                return Unit
            }

            8 -> { // Builds an item from a saved list of values
                // args must hold five elements in this order: session id, modified time, range
                // start, range end and trigger type. The first two may be null; the other three
                // must be non-null Ints or the casts throw.
                val args = p1 as List<*>
                val sessionId = args[0] as Long?
                val modifiedTime = args[1] as Long?
                val range = IndexRange(args[2] as Int, args[3] as Int, 1)
                val triggerType = args[4] as Int

                return CalendarItem(
                    sessionId,
                    modifiedTime,
                    range,
                    triggerType,
                    first as DatabaseProvider,
                    second as Locale
                )
            }

            9 -> { // Sends the fling velocity (NaN components as 0) to the node's channel
                val event = p1 as PointerInputChange
                val velocityTracker = first as VelocityTracker
                // The change is added before the velocity is computed, so the latest pointer
                // position counts.
                velocityTracker.addPointerInputChange(event)
                val node = second as ModifierContext

                val maximumVelocity = node.currentValueOf(LocalViewConfiguration).maximumFlingVelocity
                // Both axes are capped at the platform's maximum fling velocity taken from the
                // view configuration.
                val velocity = velocityTracker.calculateVelocity(Velocity(maximumVelocity, maximumVelocity))
                // Tracking is reset after each reading, so the next reading starts without older
                // samples.
                velocityTracker.resetTracking()
                // Nothing is sent when the channel is null. trySend does not suspend; it returns a
                // failure result if the channel cannot take the event.
                node.eventChannel?.trySend(VelocityEvent(Velocity(
                    if (velocity.x.isNaN()) 0f else velocity.x,
                    if (velocity.y.isNaN()) 0f else velocity.y
                )))
                return Unit
            }

            10 -> { // Turns the drag offset into a delta on the node's axis and applies it
                val event = p1 as ep0
                val state = first as DragState
                val node = second as eq0

                // When i0 is set, the offset is negated, so (3, -5) becomes (-3, 5).
                val delta = if (node.i0) {
                    event.a * -1f
                } else {
                    event.a * 1f
                }

                // Any orientation other than Vertical uses the x component.
                val deltaFloat = when (node.e0) {
                    DragOrientation.Vertical -> delta.y
                    else -> delta.x
                }

                // Kind 0 stores the result of e(deltaFloat) in the owner's anchored state j and
                // sets l to 0; every other kind passes the delta to the content scope.
                when (state.kind) {
                    0 -> {
                        val anchored = state.target as a8
                        val owner = anchored.o
                        val value = anchored.e(deltaFloat)
                        val target = owner.anchoredState
                        target.j.floatValue = value
                        target.l.floatValue = 0f
                    }

                    else -> (state.target as ContentScope).dispatchDelta(deltaFloat)
                }

                return Unit
            }

            11 -> {
                val interactionSource = first as ua2
                val interaction = second as Handle
                interactionSource.b(interaction)
                return Unit
            }

            12 -> { // Records the first match start and the end after the last match
                val matchResult = p1 as RegexMatchResult
                val range = first as OverlayItem
                val num = second as OverlayItem

                // -1 means not yet set, so only the first match fixes the start. num is
                // overwritten on every match, so with match ends 4 and then 9 it ends at 10.
                if (range.value == -1) {
                    range.value = matchResult.range().start
                }
                num.value = matchResult.range().end + 1
                return ""
            }

            13 -> {
                val info = p1 as InspectorInfo
                info.name = "indication"
                info.properties["interactionSource"] = first as ua2
                info.properties["indication"] = second as IndicationNode
                return Unit
            }

            14 -> {
                val effectScope = p1 as DisposableEffectScope
                val holder = first as ComposeObserverHolder
                val callback = second as AnimatedNumberState
                // The returned kind-5 handle receives this same holder and callback.
                holder.entries.add(callback)
                holder.isActive.value = true
                return DisposableHandle2(5, holder, callback)
            }

            15 -> { // Pairs each item index of the line with the constraints of its span
                val groupIndex = (p1 as Number).toInt()
                val node = (first as LineProvider).lineAt(groupIndex)
                // Item indices start at the line's firstIndex and rise by one per span. total sums
                // the span widths, so each span's constraints are taken at its running offset.
                // Spans 1, 2, 1 starting at index 10 give (10, c(0,1)), (11, c(1,2)), (12,
                // c(3,1)).
                var index = node.firstIndex
                var total = 0
                val coordinates = node.spans
                val provider = second as ConstraintsProvider
                return List(coordinates.size) {
                    val childCount = (coordinates[it] as ItemSpan).value.toInt()
                    val constraints = provider.constraintsFor(total, childCount)
                    total += childCount
                    index++ to constraints
                }
            }

            16 -> {
                val effectScope = p1 as DisposableEffectScope
                val registry = first as ObserverRegistry
                val callback = second as ChildObserver
                // The returned kind-6 handle receives this same registry and callback.
                registry.observers.add(callback)
                return DisposableHandle2(6, registry, callback)
            }

            17 -> { // Scales the layer and moves its pivot below the current offset
                val layerScope = p1 as GraphicsLayerScope
                val currentProgress = (first as ResultWrapper).anchoredState.j.floatValue
                val height = layerScope.size.height
                // The branch is skipped when progress or height is NaN or height is 0, since the
                // pivot fraction divides by height. With progress -50 and height 200, the pivot
                // sits at (-50+200)/200 = 0.75 of the height.
                if (!currentProgress.isNaN() && !height.isNaN() && height != 0f) {
                    val scale = ((second as ScaleSource).current() as Number).toFloat()
                    layerScope.scaleX = LayerScale.scaleX(layerScope, scale)
                    layerScope.scaleY = LayerScale.scaleY(layerScope, scale)
                    layerScope.transformOrigin = TransformOrigin(
                        pivotFractionX = 0.5f,
                        pivotFractionY = (currentProgress + height) / height
                    )
                    return Unit
                }

                return Unit
            }

            18 -> { // Pops up to the graph's start destination unless the current destination is inside it
                val builder = p1 as TrackingState
                val controller = second as bd2
                val options = builder.options
                // Both animations are cleared before any check, so they are 0 on every path.
                options.enterAnim = 0
                options.exitAnim = 0
                val destination = first as BaseWrapper
                if (destination is yc2) {
                    // Pop options are set only when no entry of the destination's hierarchy equals
                    // the parent of controller.g(). In that case the pop goes to the graph's start
                    // destination and its state is saved.
                    if (
                        InteropHelpers.hierarchy(destination)
                            .none { it == controller.g()?.parent }
                    ) {
                        // Throws when the controller has no graph set.
                        val graph = controller.c
                            ?: throw IllegalStateException("You must call setGraph() before calling getGraph()")
                        builder.popUpToId = MapUtilsKt.startDestinationOf(graph).id
                        builder.saveState = true
                        return Unit
                    } else {
                        return Unit
                    }
                } else {
                    return Unit
                }
            }

            19 -> { // Moves the lifecycle observer to the new owner
                val effectScope = p1 as DisposableEffectScope
                val navController = first as bd2
                val owner = second as br1
                val holder = navController.t
                // Observers move only when the owner differs, so the same owner keeps its
                // registration. The previous owner may be null, and then nothing is removed.
                if (owner != navController.p) {
                    val currentOwner = navController.p
                    currentOwner?.lifecycle?.removeObserver(holder)
                    navController.p = owner
                    owner.lifecycle.addObserver(holder)
                }

                // The same kind-8 disposable is returned whether or not the owner changed.
                return SimpleDisposable(8)
            }

            20 -> {
                val effectScope = p1 as DisposableEffectScope
                return DisposableHandle2(8, first as State<*>, second as ma0)
            }

            21 -> { // Draws the ring, then a filled circle while the fill size is positive
                with(p1 as DrawScope) {
                    val strokeWidth = ProgressDefaults.strokeWidth.toPx()
                    val trackColor = (first as State<Color>).value
                    // The radius is half the indicator size minus half the stroke, so the stroke's
                    // outer edge sits on the indicator bounds. A 24 dp indicator with a 2 dp
                    // stroke gives 11 dp.
                    val radius = Dp(UiDefaults.indicatorSize / 2f).toPx() - strokeWidth / 2f
                    drawCircle(color = trackColor, radius = radius, style = Stroke(width = strokeWidth))
                    val fillSize = second as State<Dp>
                    if (fillSize.value > Dp(0f)) {
                        // The fill reads the same color state as the ring. With a 6 dp fill size
                        // and a 2 dp stroke, the fill radius is 5 dp.
                        drawCircle(
                            color = (first as State<Color>).value,
                            radius = fillSize.value.toPx() - strokeWidth / 2f,
                            style = Fill
                        )
                    }
                }
                return Unit
            }

            22 -> {
                val measurable = p1 as IntrinsicMeasurable2
                val differenceHolder = first as StateHolderRef
                val measurable2 = second as IntrinsicMeasurable2
                // second becomes the first argument of IntrinsicDifference and p1 the second.
                val result = IntrinsicDifference(measurable2, measurable)
                differenceHolder.current.value = result
                return Unit
            }

            23 -> { // Updates the selection at the pointer and consumes the change when it applied
                val event = p1 as PointerInputChange
                val gestures = first as GestureConfig
                val lastPosition = event.position
                val tapHandler = second as DoubleTap

                val state = gestures.target as qp3
                // An update is tried only when h() holds and the text is non-empty, and then only
                // when d and its d() are both non-null. In every other case nothing is updated or
                // consumed.
                val selectionSelected = if (state.h() && state.j().text.length != 0) {
                    val result = state.d
                    (result != null && result.d() != null).also {
                        if (it) {
                            gestures.updateSelection(
                                state.j(),
                                lastPosition,
                                false,
                                tapHandler
                            )
                        }
                    }
                } else {
                    false
                }

                if (selectionSelected) {
                    event.consume()
                }

                return Unit
            }

            24 -> {
                val index = (p1 as Number).toInt()
                // Maps the element of second at index p1 through the FeatureMapper; an index
                // outside the list throws.
                return (first as FeatureMapper).invoke((second as List<*>)[index])
            }

            25 -> {
                val items = p1 as ReadOnlyList
                // Only builds the wrapper; the predicate is stored in it, not called here.
                return ResultWrapper(
                    first as Density,
                    items,
                    second as (ReadOnlyList) -> Boolean
                )
            }

            26 -> {
                val index = (p1 as Number).toInt()
                // Same as kind 24, except that second must be an ArrayList.
                return (first as FeatureMapper).invoke((second as ArrayList<*>)[index])
            }

            27 -> {
                val index = (p1 as Number).toInt()
                return (first as FeatureMapper).invoke((second as List<*>)[index])
            }

            28 -> {
                val index = (p1 as Number).toInt()
                return (first as FeatureMapper).invoke((second as List<*>)[index])
            }

            else -> {
                val index = (p1 as Number).toInt()
                return (first as FeatureMapper).invoke((second as List<*>)[index])
            }
        }

    }
}
