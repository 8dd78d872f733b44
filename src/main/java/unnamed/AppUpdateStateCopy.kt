package unnamed

import com.caldatia.ls_map_android.data.remote.VersionCheckData

/** Copy with named fields for the Kotlin callers of the Java AppUpdateState (every field, hasCheckedThisSession too). */
fun AppUpdateState.copy(
    isChecking: Boolean = this.isChecking,
    update: VersionCheckData? = this.update,
    errorMessage: String? = this.errorMessage,
    hasCheckedThisSession: Boolean = this.hasCheckedThisSession,
    isDownloading: Boolean = this.isDownloading,
    downloadProgressFraction: Float? = this.downloadProgressFraction,
    downloadId: Long? = this.downloadId,
    downloadedApkUri: String? = this.downloadedApkUri,
    downloadErrorMessage: String? = this.downloadErrorMessage,
) = AppUpdateState(isChecking, update, errorMessage, hasCheckedThisSession, isDownloading, downloadProgressFraction, downloadId, downloadedApkUri, downloadErrorMessage)
