package unnamed

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.caldatia.ls_map_android.data.remote.MapWebSocketClient

/** Keeps the map WebSocket open while the screen is started, and closes it when it stops. */
class WebSocketLifecycleObserver(
    private val client: MapWebSocketClient,
    private val sync: SurveyTaskSync,
) : DefaultLifecycleObserver {
    override fun onStart(owner: LifecycleOwner) = client.start()

    override fun onStop(owner: LifecycleOwner) = client.stop()
}
