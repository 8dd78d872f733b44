/*
 * Handles the system's download-complete broadcast. When the finished id equals the "download_id"
 * stored in the update preferences and the view model holds no download job, it launches
 * trackDownload in the view model's scope and keeps that job on the view model.
 */
package unnamed

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.lifecycle.viewModelScope
import com.caldatia.ls_map_android.ui.update.AppUpdateViewModel
import kotlinx.coroutines.launch

/** DOWNLOAD_COMPLETE for the stored update download: picks the result up when no tracking job is running. */
class DownloadReceiver(private val viewModel: AppUpdateViewModel, private val context: Context) : BroadcastReceiver() {
    override fun onReceive(receiverContext: Context, intent: Intent) {
        val id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L)
        // A missing extra reads as -1. Missing preferences make the comparison with null true.
        // Either case returns before anything starts.
        if (id == -1L || id != Prefs.updatePrefs?.getLong("download_id", -1L)) return
        // A job already stored on the view model keeps sole ownership of tracking, so a second
        // broadcast starts nothing.
        if (viewModel.downloadJob != null) return
        viewModel.downloadJob = viewModel.viewModelScope.launch {
            trackDownload(context.applicationContext, viewModel, id)
        }
    }
}
