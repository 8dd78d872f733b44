package unnamed

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.caldatia.ls_map_android.data.remote.MapWebSocketClient

/** Keeps the map WebSocket open, and the task auto-refresh running, while the screen is started; both stop with it. */
class WebSocketLifecycleObserver(
    private val client: MapWebSocketClient,
    private val sync: SurveyTaskSync,
) : DefaultLifecycleObserver {
    override fun onStart(owner: LifecycleOwner) {
        client.start()
        sync.onForeground(true)
    }

    override fun onStop(owner: LifecycleOwner) {
        client.stop()
        sync.onForeground(false)
    }
}
