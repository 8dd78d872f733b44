package unnamed

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.caldatia.ls_map_android.data.remote.MapWebSocketClient

// Leaving the screen: the observer comes off the owner's lifecycle and the socket client stops.
class LifecycleEffectCleanup(
    private val kind: Int,
    private val owner: LifecycleOwner,
    private val observer: LifecycleObserver,
    private val client: MapWebSocketClient,
) : DisposableEffectResult {
    override fun dispose() {
        owner.lifecycle.removeObserver(observer)
        client.stop()
    }
}
