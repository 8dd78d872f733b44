/*
 * Asks the backend whether a newer app build exists and returns it only when an update applies.
 * The API response is converted with toApiResult, and any failure is returned as Result.failure. A
 * successful payload is filtered by status and version code, so callers get success(null) when no
 * update is needed.
 */
package unnamed

import com.caldatia.ls_map_android.data.remote.ApiService
import com.caldatia.ls_map_android.data.remote.VersionCheckData
import com.caldatia.ls_map_android.data.remote.toApiResult

class VersionChecker(
    val apiService: ApiService
){

    suspend fun checkVersion(
        currentVersionCode: Int,
        platform: String,
        channel: String
    ): Result<VersionCheckData?> {
        return try {
            val result = apiService
                .checkVersion(
                    platform,
                    channel,
                    currentVersionCode
                )
                .toApiResult()

            // The non-local return leaves checkVersion immediately with the failure, skipping the
            // update filter below.
            val data = result.getOrElse { throwable ->
                return Result.failure(throwable)
            }

            // 仅当状态为 1 且服务端版本高于当前版本时返回，否则忽略
            val shouldUpdate = data != null &&
                    data.status == 1 &&
                    data.versionCode > currentVersionCode

            // For example, with a current code of 40, a server response with status 1 and
            // versionCode 41 gives success(data). A versionCode of 40, a status of 0, or a null
            // payload gives success(null).
            Result.success(
                if (shouldUpdate) {
                    data
                } else {
                    null
                }
            )
        } catch (throwable: Exception) {
            // Exceptions thrown by the API call or by toApiResult become Result.failure instead of
            // propagating. Because Exception is caught, a CancellationException from the suspend
            // call is also turned into a failure.
            Result.failure(throwable)
        }
    }
}
