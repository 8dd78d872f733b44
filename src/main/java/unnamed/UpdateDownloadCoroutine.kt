/*
 * Polls DownloadManager for an app update download and mirrors its progress into the update view
 * model's state. While the download runs, it updates the progress fraction and polls again every
 * 280 ms. On success, it looks for the saved APK in an updates folder under the app's external
 * downloads directory and hands it to the view model. Failure, or a success with no file found,
 * stops downloading and sets an error message. The finally block clears downloadJob on every exit,
 * including cancellation.
 */
package unnamed

import android.app.DownloadManager
import android.content.Context
import android.os.Environment
import com.caldatia.ls_map_android.ui.update.AppUpdateViewModel
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

suspend fun CoroutineScope.trackDownload(
    context: Context,
    viewModel: AppUpdateViewModel,
    downloadId: Long?,
) {
    fun findDownloadedApk(): File? {
        // The file name comes from the update prefs. Missing prefs, a missing name or unavailable
        // external storage all yield null.
        val fileName = Prefs.updatePrefs?.getString("file_name", null) ?: return null
        val dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) ?: return null
        val targetDir = File(dir, "updates")
        val file = File(targetDir, fileName)
        return file.takeIf { it.exists() }
    }

    val downloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager

    try {
        if (!isActive) {
            return
        }
        delay(280)

        // Poll the download status until it succeeds or fails.
        while (true) {
            // A null downloadId is queried as -1.
            when (val status = AppUpdateViewModel.queryDownloadStatus(viewModel, downloadManager, downloadId ?: -1L)) {
                is RunningState -> {
                    viewModel._state.value = viewModel._state.value.copy(
                        downloadProgressFraction = status.fraction,
                    )
                    if (!isActive) {
                        return
                    }
                    delay(280)
                }

                is SuccessResult -> {
                    // The downloaded file may show up with a short delay.
                    var file: File? = null
                    // Checks up to eight times, pausing 120 ms after each miss. The value from the
                    // last iteration decides the outcome.
                    repeat(8) {
                        file = findDownloadedApk()
                        if (file != null) {
                            return@repeat
                        }
                        delay(120)
                    }

                    // The value is copied into a val so it can be smart-cast to non-null. The var
                    // file is captured and reassigned by the repeat lambda.
                    val finalFile = file
                    if (finalFile != null) {
                        viewModel.handleDownloadedFile(context, finalFile)
                    } else {
                        viewModel._state.value = viewModel._state.value.copy(
                            isDownloading = false,
                            downloadProgressFraction = null,
                            downloadErrorMessage = "下载完成但未找到安装包",
                        )
                    }
                    return
                }

                is FailedResult -> {
                    // The reason from the failed status is embedded in the error message.
                    viewModel._state.value = viewModel._state.value.copy(
                        isDownloading = false,
                        downloadProgressFraction = null,
                        downloadErrorMessage = "下载失败(code=${status.reason})",
                    )
                    return
                }
            }
        }
    } finally {
        viewModel.downloadJob = null
    }
}
