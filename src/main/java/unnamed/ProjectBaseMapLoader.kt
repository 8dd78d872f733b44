/*
 * Brings one project's base-map layer in line with its server package for the signed-in user. A
 * shared mutex serialises each load. It reads the owner's stored folders and decides whether the
 * manifest version is missing. When the remembered owner or project changed, it syncs the folders.
 * It may then download, verify and import the package through a temp file, and applies the result
 * in one ProjectBaseLayerSyncJob transaction before saving the selection. The finally block
 * deletes the temp file on success or failure.
 */
package unnamed

import android.content.Context
import android.net.Uri
import com.caldatia.ls_map_android.data.local.AppDatabase
import com.caldatia.ls_map_android.data.remote.ProjectBaseMapPackage
import com.caldatia.ls_map_android.data.remote.RetrofitClient
import com.caldatia.ls_map_android.data.remote.SurveyProjectConfig
import androidx.room.withTransaction
import com.caldatia.ls_map_android.data.model.ProjectBaseFolder
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.security.MessageDigest

/** Runs the project base-map loads one at a time. */
internal val projectBaseMapMutex = Mutex()

class ProjectBaseMapLoader(
    private val appContext: Context,
    private val projectConfigs: List<SurveyProjectConfig>,
    private val projectId: Long,
) {
    suspend fun load(): Unit = projectBaseMapMutex.withLock {
        // With no signed-in user, the load returns without touching the database or network.
        val owner = AuthTokenManager.userId?.toString() ?: return@withLock
        val database = AppDatabase.getDatabase(appContext)
        val folderDao = database.openHelper.writableDatabase
        val folders = mutableListOf<ProjectBaseFolder>()
        folderDao.query(
            "SELECT folderId,projectId,version FROM project_base_folders WHERE owner=?",
            arrayOf(owner),
        ).use { c ->
            while (c.moveToNext()) {
                // Columns follow the SELECT order of folderId, projectId and version, and owner
                // comes from the query argument.
                folders += ProjectBaseFolder(c.getLong(0), owner, c.getLong(1), c.getString(2))
            }
        }
        val project = projectConfigs.firstOrNull { it.id == projectId }
        // An unlisted project or one without initialMapPackage gives a null manifest, so
        // needsDownload is false and the sync job still runs with parsed null.
        val manifest = project?.initialMapPackage
        // Download only when no stored folder of this project has the package's version.
        val needsDownload = manifest != null && folders.none {
            it.projectId == projectId && it.version == manifest.version
        }
        val selection =
            appContext.getSharedPreferences("project_base_selection", Context.MODE_PRIVATE)
        // The stored selection changed: sync the folders and remember the new one.
        if (
            selection.getString("owner", null) != owner ||
            selection.getLong("project", -2L) != projectId
        ) {
            database.withTransaction(
                ProjectFolderSync(folderDao, database, owner, projectId, 1),
            )
            selection.edit().putString("owner", owner).putLong("project", projectId).commit()
        }
        val temp = File.createTempFile("project-base-", ".ovkmz", appContext.cacheDir)
        try {
            val parsed = if (needsDownload) {
                val package_ = RetrofitClient.apiService.projectBaseMap(projectId)
                // A failed response throws IllegalStateException, and the finally block still
                // removes the temp file.
                if (!package_.isSuccessful) error("项目基础图层下载失败")
                requireNotNull(package_.body()).use { body ->
                    verifyDownload(body.byteStream(), temp, manifest!!)
                }
                val imported = KmlConverter.importKmz(appContext, appContext.contentResolver, Uri.fromFile(temp), null)
                // An import with no drafts fails here, before any base-layer transaction runs.
                check(imported.parsed.drafts.isNotEmpty()) { "数据包不包含可加载的点线面要素" }
                imported
            } else {
                null
            }
            // The user is checked again after the slow network and import steps, so a switched
            // account aborts before data is written under the old owner.
            if (AuthTokenManager.userId?.toString() != owner) error("账号已切换")
            database.withTransaction(
                ProjectBaseLayerSyncJob(
                    parsed,
                    project,
                    manifest,
                    database,
                    folders,
                    folderDao,
                    owner,
                    projectId,
                    appContext,
                    needsDownload,
                    projectConfigs,
                ),
            )
            appContext.getSharedPreferences("project_base_selection", Context.MODE_PRIVATE)
                .edit().putString("owner", owner).putLong("project", projectId).commit()
        } finally {
            temp.delete()
        }
    }

    // Streams the body into temp while hashing it. It aborts as soon as the running total passes
    // manifest.size or 100 MiB, then requires the exact size and digest. Example: with
    // manifest.size 1000 and a single 1200-byte read, total becomes 1200 and the error is thrown
    // before that chunk is written.
    private fun verifyDownload(
        input: InputStream,
        temp: File,
        manifest: ProjectBaseMapPackage,
    ) {
        val digest = MessageDigest.getInstance("SHA-256")
        var total = 0L
        input.use { stream ->
            FileOutputStream(temp).use { output ->
                val buffer = ByteArray(64 * 1024)
                while (true) {
                    val read = stream.read(buffer)
                    if (read < 0) break
                    total += read
                    if (total > manifest.size || total > 100L * 1024 * 1024) {
                        error("基础图层大小异常")
                    }
                    digest.update(buffer, 0, read)
                    output.write(buffer, 0, read)
                }
            }
        }
        // Each byte becomes two lowercase hex digits, so byte -1 gives "ff" and the 32-byte digest
        // gives 64 characters. The result is compared to manifest.sha256 case-sensitively.
        val actual = digest.digest().joinToString("") { "%02x".format(it) }
        if (total != manifest.size || actual != manifest.sha256) error("基础图层完整性校验失败")
    }
}
