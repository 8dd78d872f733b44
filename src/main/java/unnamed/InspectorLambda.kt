/*
 * One function class whose behaviour is chosen by kind, with first, flag and second holding that
 * kind's data. Each branch casts these to the types it needs, so a payload that does not match its
 * kind fails with ClassCastException. The secondary constructors fix both the kind and the
 * argument order: the text-scroll one uses kind 3 with scrollerPosition as first, and the listener
 * one uses kind 1 with host as first and items as second.
 */
package unnamed

import androidx.compose.ui.platform.InspectorInfo
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.pageDown
import androidx.compose.ui.semantics.pageLeft
import androidx.compose.ui.semantics.pageRight
import androidx.compose.ui.semantics.pageUp
import kotlinx.coroutines.CoroutineScope

/**
 * 按 kind 分派的几个 lambda：0 为 clickable 调试信息，1 注册监听并返回释放回调，
 * 2 为翻页语义，其余为 textFieldScrollable 调试信息。
 */
class InspectorLambda(
    private val kind: Int,
    private val first: Any?,
    private val flag: Boolean,
    private val second: Any?
) : (Any?) -> Any? {

    constructor(
        interactionSource: InteractionSourceHandle,
        scrollerPosition: TextScrollerPosition,
        enabled: Boolean
    ) : this(3, scrollerPosition, enabled, interactionSource)

    constructor(
        host: ListenerHost,
        items: List<*>,
        flag: Boolean
    ) : this(1, host, flag, items)

    /**
     * Kind 1 returns the DisposeCallback it creates; all other kinds return Unit.
     */
    override fun invoke(arg: Any?): Any? {
        return when (kind) {
            0 -> {
                val info = arg as InspectorInfo
                info.name = "clickable"
                info.properties["enabled"] = flag
                info.properties["onClickLabel"] = first
                // The role is always recorded as null, whatever was passed in.
                info.properties["role"] = null
                info.properties["onClick"] = second
                Unit
            }
            1 -> {
                // This branch ignores arg and works only from the stored fields.
                val items = second as List<*>
                val host = first as ListenerHost
                val listener = HostListener(host, items, flag)
                // The listener is added to host.listeners before the callback is built. The
                // returned kind-4 DisposeCallback keeps a reference to both the host and this
                // exact listener.
                host.listeners.add(listener)
                DisposeCallback(4, host, listener)
            }
            2 -> {
                val receiver = arg as SemanticsPropertyReceiver
                val scope = second as CoroutineScope
                val pageState = first as PageScrollState
                // flag picks the axis. True registers pageUp and pageDown with action codes 0 and
                // 1, and false registers pageLeft and pageRight with 2 and 3. All four share the
                // same pageState and scope.
                if (flag) {
                    receiver.pageUp(action = PageScrollAction(pageState, scope, 0))
                    receiver.pageDown(action = PageScrollAction(pageState, scope, 1))
                } else {
                    receiver.pageLeft(action = PageScrollAction(pageState, scope, 2))
                    receiver.pageRight(action = PageScrollAction(pageState, scope, 3))
                }
                Unit
            }
            else -> {
                // Every kind other than 0, 1 and 2 ends up here, including kind 3 from the first
                // secondary constructor.
                val info = arg as InspectorInfo
                info.name = "textFieldScrollable"
                info.properties["scrollerPosition"] = first
                info.properties["interactionSource"] = second
                info.properties["enabled"] = flag
                Unit
            }
        }
    }
}
