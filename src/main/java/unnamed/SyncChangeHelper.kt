/*
 * Records local saves and deletions of features, folders and mark templates as entries in a sync
 * queue, then asks the sync engine to schedule a sync. init must run first, because it sets the
 * database, the entity metadata DAO and the engine that everything else reads. Each sync method
 * builds a map payload and gets a UUID and revision from resolveUuid. It hands both to
 * recordChange, which serializes the payload with the engine's Gson, upserts a queue item and
 * stores a metadata row for a UUID not seen before. Folders listed in project_base_folders, and
 * features inside them, are not recorded.
 */
package unnamed

import android.content.Context
import com.caldatia.ls_map_android.data.local.AppDatabase
import com.caldatia.ls_map_android.data.local.dao.SyncEntityMetaDao
import com.caldatia.ls_map_android.data.model.GeoData
import com.caldatia.ls_map_android.data.model.GeoFeature
import com.caldatia.ls_map_android.data.model.MarkTemplateEntity
import com.caldatia.ls_map_android.data.model.MarkTemplateFieldEntity
import com.caldatia.ls_map_android.data.model.SyncEntityMeta
import com.caldatia.ls_map_android.data.model.SyncQueueItem
import org.json.JSONObject
import java.util.UUID

/**
 * 同步变更记录辅助类
 * 将数据的保存/删除变更写入同步队列
 */
object SyncChangeHelper {

    private lateinit var db: AppDatabase
    /**
     * Both lateinit fields are set only by init, so any access before it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var metaDao: SyncEntityMetaDao
    /**
     * The nullable engine doubles as the init marker: syncFeature, syncFolder and recordChange
     * throw IllegalStateException while it is null.
     */
    private var engine: SyncManager? = null

    /**
     * 初始化数据库、元数据 DAO 和同步引擎，须在其他方法之前调用
     */
    fun init(context: Context) {
        val appContext = context.applicationContext
        db = AppDatabase.getDatabase(appContext)
        metaDao = db.syncEntityMetaDao()
        engine = SyncManager.getInstance(appContext)
    }

    /** 这些实体类型只保存在本地，不记录同步变更 */
    private val localOnlyTypes = setOf("friend", "conversation", "message")

    // ─── feature 同步 ───

    suspend fun syncFeature(feature: GeoFeature, deleted: Boolean = false, skipRecord: Boolean = false) {
        // skipRecord returns before the init check, so a skipped call succeeds even before init.
        if (skipRecord) return
        if (engine == null) throw IllegalStateException("SyncChangeHelper.init() must be called first")
        // 所属文件夹为项目基础文件夹时不记录
        val isStandalone = db.openHelper.writableDatabase.query("SELECT 1 FROM project_base_folders WHERE folderId=?", arrayOf(feature.geoDataId)).use {
            // moveToFirst is true only when a project_base_folders row matches the feature's
            // geoDataId; use closes the cursor either way.
            it.moveToFirst()
        }
        if (isStandalone) return
        val entityType = "feature"
        // Features pass no UUID hint, so the UUID comes from the metadata row for ("feature",
        // feature.id), or is freshly generated with revision 1.
        val (uuid, revision) = resolveUuid(entityType, feature.id, null)

        // folder_uuid is null when geoDataId is zero or negative, or when the folder has no
        // metadata row yet.
        val payload = mapOf<String, Any?>(
            "folder_uuid" to if (feature.geoDataId > 0) metaDao.findByLocalId("folder", feature.geoDataId)?.uuid else null,
            "name" to feature.name,
            "feature_type" to feature.type.name.lowercase(),
            "description" to (feature.description ?: ""),
            "geom_geojson" to feature.geometryJson,
            "props_json" to (feature.extraJson ?: "{}"),
            "template_uuid" to (feature.templateId?.takeIf { it.isNotBlank() }),
            "attachments_json" to (feature.attachmentsJson ?: "[]"),
            "extra_json" to (feature.extraJson ?: "{}"),
            "created_at" to feature.createdAt,
        )

        recordChange(entityType, feature.id, uuid, revision, deleted, payload, skipRecord)
    }

    // ─── folder 同步 ───

    suspend fun syncFolder(folder: GeoData, deleted: Boolean = false, skipRecord: Boolean = false) {
        if (skipRecord) return
        if (engine == null) throw IllegalStateException("SyncChangeHelper.init() must be called first")
        // 项目基础文件夹本身不记录
        val isStandalone = db.openHelper.writableDatabase.query("SELECT 1 FROM project_base_folders WHERE folderId=?", arrayOf(folder.id)).use {
            it.moveToFirst()
        }
        if (isStandalone) return
        val entityType = "folder"
        // 优先使用已记录的 UUID，否则生成新的随机 UUID
        // With no meta row the hint is null, so resolveUuid generates a new random UUID.
        val projUuid = metaDao.findByLocalId("folder", folder.id)?.uuid

        // The hint came from the same ("folder", folder.id) lookup, so resolveUuid only re-reads
        // the revision by UUID; with no row it takes the random-UUID branch.
        val (uuid, revision) = resolveUuid(entityType, folder.id, projUuid)

        val parentIdValue = folder.parentId
        // A parent without a metadata row yields parent_uuid null, the same as a root folder.
        val parentUuid = if (parentIdValue != null) {
            metaDao.findByLocalId("folder", parentIdValue.toLong())?.uuid
        } else null

        // sort_order is fixed at 0, and extra_json repeats both values as hand-built JSON text;
        // for example, visible true gives {"visible":true,"sort_order":0}.
        val payload = mapOf<String, Any?>(
            "name" to folder.name,
            "folder_type" to folder.type.name,
            "parent_uuid" to parentUuid,
            "visible" to folder.visible,
            "sort_order" to 0,
            "extra_json" to "{\"visible\":${folder.visible},\"sort_order\":0}",
        )

        recordChange(entityType, folder.id, uuid, revision, deleted, payload, skipRecord)
    }

    // ─── template 同步 ───

    suspend fun syncTemplate(
        template: MarkTemplateEntity,
        fields: List<MarkTemplateFieldEntity>,
        deletedFieldNames: List<String>,
        deleted: Boolean = false,
        skipRecord: Boolean = false
    ) {
        // 内置模板不同步
        if (template.builtIn) return
        // This method has no engine check, so before init the first metaDao access in resolveUuid
        // throws.
        if (skipRecord) return
        val templateType = "template"
        // Templates and fields use their own string ids as UUIDs with local id 0; the revision
        // comes from a metadata row with that UUID, or is 1.
        val (templateUuid, templateRevision) = resolveUuid(templateType, 0L, template.id)

        // A delete sends an empty payload and records the fields it is handed as deleted.
        if (deleted) {
            // On delete the fields list is ignored: one template item is queued, then one item per
            // deleted name.
            recordChange(templateType, 0L, templateUuid, templateRevision, true, emptyMap(), skipRecord)
            for (deletedName in deletedFieldNames) {
                val (fieldUuid, fieldRevision) = resolveUuid("template_field", 0L, deletedName)
                recordChange("template_field", 0L, fieldUuid, fieldRevision, true, emptyMap(), skipRecord)
            }
            return
        }

        // JSONObject.quote escapes quotes and backslashes in the description before it is spliced
        // into the extra_json text.
        val templatePayload = mapOf<String, Any?>(
            "name" to template.name,
            "category" to template.description,
            "builtin_code" to null,
            "extra_json" to ("{\"description\":${JSONObject.quote(template.description)},\"is_favorite\":false}"),
        )

        recordChange(templateType, 0L, templateUuid, templateRevision, false, templatePayload, skipRecord)

        // 字段变更
        for (f in fields) {
            val (fieldUuid, fieldRevision) = resolveUuid("template_field", 0L, f.id)
            // If configJson is not a valid JSON object, JSONObject throws here, after the template
            // and any earlier fields have already been queued.
            val fp = mapOf<String, Any?>(
                "template_uuid" to template.id,
                "field_key" to f.name,
                "field_label" to JSONObject(f.configJson).optString("label", f.name),
                "field_type" to f.type,
                "required" to false,
                "options_json" to f.optionsJson,
                "sort_order" to f.sortOrder,
                "config_json" to f.configJson,
                "sensor_type" to f.sensorType,
            )
            recordChange("template_field", 0L, fieldUuid, fieldRevision, false, fp, skipRecord)
        }

        // 已删除的字段
        for (deletedName in deletedFieldNames) {
            // The callers pass the removed fields' ids, the UUID hint saved fields use (f.id).
            val (fieldUuid, fieldRevision) = resolveUuid("template_field", 0L, deletedName)
            recordChange("template_field", 0L, fieldUuid, fieldRevision, true, emptyMap(), skipRecord)
        }
    }

    // ─── UUID 解析 + revision ───

    private suspend fun resolveUuid(entityType: String, localId: Long, uuidHint: String?): Pair<String, Int> {
        // Without a hint the lookup is by local id; with one it is by UUID. For example, hint
        // "abc" with no row gives ("abc", 1).
        if (uuidHint.isNullOrBlank()) {
            val meta = metaDao.findByLocalId(entityType, localId)
            return if (meta != null) {
                Pair(meta.uuid, meta.revision)
            } else {
                val r = 1
                val u = UUID.randomUUID().toString()
                Pair(u, r)
            }
        } else {
            val meta = metaDao.findByUuid(entityType, uuidHint)
            val revision = meta?.revision ?: 1
            return Pair(uuidHint, revision)
        }
    }

    // ─── 核心记录 ───

    private suspend fun recordChange(
        entityType: String,
        localId: Long,
        uuid: String,
        revision: Int,
        deleted: Boolean,
        payload: Map<String, Any?>,
        skipRecord: Boolean
    ) {
        if (skipRecord) return
        // Types in localOnlyTypes are dropped before anything is serialized or queued.
        if (entityType in localOnlyTypes) return
        val e = engine ?: throw IllegalStateException("SyncChangeHelper.init() must be called first")
        val payloadJson = e.gson.toJson(payload)
        val item = SyncQueueItem(
            entityType = entityType,
            uuid = uuid,
            revision = revision,
            deleted = deleted,
            dataJson = payloadJson,
        )
        // The queue item is stored before scheduleSync is called.
        e.queueDao.upsert(item)
        e.scheduleSync()

        // A metadata row is written only when none exists for this UUID, so an existing row,
        // including its revision, stays unchanged. For example, a new feature gets a random UUID
        // with revision 1; the next save finds that row by local id and reuses the same UUID and
        // revision 1.
        if (metaDao.findByUuid(entityType, uuid) == null) {
            val meta = SyncEntityMeta(
                entityType = entityType,
                uuid = uuid,
                localId = localId,
                revision = revision
            )
            metaDao.upsert(meta)
        }
    }
}
