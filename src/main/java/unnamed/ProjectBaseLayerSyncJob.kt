/*
 * Rebuilds a project's read-only base layer in the local database, then reconciles which
 * base-layer folders are recorded and which are visible. When the local resources, config and
 * package are all present, invoke inserts a root GeoData, one GeoData per distinct folder path and
 * one GeoFeature per draft, resolving media references through resolveBaseLayerUri, and then
 * updates each inserted GeoData's count. Next it deletes stale folders from project_base_folders
 * and from both DAOs, and records the new ids with owner, project and package version. Finally it
 * flips visibility so that only folders of the current owner and project are shown.
 */
package unnamed

import android.content.Context
import com.caldatia.ls_map_android.data.local.AppDatabase
import com.caldatia.ls_map_android.data.model.GeoData
import com.caldatia.ls_map_android.data.model.GeoDataType
import com.caldatia.ls_map_android.data.model.GeoFeature
import com.caldatia.ls_map_android.data.model.ProjectBaseFolder
import androidx.sqlite.db.SupportSQLiteDatabase
import com.caldatia.ls_map_android.data.remote.ProjectBaseMapPackage
import com.caldatia.ls_map_android.data.remote.SurveyProjectConfig
import org.json.JSONArray
import org.json.JSONObject

/**
 * Implements the suspend function type, so the job can be passed wherever a suspend () -> Unit is
 * expected and run by calling it.
 */
internal class ProjectBaseLayerSyncJob(
    private val baseLayerState: BaseMapResources?,
    private val config: SurveyProjectConfig?,
    private val mapPackage: ProjectBaseMapPackage?,
    private val appDatabase: AppDatabase,
    private val pendingFolders: List<ProjectBaseFolder>,
    private val sqlDatabase: SupportSQLiteDatabase,
    private val owner: String,
    private val projectId: Long,
    private val context: Context,
    private val forceSync: Boolean,
    private val configs: List<SurveyProjectConfig>
) : suspend () -> Unit {
    override suspend fun invoke() {
        val rootIds = mutableListOf<Long>()
        // Copying the nullable properties into locals lets the null check below smart-cast them.
        val localMap = baseLayerState
        val projectConfig = config
        val fetchedPackage = mapPackage
        // If any of the three is null, nothing is inserted and rootIds stays empty, so only the
        // stale cleanup and the visibility pass do any work.
        if (localMap != null && projectConfig != null && fetchedPackage != null) {
            // The root is inserted first so its id can be the parent of top-level folders and the
            // fallback home of features that have no path.
            val rootId = appDatabase.geoDataDao().insertGeoData(
                GeoData(
                    name = "${projectConfig.name} · 项目基础图层（只读）",
                    type = GeoDataType.POINT,
                    projectBaseLayer = true
                )
            )
            rootIds += rootId
            // Folder ids by path, shared by all layers
            val folderIds = linkedMapOf<String, Long>()
            localMap.parsed.drafts.forEach { layer ->
                var folderId = rootId
                // Keys are full paths with a leading slash: segments ["a","b"] give "/a" then
                // "/a/b". Layers that share "/a" reuse one folder, while equal names under
                // different parents stay distinct.
                var path = ""
                layer.folderPathSegments.forEach { segment ->
                    path = "$path/$segment"
                    // A folder takes its type from the first layer that creates it.
                    folderId = folderIds[path] ?: appDatabase.geoDataDao().insertGeoData(
                        GeoData(
                            name = segment,
                            type = layer.type,
                            parentId = folderId,
                            projectBaseLayer = true
                        )
                    ).also { insertedId ->
                        folderIds[path] = insertedId
                        // Folder ids join rootIds so they also get counts and project_base_folders
                        // rows.
                        rootIds += insertedId
                    }
                }
                val attachments = JSONArray()
                // attachmentsJson must parse as a JSON array or the constructor throws; blank
                // entries are skipped.
                JSONArray(layer.attachmentsJson).let { items ->
                    for (index in 0 until items.length()) {
                        items.optString(index)
                            .takeIf { it.isNotBlank() }
                            ?.let { name ->
                                attachments.put(
                                    requireNotNull(resolveBaseLayerUri(localMap, name)) {
                                        "基础图层附件缺失：$name"
                                    }
                                )
                            }
                    }
                }
                // The feature goes under the deepest folder of its path, or under the root when
                // there are no segments. An icon is replaced by its resolved URI; failing that it
                // is kept only if it already starts with file: or content:, and otherwise becomes
                // null. The editable and projectBaseLayer keys overwrite any values from
                // extraJson.
                appDatabase.geoFeatureDao().insert(
                    GeoFeature(
                        geoDataId = folderId,
                        name = layer.name,
                        type = layer.type,
                        geometryJson = layer.geometryJson,
                        description = layer.description,
                        iconBuiltIn = layer.iconBuiltIn,
                        iconUri = layer.iconUri
                            ?.let { resolveBaseLayerUri(localMap, it) ?: it.takeIf { value -> value.startsWith("file:") || value.startsWith("content:") } },
                        attachmentsJson = attachments.toString(),
                        templateId = layer.templateId,
                        extraJson = JSONObject(layer.extraJson)
                            .put("editable", false)
                            .put("projectBaseLayer", true)
                            .toString(),
                        createdAt = layer.createdAt,
                        taskName = layer.taskName
                    )
                )
            }
            rootIds.forEach { geoDataId ->
                val geoDataDao = appDatabase.geoDataDao()
                // Only features attached directly to a GeoData are counted, so a folder holding
                // only subfolders passes 0.
                val featureCount = appDatabase.geoFeatureDao().countByGeoDataId(geoDataId)
                geoDataDao.incrementGeoDataCount(geoDataId, featureCount)
            }
        }
        // Folders whose project no longer has a base map package, or that are being re-synced
        val staleFolders = pendingFolders.filter { folder ->
            !configs.any { it.id == folder.projectId && it.initialMapPackage != null } ||
                (forceSync && folder.projectId == projectId)
        }
        // A folder is stale when no config with its project id has an initialMapPackage, or when a
        // forced sync targets its project; each stale row is deleted by folderId.
        staleFolders.forEach { folder ->
            sqlDatabase.execSQL(
                "DELETE FROM project_base_folders WHERE folderId=?",
                arrayOf<Any?>(folder.folderId)
            )
        }
        // Features are removed before the GeoData rows that own them.
        if (staleFolders.isNotEmpty()) {
            appDatabase.geoFeatureDao().deleteByGeoDataIds(staleFolders.map { it.folderId })
            appDatabase.geoDataDao().deleteGeoDataByIds(staleFolders.map { it.folderId })
        }
        val dao = appDatabase.geoDataDao()
        rootIds.forEach { folderId ->
            sqlDatabase.execSQL(
                "INSERT INTO project_base_folders(folderId,owner,projectId,version) VALUES(?,?,?,?)",
                arrayOf<Any?>(folderId, owner, projectId, mapPackage!!.version)
            )
        }
        val baseFolders = dao.getAllGeoDataList()
        // Built after the inserts, so it maps folderId to (owner, projectId) including the rows
        // just added.
        val projectRoots = buildMap<Long, Pair<String, Long>> {
            sqlDatabase.query("SELECT folderId,owner,projectId FROM project_base_folders").use { cursor ->
                while (cursor.moveToNext()) {
                    put(
                        cursor.getLong(0),
                        cursor.getString(1) to cursor.getLong(2)
                    )
                }
            }
        }
        val preferences = context.getSharedPreferences("project_base_selection", Context.MODE_PRIVATE)
        // Without a forced sync, the visibility pass is skipped when the stored selection already
        // matches this owner and project. The stored project id defaults to -2 when absent, and
        // these preferences are only read here.
        if (!forceSync && preferences.getString("owner", null) == owner && preferences.getLong("project", -2L) == projectId) return
        baseFolders.forEach { folder ->
            val state = projectRoots[folder.id] ?: return@forEach
            val visible = state.first == owner && state.second == projectId
            // Only rows whose flag actually changes are written.
            if (folder.visible != visible) {
                dao.updateGeoData(folder.copy(visible = visible))
            }
        }
    }

    /**
     * Backslashes become slashes and a leading "./" is dropped before an exact lookup. Failing
     * that, the first entry with the same file name wins: "media\img.png" can match
     * "photos/img.png". Returns null when nothing matches.
     */
    private fun resolveBaseLayerUri(
        resources: BaseMapResources,
        reference: String
    ): String? {
        val normalized = reference.replace('\\', '/').removePrefix("./")
        resources.mediaUriByRel[normalized]?.let { return it.toString() }
        return resources.mediaUriByRel.entries
            .firstOrNull { (path, _) -> path.substringAfterLast('/') == normalized.substringAfterLast('/') }
            ?.value
            ?.toString()
    }
}
