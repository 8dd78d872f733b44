/*
 * Runs folder-move load actions for lines and polygons and shows any failure other than
 * cancellation as a short toast with the error message. It also opens a survey task's media
 * through an ACTION_VIEW intent.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.widget.Toast
import kotlin.coroutines.cancellation.CancellationException
import com.caldatia.ls_map_android.data.model.GeoDataType
import com.caldatia.ls_map_android.data.remote.SurveyTaskMedia
import org.osmdroid.util.GeoPoint

/** Loads features of one geometry type into a folder (the move actions below). */
typealias GeoDataLoadAction = suspend (Long, GeoDataType, List<GeoPoint>) -> Unit

/** A toast of prefix and message; a null message leaves the prefix alone. */
private fun showMessage(prefix: String, message: String?, context: Context, duration: Int) =
    Toast.makeText(context, prefix + message.orEmpty(), duration).show()

@Suppress("UNUSED_PARAMETER")
object MediaActionCoroutine {
    suspend fun loadLine(load: GeoDataLoadAction, id: Long, type: List<GeoPoint>, context: Context) {
        runCatching {
            load(id, GeoDataType.LINE, type)
        }.onFailure {
            // Cancellation is rethrown so the caller's coroutine still stops, rather than being
            // reported as a failed move.
            if (it is CancellationException) throw it
            // Duration 0 is Toast.LENGTH_SHORT, and a failure without a message shows only the
            // prefix.
            showMessage("移动失败：", it.message, context, 0)
        }
    }

    suspend fun loadPolygon(
        load: suspend (Long, GeoDataType, String) -> Unit,
        id: Long,
        name: String,
        context: Context
    ) {
        runCatching {
            load(id, GeoDataType.POLYGON, name)
        }.onFailure {
            if (it is CancellationException) throw it
            showMessage("移动失败：", it.message, context, 0)
        }
    }

    suspend fun openMedia(context: Context, manager: SurveyTaskSync?, media: SurveyTaskMedia) {
        // The URI is resolved by media id through the sync manager's repository.
        val mediaUri = manager?.let { it.repository.mediaUri(media.id) }
        context.startActivity(
            Intent(Intent.ACTION_VIEW, mediaUri),
        )
    }
}
