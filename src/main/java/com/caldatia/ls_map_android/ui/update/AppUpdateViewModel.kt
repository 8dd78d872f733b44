/*
 * Drives the in-app update flow through a single AppUpdateState held in _state, which the UI reads
 * through state. checkForUpdate runs at most once per session and only for a signed-in user,
 * storing any offered update. handleDownloadedFile verifies the downloaded APK. On failure it
 * records an error and wipes the update prefs; on success it clears the offer and stores the
 * package URI for installing. queryDownloadStatus turns a DownloadManager row into a
 * DownloadFlowState, the dismiss functions clear dialog fields, and onCleared cancels downloadJob.
 */
package com.caldatia.ls_map_android.ui.update

import android.app.DownloadManager
import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.io.File
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import unnamed.AppUpdateState
import unnamed.AuthTokenManager
import unnamed.DownloadFlowState
import unnamed.FailedResult
import unnamed.Prefs
import unnamed.RunningState
import unnamed.SuccessResult
import unnamed.UpdateCheckResult
import unnamed.VersionChecker
import unnamed.checkForUpdate
import unnamed.copy
import unnamed.deleteUpdateFile
import unnamed.getApkUri
import unnamed.verifyApkSignature

class AppUpdateViewModel(val repository: VersionChecker) : ViewModel() {
    var downloadJob:Job?  = null

    val _state = MutableStateFlow(AppUpdateState())
    @JvmField val state: StateFlow<AppUpdateState> = _state.asStateFlow()

    fun checkForUpdate() {
        // Skip if already checked in this session or currently checking
        if (_state.value.hasCheckedThisSession || _state.value.isChecking) return

        // 有有效 Token 或有 refreshToken 时才检查更新，未登录则静默跳过
        val authTokenManager = AuthTokenManager
        // hasToken is true if either the access token or the refresh token is non-blank.
        val hasToken = (!authTokenManager.accessToken.isNullOrBlank() ||
                !authTokenManager.refreshToken.isNullOrBlank())
        // Returns when there is no token at all, or when the access token is invalid and there is
        // no refresh token to renew it. For example, a blank access token with a refresh token
        // present still goes ahead.
        if (!hasToken || !authTokenManager.isTokenValid() && authTokenManager.refreshToken.isNullOrBlank()) return

        _state.value = _state.value.copy(hasCheckedThisSession = false)

        viewModelScope.launch {
            // isChecking makes later calls return early until a result arrives.
            _state.value = _state.value.copy(isChecking = true)

            // Each result clears isChecking and sets hasCheckedThisSession, so the check does not
            // repeat. A failure leaves the current update field untouched.
            repository.checkForUpdate().collect { result ->
                when (result) {
                    is UpdateCheckResult.Success -> {
                        _state.value = _state.value.copy(
                            hasCheckedThisSession = true,
                            isChecking = false,
                            update = result.data,
                        )
                    }

                    is UpdateCheckResult.Failure -> {
                        // Silently ignore check failures — don't show error to user
                        _state.value = _state.value.copy(
                            hasCheckedThisSession = true,
                            isChecking = false,
                        )
                    }
                }
            }
        }
    }

    fun handleDownloadedFile(
        context: Context,
        file: File,
    ) {
        // Once a URI has been stored, further calls are ignored until dismissInstall clears it.
        if (_state.value.downloadedApkUri != null) return
        // A blank stored MD5 becomes null, the same as a missing one.
        val expectedMd5 = Prefs.updatePrefs?.getString("file_md5", null)?.takeIf { it.isNotBlank() }
        val result =
            verifyApkSignature(
                context = context,
                apkFile = file,
                expectedMd5 = expectedMd5,
            )
        // A non-null result from verification is the failure message, and it is shown as
        // downloadErrorMessage.
        if (result != null) {
            deleteUpdateFile(context)
            // Clearing the whole update prefs file also drops the stored file_md5.
            Prefs.updatePrefs?.edit()?.clear()?.apply()
            _state.value =
                _state.value.copy(
                    isDownloading = false,
                    downloadProgressFraction = null,
                    downloadedApkUri = null,
                    downloadErrorMessage = result,
                    downloadId = null,
                )
            return
        }

        val uri = getApkUri(context, file)
        // Clearing update hides the offer, and the URI string is what the install dialog uses.
        _state.value =
            _state.value.copy(
                update = null,
                isDownloading = false,
                downloadProgressFraction = null,
                downloadedApkUri = uri.toString(),
                downloadErrorMessage = null,
                downloadId = null,
            )
    }

    companion object {
        /** 查询 DownloadManager 的下载状态 */
        fun queryDownloadStatus(
            viewModel: AppUpdateViewModel,
            downloadManager: DownloadManager,
            downloadId: Long,
        ): DownloadFlowState {
            // use closes the cursor. A null cursor or an empty result falls through to
            // FailedResult(-1).
            downloadManager.query(DownloadManager.Query().setFilterById(downloadId))?.use { cursor ->
                if (cursor.moveToFirst()) {
                    val status = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS))
                    return when (status) {
                        DownloadManager.STATUS_SUCCESSFUL -> SuccessResult.instance
                        DownloadManager.STATUS_FAILED -> {
                            val reasonIndex = cursor.getColumnIndex(DownloadManager.COLUMN_REASON)
                            // -1 stands for the reason when the column is absent.
                            val reason = if (reasonIndex >= 0) cursor.getInt(reasonIndex) else -1
                            FailedResult(reason)
                        }
                        else -> {
                            // Any status other than successful or failed, such as pending, running
                            // or paused, is reported as RunningState.
                            val bytesIndex = cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR)
                            val totalIndex = cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES)
                            val bytesDownloaded = if (bytesIndex >= 0) cursor.getLong(bytesIndex) else 0L
                            val bytesTotal = if (totalIndex >= 0) cursor.getLong(totalIndex) else -1L
                            // For example, 512 of 2048 bytes gives 0.25. A total of 0 or -1
                            // (unknown) gives null, and coerceIn keeps the value within 0 to 1.
                            val fraction = if (bytesTotal > 0) {
                                (bytesDownloaded.toFloat() / bytesTotal).coerceIn(0f, 1f)
                            } else {
                                null
                            }
                            RunningState(fraction)
                        }
                    }
                }
            }
            // Download task was removed — treat as error
            return FailedResult(-1)
        }
    }

    /** "稍后" on the update dialog: hides the offer for this session. */
    fun dismissUpdate() {
        _state.value = _state.value.copy(update = null, downloadErrorMessage = null)
    }

    /** "稍后" on the install dialog: forgets the downloaded package's URI. */
    fun dismissInstall() {
        _state.value = _state.value.copy(downloadedApkUri = null)
    }

    override fun onCleared() {
        // Stops any download job still running when the ViewModel is cleared.
        downloadJob?.cancel()
    }
}
