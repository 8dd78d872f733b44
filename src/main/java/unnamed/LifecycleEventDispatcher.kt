package unnamed

import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/** Keeps [isResumed] equal to whether the observed lifecycle is at least RESUMED. */
class LifecycleEventDispatcher(private val isResumed: MutableState<Boolean>, private val kind: Int) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        isResumed.value = event.targetState.isAtLeast(Lifecycle.State.RESUMED)
    }
}
