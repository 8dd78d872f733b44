package unnamed

import com.caldatia.ls_map_android.data.remote.VersionCheckData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** Outcome of one update check: the offered version (null when there is none) or the failure. */
sealed class UpdateCheckResult {
    data class Success(val data: VersionCheckData?) : UpdateCheckResult()
    data class Failure(val error: Throwable) : UpdateCheckResult()
}

/** The update check AppUpdateViewModel collects: versions/check for this build (10037, android, apk). */
fun VersionChecker.checkForUpdate(): Flow<UpdateCheckResult> = flow {
    val result = checkVersion(10037, "android", "apk")
    emit(result.fold({ UpdateCheckResult.Success(it) }, { UpdateCheckResult.Failure(it) }))
}
