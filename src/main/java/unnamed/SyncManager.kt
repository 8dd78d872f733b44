/*
 * Keeps the local database and the server in step through a push-then-pull exchange keyed by
 * entity type and uuid. Locally queued edits are sent with a persistent client id. Accepted edits
 * leave the queue and record their server revision, while conflicts drop the local edit and apply
 * the server copy. Pulled changes arrive in pages read from a stored sequence cursor, and each is
 * dispatched by type to an apply function that writes a local row and records the uuid-to-local-id
 * mapping with its revision in the meta table. One Mutex serializes sync passes with the reset
 * methods, and scheduleSync debounces bursts of requests.
 */
package unnamed

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.caldatia.ls_map_android.data.local.AppDatabase
import com.caldatia.ls_map_android.data.local.dao.SyncEntityMetaDao
import com.caldatia.ls_map_android.data.local.dao.SyncQueueDao
import com.caldatia.ls_map_android.data.model.Conversation
import com.caldatia.ls_map_android.data.model.Friend
import com.caldatia.ls_map_android.data.model.FriendStatus
import com.caldatia.ls_map_android.data.model.GeoData
import com.caldatia.ls_map_android.data.model.GeoDataType
import com.caldatia.ls_map_android.data.model.GeoFeature
import com.caldatia.ls_map_android.data.model.MarkTemplateEntity
import com.caldatia.ls_map_android.data.model.MarkTemplateFieldEntity
import com.caldatia.ls_map_android.data.model.Message
import com.caldatia.ls_map_android.data.model.MessageType
import com.caldatia.ls_map_android.data.model.SyncEntityMeta
import com.caldatia.ls_map_android.data.model.Task
import com.caldatia.ls_map_android.data.model.TaskPriority
import com.caldatia.ls_map_android.data.model.TaskStatus
import com.caldatia.ls_map_android.data.remote.ApiService
import com.caldatia.ls_map_android.data.remote.RetrofitClient
import com.caldatia.ls_map_android.data.remote.SyncChangeItem
import com.caldatia.ls_map_android.data.remote.SyncConflictItem
import com.caldatia.ls_map_android.data.remote.SyncEntityPayload
import com.caldatia.ls_map_android.data.remote.SyncPullRequest
import com.caldatia.ls_map_android.data.remote.SyncPushRequest
import com.caldatia.ls_map_android.data.remote.toApiResult
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.json.JSONArray
import org.json.JSONObject
import kotlin.math.max

/**
 * Instances are normally obtained through getInstance. The cursor and client id live in a shared
 * preferences file, so separate instances would share them but would not share the Mutex.
 */
class SyncManager(
    context: Context,
    private val api: ApiService,
    private val database: AppDatabase,
    val queueDao: SyncQueueDao,
    private val metaDao: SyncEntityMetaDao
) {
    /**
     * The application context is kept because the instance is held in a static field and outlives
     * any activity that creates it.
     */
    private val appContext = context.applicationContext
    /**
     * Holds the client id and the pull cursor, so both survive restarts. Setting the cursor to 0
     * makes the next pull ask from sequence 0.
     */
    private val prefs = appContext.getSharedPreferences("sync_prefs", Context.MODE_PRIVATE)
    val gson = Gson()
    /**
     * Guards every push/pull pass and the reset methods. It is not reentrant, so code already
     * holding it calls drainJobs directly.
     */
    private val syncMutex = Mutex()
    /**
     * Each pass pushes first and pulls second while holding syncMutex. The cursor step made by a
     * push is therefore in place before the pull reads it, and no reset can run in the middle of a
     * pass.
     */
    private val scheduler = SyncPuller {
        syncMutex.withLock {
            pushPendingChanges()
            pullChanges(includeAll = false)
        }
    }
    /**
     * Created once and persisted, so the server sees the same client id across restarts. The value
     * is returned before the asynchronous apply() has finished writing it.
     */
    private val clientId: String by lazy {
        prefs.getString("sync_client_id", null) ?: run {
            val id = java.util.UUID.randomUUID().toString()
            prefs.edit().putString("sync_client_id", id).apply()
            id
        }
    }

    /**
     * Returns failure only if the request itself fails, and then leaves queue rows, revisions and
     * cursor untouched. Rows are matched to the response by an "entityType:uuid" key, so every
     * queue row sharing an accepted key is removed. Example: queue rows task:a (id 5) and task:b
     * (id 6), with only task:a accepted, delete id 5 and leave task:b for the next pass.
     */
    private suspend fun pushPendingChanges(): Result<Unit> {
        // Rows of these types are neither sent nor deleted here. They remain in the queue until
        // drainJobs clears it.
        val excludedTypes = setOf("friend", "conversation", "message")
        val pending = queueDao.getAllPending().filter { it.entityType !in excludedTypes }
        if (pending.isEmpty()) return Result.success(Unit)
        val payload = pending.map { item ->
            val type = object : TypeToken<Map<String, Any?>>() {}.type
            // Gson returns null for a literal null payload, which becomes an empty map. Numbers in
            // the map come back as Double.
            val data: Map<String, Any?> = gson.fromJson<Map<String, Any?>>(item.dataJson, type) ?: emptyMap()
            SyncEntityPayload(item.entityType, item.uuid, item.revision, item.deleted, data)
        }
        // getOrElse returns from the whole function, so a network or server error skips every
        // later step.
        val result = api.syncPush(SyncPushRequest(clientId, payload)).toApiResult().getOrElse { return Result.failure(it) }
        val acceptedSet = result.accepted.map { "${it.entityType}:${it.uuid}" }.toSet()
        val acceptedItems = pending.filter { "${it.entityType}:${it.uuid}" in acceptedSet }
        if (acceptedItems.isNotEmpty()) {
            queueDao.deleteByIds(acceptedItems.map { it.id })
        }
        // The server's revision is recorded for every accepted entry, including entries with no
        // matching queue row.
        result.accepted.forEach { accepted ->
            metaDao.updateRevision(accepted.entityType, accepted.uuid, accepted.revision)
        }
        // Conflicts are resolved only after accepted rows are removed, so resolveConflicts sees
        // the queue without them.
        if (result.conflicts.isNotEmpty()) {
            resolveConflicts(result.conflicts)
        }
        // The cursor only moves forward here, and only over this push's own changes. With a stored
        // cursor of 120 and latestSequence 95, it stays at 120; with 2 accepted and latestSequence
        // 123, a change from elsewhere lies between, and it stays for the pull to fetch it.
        if (result.latestSequence > 0) {
            val cursor = prefs.getLong("sync_cursor", 0L)
            val next = if (result.latestSequence - result.accepted.size <= cursor) max(cursor, result.latestSequence) else cursor
            prefs.edit().putLong("sync_cursor", next).apply()
        }
        return Result.success(Unit)
    }

    /**
     * The server wins here: the local pending edit is discarded, the server revision is stored,
     * and the server copy is applied over the local row. The deleted flag comes from a "deleted"
     * key inside serverData, and a missing or non-Boolean value means the entity is kept.
     */
    private suspend fun resolveConflicts(conflicts: List<SyncConflictItem>) {
        conflicts.forEach { conflict ->
            queueDao.deleteByEntity(conflict.entityType, conflict.uuid)
            metaDao.updateRevision(conflict.entityType, conflict.uuid, conflict.serverRevision)
            val deleted = conflict.serverData["deleted"] as? Boolean ?: false
            applyEntityChange(conflict.entityType, conflict.uuid, conflict.serverRevision, deleted, conflict.serverData)
        }
    }

    /**
     * A deletion removes the local row first and the mapping second, because removeEntity finds
     * the row through that mapping. An unrecognised type falls through the when, and nothing is
     * written.
     */
    private suspend fun applyEntityChange(entityType: String, uuid: String, revision: Int, deleted: Boolean, data: Map<String, Any?>) {
        if (deleted) {
            removeEntity(entityType, uuid)
            metaDao.delete(entityType, uuid)
            return
        }
        when (entityType) {
            "folder" -> applyFolder(uuid, revision, data)
            "feature" -> applyFeature(uuid, revision, data)
            "attachment" -> applyAttachment(uuid, revision, data)
            "friend" -> applyFriend(uuid, revision, data)
            "task" -> applyTask(uuid, revision, data)
            "template" -> applyTemplate(uuid, revision, data)
            "template_field" -> applyTemplateField(uuid, revision, data)
            "conversation" -> applyConversation(uuid, revision, data)
            "message" -> applyMessage(uuid, revision, data)
        }
    }

    /**
     * Accepts epoch numbers or numeric strings. A Double such as 1.5E12 is truncated by toLong,
     * and any other string or type gives null, so callers fall back to a stored or current time.
     */
    private fun parseTimestamp(value: Any?): Long? = when (value) {
        is Number -> value.toLong()
        is String -> value.toLongOrNull()
        else -> null
    }

    /**
     * A change without a name is ignored. If the meta row exists but the local row is gone, the
     * row is reinserted under the old local id so the stored mapping still points at it.
     */
    private suspend fun applyFolder(uuid: String, revision: Int, data: Map<String, Any?>) {
        val name = data["name"] as? String ?: return
        // folder_type is upper-cased and matched by enum name. A missing or unknown name gives
        // POINT.
        val type = (data["folder_type"] as? String)?.uppercase()?.let { runCatching { GeoDataType.valueOf(it) }.getOrNull() } ?: GeoDataType.POINT
        val visible = data["visible"] as? Boolean ?: true
        // The parent resolves only if the parent folder has already been applied. Otherwise it is
        // null, and an existing row keeps its current parent.
        val parentId = (data["parent_uuid"] as? String)?.let { metaDao.findByUuid("folder", it)?.localId }
        val existing = metaDao.findByUuid("folder", uuid)
        val localId = if (existing == null) {
            database.geoDataDao().insertGeoData(GeoData(name = name, type = type, visible = visible, parentId = parentId))
        } else {
            val current = database.geoDataDao().getGeoDataById(existing.localId)
            val updated = (current ?: GeoData(name = name, type = type, visible = visible)).copy(
                name = name,
                type = type,
                visible = visible,
                parentId = parentId ?: current?.parentId
            )
            if (current == null) database.geoDataDao().insertGeoData(updated.copy(id = existing.localId)) else database.geoDataDao().updateGeoData(updated.copy(id = existing.localId))
            existing.localId
        }
        metaDao.upsert(SyncEntityMeta("folder", uuid, localId, revision))
    }

    /**
     * Without a name nothing happens. Missing text fields get empty defaults, and the geometry
     * falls back from geom_geojson to geometry_json and then to a point at [0,0].
     */
    private suspend fun applyFeature(uuid: String, revision: Int, data: Map<String, Any?>) {
        val name = data["name"] as? String ?: return
        val type = (data["feature_type"] as? String)?.uppercase()?.let { runCatching { GeoDataType.valueOf(it) }.getOrNull() } ?: GeoDataType.POINT
        val geom = data["geom_geojson"] as? String ?: data["geometry_json"] as? String ?: "{\"type\":\"Point\",\"coordinates\":[0,0]}"
        val description = data["description"] as? String ?: ""
        val attachments = data["attachments_json"] as? String ?: "[]"
        val templateUuid = data["template_uuid"] as? String
        val extraJson = data["extra_json"] as? String ?: "{}"
        val folderUuid = data["folder_uuid"] as? String
        // A folder uuid that has no meta row yet resolves to 0, which the next step treats as
        // unknown.
        var geoDataId = if (folderUuid != null) {
            metaDao.findByUuid("folder", folderUuid)?.localId ?: 0L
        } else {
            0L
        }

        val existing = metaDao.findByUuid("feature", uuid)
        // Without a resolvable folder, keep the folder of the stored feature
        if (geoDataId <= 0L) {
            geoDataId = existing?.let { database.geoFeatureDao().getById(it.localId) }?.geoDataId ?: 0L
        }
        // Either key spelling is accepted. A missing value keeps the stored creation time or, for
        // a new row, uses the current time.
        val createdAt = parseTimestamp(data["created_at"] ?: data["createdAt"])

        val current = existing?.let { database.geoFeatureDao().getById(it.localId) }
        val updated = if (current == null) {
            GeoFeature(
                name = name,
                type = type,
                geoDataId = geoDataId,
                geometryJson = geom,
                description = description,
                attachmentsJson = attachments,
                templateId = templateUuid,
                extraJson = extraJson,
                createdAt = createdAt ?: System.currentTimeMillis()
            )
        } else {
            current.copy(
                name = name,
                type = type,
                geoDataId = geoDataId,
                geometryJson = geom,
                description = description,
                attachmentsJson = attachments,
                templateId = templateUuid,
                extraJson = extraJson,
                createdAt = createdAt ?: current.createdAt
            )
        }

        // Same pattern as folders. A new mapping inserts a row and takes the generated id, a stale
        // mapping reinserts under its old id, and otherwise the row is updated in place.
        val localId = if (existing == null) {
            database.geoFeatureDao().insert(updated)
        } else {
            if (current == null) database.geoFeatureDao().insert(updated.copy(id = existing.localId)) else database.geoFeatureDao().update(updated.copy(id = existing.localId))
            existing.localId
        }
        metaDao.upsert(SyncEntityMeta("feature", uuid, localId, revision))
    }

    /**
     * Reconciles the server conversation with rows created locally before the server uuid was
     * known, matching by uuid or by peer user id. Preview and unread count come only from
     * extra_json. An unparsable extra_json is swallowed by runCatching and leaves them at "" and
     * 0.
     */
    private suspend fun applyConversation(uuid: String, revision: Int, data: Map<String, Any?>) {
        // A missing title falls back to a fixed default string.
        val title = data["title"] as? String ?: "会话"
        val peerUuid = data["peer_uuid"] as? String
        // The peer id may arrive as a number or a numeric string: 42.0 and "42" both give 42.
        val peerId = (data["peer_user_id"] as? Number)?.toLong() ?: (data["peer_user_id"] as? String)?.toLongOrNull()
        val lastMessageAt = parseTimestamp(data["last_message_at"]) ?: System.currentTimeMillis()

        var preview = ""
        var unreadCount = 0
        val extraJson = data["extra_json"] as? String
        if (extraJson != null && extraJson.isNotBlank()) {
            runCatching {
                val type = object : TypeToken<Map<String, Any?>>() {}.type
                val extra: Map<String, Any?> = gson.fromJson(extraJson, type)
                preview = extra["lastMessagePreview"] as? String ?: ""
                // Gson maps numbers to Double here, so {"unreadCount": 3} arrives as 3.0 and
                // becomes 3. The string "3" also gives 3.
                unreadCount = when (val raw = extra["unreadCount"]) {
                    is Number -> raw.toInt()
                    is String -> raw.toIntOrNull() ?: 0
                    else -> 0
                }
            }
        }

        // The friend link tries the friend mapping for the peer uuid, then scans all friends for a
        // matching user id, and otherwise ends at 0, which the merge steps treat as unknown.
        val friendId = peerUuid?.let { metaDao.findByUuid("friend", it) }?.localId
            ?: peerId?.let { id -> database.friendDao().getAllFriendsSync().firstOrNull { it.friendUserId == id }?.id }
            ?: 0L

        val existing = metaDao.findByUuid("conversation", uuid)
        val byUuid = database.conversationDao().getConversationByUuid(uuid)
        val byPeer = peerId?.let { database.conversationDao().getConversationByPeerUserId(it) }
        // Used only when no meta mapping exists. A row already stored for this uuid, or else for
        // the same peer, is reused instead of inserting a second conversation.
        val existingConversation = byUuid ?: byPeer

        val conversation = if (existing == null) {
            Conversation(0L, friendId, title, preview, lastMessageAt, unreadCount, uuid, peerId, peerUuid, peerUuid)
        } else {
            val current = database.conversationDao().getConversationById(existing.localId)
            if (current == null) {
                Conversation(0L, friendId, title, preview, lastMessageAt, unreadCount, uuid, peerId, peerUuid, peerUuid)
            } else {
                // An unresolved friend (0) or a blank preview keeps what the stored row has, so a
                // sync without these details does not blank them.
                val resolvedFriendId = if (friendId > 0L) {
                    friendId
                } else {
                    database.conversationDao().getConversationById(existing.localId)?.friendId ?: 0L
                }
                val lastMessage = if (preview.isNotBlank()) {
                    preview
                } else {
                    database.conversationDao().getConversationById(existing.localId)?.lastMessage ?: ""
                }
                current.copy(current.id, resolvedFriendId, title, lastMessage, lastMessageAt, unreadCount, uuid, peerId, peerUuid, peerUuid)
            }
        }

        val localId = if (existing == null) {
            // When an existing row is adopted, zero or blank incoming values keep the row's
            // friend, preview and unread count. Example: unread 0 from the server with 4 stored
            // keeps 4.
            if (existingConversation != null) {
                database.conversationDao().updateConversation(
                    conversation.copy(
                        id = existingConversation.id,
                        friendId = if (friendId <= 0L) existingConversation.friendId else friendId,
                        lastMessage = if (preview.isBlank()) existingConversation.lastMessage else preview,
                        unreadCount = if (unreadCount <= 0) existingConversation.unreadCount else unreadCount
                    )
                )
                // Other rows for the same peer are folded into the kept one, with their messages
                // moved first.
                mergeConversationsByPeer(existingConversation.id, peerId)
                existingConversation.id
            } else {
                database.conversationDao().insertConversation(conversation)
            }
        } else {
            if (database.conversationDao().getConversationById(existing.localId) == null) database.conversationDao().insertConversation(conversation.copy(id = existing.localId)) else database.conversationDao().updateConversation(conversation.copy(id = existing.localId))
            mergeConversationsByPeer(existing.localId, peerId)
            existing.localId
        }
        metaDao.upsert(SyncEntityMeta("conversation", uuid, localId, revision))
        // Messages stored before this conversation was mapped carry its uuid but may carry a
        // different id. They are repointed to the final local id.
        relinkMessages(localId, uuid)
    }

    /**
     * Without content nothing happens. The local row is found through the message's meta mapping,
     * or else through client_message_uuid, which can match a row stored before it had a server
     * mapping.
     */
    private suspend fun applyMessage(uuid: String, revision: Int, data: Map<String, Any?>) {
        val content = data["content"] as? String ?: return
        var convUuid = data["conversation_uuid"] as? String
        // The conversation resolves through its meta mapping, then through a conversation row
        // carrying that uuid, and otherwise to 0. A 0 is later filled from the matched existing
        // message if there is one.
        var conversationId = if (convUuid != null) {
            metaDao.findByUuid("conversation", convUuid)?.localId
                ?: database.conversationDao().getConversationByUuid(convUuid)?.id
                ?: 0L
        } else {
            0L
        }
        val senderId = (data["sender_user_id"] as? Number)?.toLong() ?: (data["sender_user_id"] as? String)?.toLongOrNull()
        val currentUserId = AuthTokenManager.userId
        // A message counts as sent by this user only when both ids are known and equal. A missing
        // sender or a null current user gives false.
        val isMine = senderId != null && currentUserId != null && senderId == currentUserId
        val messageType = MessageType.fromWire(data["message_type"] as? String)
        var clientMessageUuid = data["client_message_uuid"] as? String
        val metaJson = data["extra_json"] as? String
        val readAt = parseTimestamp(data["read_at"])
        val createdAt = parseTimestamp(data["created_at"])

        val byClientUuid = clientMessageUuid?.let { database.messageDao().getMessageByClientUuid(it) }
        val existingMeta = metaDao.findByUuid("message", uuid)
        // A client-uuid match whose id is 0 is not used as a local id.
        val localId = existingMeta?.localId ?: byClientUuid?.takeIf { it.id > 0L }?.id
        if (conversationId <= 0L) {
            conversationId = byClientUuid?.conversationId ?: 0L
        }
        val existing = if (localId == null) {
            byClientUuid
        } else {
            database.messageDao().getMessageById(localId) ?: byClientUuid
        }

        // base carries over the id, and every field not overwritten below, from the existing row.
        // A new message starts with id 0.
        val base = existing ?: Message(
            0L,
            conversationId,
            senderId ?: 0L,
            content,
            messageType,
            isMine,
            createdAt ?: System.currentTimeMillis(),
            uuid,
            clientMessageUuid,
            senderId,
            convUuid,
            metaJson,
            "sent",
            readAt
        )
        // Fields the server omits are taken from the existing row rather than cleared.
        if (clientMessageUuid == null) {
            clientMessageUuid = existing?.clientMessageUuid
        }
        if (convUuid == null) {
            convUuid = existing?.conversationUuid
        }
        if (conversationId <= 0L) {
            conversationId = existing?.conversationId ?: 0L
        }
        val timestamp = createdAt ?: existing?.timestamp ?: System.currentTimeMillis()
        // Every applied message is marked "sent", which overwrites any local delivery state.
        val updated = base.copy(
            conversationId = conversationId,
            content = content,
            messageType = messageType,
            isSentByMe = isMine,
            timestamp = timestamp,
            messageUuid = uuid,
            clientMessageUuid = clientMessageUuid,
            senderUserId = senderId,
            conversationUuid = convUuid,
            extraJson = metaJson,
            deliveryStatus = "sent",
            readAt = readAt
        )

        // No local id inserts a new row. If the mapped id does not match the loaded row, the
        // client-uuid match is updated under its own id, or a fresh row is inserted when there is
        // none. Otherwise the mapped row is updated. Example: meta says id 9, row 9 is gone and no
        // client-uuid match exists, so a new row is inserted and its id replaces 9 in the meta
        // table.
        val savedId = if (localId == null || localId <= 0L) {
            database.messageDao().insertMessage(updated)
        } else if (existing == null || existing.id != localId) {
            if (existing != null && existing.id > 0L) {
                database.messageDao().updateMessage(updated)
                existing.id
            } else {
                database.messageDao().insertMessage(updated.copy(id = 0L))
            }
        } else {
            database.messageDao().updateMessage(
                updated.copy(id = localId)
            )
            localId
        }
        metaDao.upsert(SyncEntityMeta("message", uuid, savedId, revision))
    }

    /**
     * Without a nickname nothing happens. The server's status field may hold either a relation
     * state or a presence word, so it feeds both values below.
     */
    private suspend fun applyFriend(uuid: String, revision: Int, data: Map<String, Any?>) {
        val nickname = data["nickname"] as? String ?: return
        val relationStatus = (data["status"] as? String)?.lowercase() ?: "accepted"

        val existing = metaDao.findByUuid("friend", uuid)
        val current = existing?.let { database.friendDao().getFriendById(it.localId) }
        // Presence comes from the presence field, else the stored presence, else status when it is
        // online, offline or busy, else offline. Example: status "online" with no presence field
        // and no stored row gives presence online and relation accepted.
        val presence = (data["presence"] as? String)?.lowercase()?.takeIf { it.isNotBlank() }
            ?: current?.presence?.takeIf { it.isNotBlank() }
            ?: if (relationStatus in setOf("online", "offline", "busy")) relationStatus else "offline"
        val status = FriendStatus.fromPresence(presence)
        val avatarUrl = data["avatar_url"] as? String
        val extraJson = data["extra_json"]?.toString()
        val friendUserId = (data["friend_user_id"] as? Number)?.toLong() ?: (data["friend_user_id"] as? String)?.toLongOrNull()
        // Only the four relation states are kept. Anything else, presence words included, becomes
        // accepted.
        val knownRelation = if (relationStatus in setOf("pending", "accepted", "rejected", "blocked")) relationStatus else "accepted"

        val updated = if (existing == null) {
            Friend(
                name = nickname,
                status = status,
                location = "",
                avatarUrl = avatarUrl,
                friendUuid = uuid,
                friendUserId = friendUserId,
                relationStatus = knownRelation,
                presence = presence,
                extraJson = extraJson
            )
        } else {
            // Copying keeps the fields not listed here, location among them. A newly built row
            // sets location to empty.
            database.friendDao().getFriendById(existing.localId)?.copy(
                name = nickname,
                status = status,
                avatarUrl = avatarUrl,
                friendUuid = uuid,
                friendUserId = friendUserId,
                relationStatus = knownRelation,
                presence = presence,
                extraJson = extraJson
            ) ?: Friend(
                name = nickname,
                status = status,
                location = "",
                avatarUrl = avatarUrl,
                friendUuid = uuid,
                friendUserId = friendUserId,
                relationStatus = knownRelation,
                presence = presence,
                extraJson = extraJson
            )
        }

        val localId = if (existing == null) {
            database.friendDao().insertFriend(updated)
        } else {
            if (current == null) database.friendDao().insertFriend(updated.copy(id = existing.localId)) else database.friendDao().updateFriend(
                updated.copy(
                    id = existing.localId
                )
            )
            existing.localId
        }
        metaDao.upsert(SyncEntityMeta("friend", uuid, localId, revision))
    }

    /**
     * Without a title nothing happens. Status accepts two spellings each for in-progress and
     * completed, and anything else, a missing value included, is pending.
     */
    private suspend fun applyTask(uuid: String, revision: Int, data: Map<String, Any?>) {
        val title = data["title"] as? String ?: return
        val statusValue = (data["status"] as? String)?.lowercase()
        val status = when (statusValue) {
            "inprogress", "in_progress" -> TaskStatus.IN_PROGRESS
            "completed", "done" -> TaskStatus.COMPLETED
            else -> TaskStatus.PENDING
        }
        // Priority must be numeric: 2 or more is HIGH, 1 is MEDIUM, and anything else is LOW. A
        // Double such as 1.9 truncates to 1 (MEDIUM), and a string value gives LOW.
        val priorityValue = (data["priority"] as? Number)?.toInt() ?: 0
        val priority = when {
            priorityValue >= 2 -> TaskPriority.HIGH
            priorityValue == 1 -> TaskPriority.MEDIUM
            else -> TaskPriority.LOW
        }
        val description = data["description"] as? String ?: ""
        val existing = metaDao.findByUuid("task", uuid)
        val task = if (existing == null) {
            Task(
                title = title,
                status = status,
                priority = priority,
                description = description
            )
        } else {
            database.taskDao().getTaskById(existing.localId)?.copy(
                title = title,
                status = status,
                priority = priority,
                description = description
            ) ?: Task(
                title = title,
                status = status,
                priority = priority,
                description = description
            )
        }
        val localId = if (existing == null) {
            database.taskDao().insertTask(task)
        } else {
            if (database.taskDao().getTaskById(existing.localId) == null) database.taskDao().insertTask(task.copy(id = existing.localId)) else database.taskDao().updateTask(task.copy(id = existing.localId))
            existing.localId
        }
        metaDao.upsert(SyncEntityMeta("task", uuid, localId, revision))
    }

    /**
     * Templates use the server uuid itself as their local id, so the meta row stores localId 0 and
     * lookups go through the uuid. A non-blank builtin_code marks the template built in, and
     * category is stored as its description. The same insert call serves both new and existing
     * templates.
     */
    private suspend fun applyTemplate(uuid: String, revision: Int, data: Map<String, Any?>) {
        val name = data["name"] as? String ?: return
        val builtinCode = data["builtin_code"] as? String
        val category = data["category"] as? String ?: ""
        val isBuiltin = !builtinCode.isNullOrBlank()
        val cur = database.markTemplateDao().getTemplateById(uuid)
        val template = cur?.copy(name = name, description = category, builtIn = isBuiltin) ?: MarkTemplateEntity(
            id = uuid,
            name = name,
            description = category,
            builtIn = isBuiltin
        )
        database.markTemplateDao().insertTemplate(template)
        metaDao.upsert(SyncEntityMeta("template", uuid, 0L, revision))
    }

    /**
     * A field needs both a template uuid and a key, or nothing is stored. The label defaults to
     * the key and, when config_json is absent, becomes the only entry of a generated config
     * object. Like templates, the row is keyed by the server uuid and the meta localId stays 0.
     */
    private suspend fun applyTemplateField(uuid: String, revision: Int, data: Map<String, Any?>) {
        val templateUuid = data["template_uuid"] as? String ?: return
        val fieldKey = data["field_key"] as? String ?: return
        val label = data["field_label"] as? String ?: fieldKey
        val type = data["field_type"] as? String ?: "text"
        val options = data["options_json"] as? String ?: "[]"
        val sortOrder = (data["sort_order"] as? Number)?.toInt() ?: 0
        val field = MarkTemplateFieldEntity(
            // The form reads the label and required mark from configJson and keys values by name.
            configJson = data["config_json"] as? String ?: JSONObject().put("label", label).toString(),
            id = uuid,
            templateId = templateUuid,
            name = fieldKey,
            sensorType = data["sensor_type"] as? String,
            type = type,
            optionsJson = options,
            sortOrder = sortOrder
        )
        database.markTemplateDao().insertFields(listOf(field))
        metaDao.upsert(SyncEntityMeta("template_field", uuid, 0L, revision))
    }

    /**
     * Attachments have no table of their own: each is an object in the owning feature's
     * attachmentsJson array, matched by its uuid field. The meta row stores the feature's local
     * id, which removeEntity relies on to find the array again. Nothing happens, and nothing is
     * recorded, if the feature is unmapped or its row is missing.
     */
    private suspend fun applyAttachment(uuid: String, revision: Int, data: Map<String, Any?>) {
        val featureUuid = data["feature_uuid"] as? String ?: return
        val sysFileId = (data["sys_file_id"] as? Number)?.toInt()
        val fileName = data["file_name"] as? String ?: uuid

        val featureMeta = metaDao.findByUuid("feature", featureUuid) ?: return
        val feature = database.geoFeatureDao().getById(featureMeta.localId) ?: return
        val currentJson = feature.attachmentsJson
        // A blank or unparsable array is treated as empty, so the write below replaces it with an
        // array holding only this attachment.
        val current = if (currentJson.isNullOrBlank()) {
            JSONArray()
        } else {
            try {
                JSONArray(currentJson)
            } catch (e: Exception) {
                JSONArray()
            }
        }

        val updated = JSONArray()
        var found = false
        // Array entries that are not JSON objects (the app's photo URI strings) are kept as they are.
        for (i in 0 until current.length()) {
            if (current.optJSONObject(i) == null) { updated.put(current.get(i)); continue }
            val item = current.optJSONObject(i) ?: continue
            // A matching entry keeps its other keys. sys_file_id changes only when the server
            // sends one, and the name is always overwritten.
            if (item.optString("uuid") == uuid) {
                found = true
                if (sysFileId != null) {
                    item.put("sys_file_id", sysFileId)
                }
                item.put("name", fileName)
            }
            updated.put(item)
        }
        // With no match the attachment is appended. Example: ["s", {"uuid":"x"}] applied for uuid
        // y with file name f gives ["s", {"uuid":"x"}, {"uuid":"y","name":"f"}].
        if (!found) {
            updated.put(JSONObject().apply {
                put("uuid", uuid)
                if (sysFileId != null) put("sys_file_id", sysFileId)
                put("name", fileName)
            })
        }

        database.geoFeatureDao().update(
            feature.copy(
                attachmentsJson = updated.toString()
            )
        )
        metaDao.upsert(SyncEntityMeta("attachment", uuid, featureMeta.localId, revision))
    }

    /**
     * With no meta row, nothing is removed, and missing local rows are skipped. Templates and
     * their fields are deleted by uuid, since that is their local key.
     */
    private suspend fun removeEntity(entityType: String, uuid: String) {
        val meta = metaDao.findByUuid(entityType, uuid) ?: return
        when (entityType) {
            "folder" -> {
                val entity = database.geoDataDao().getGeoDataById(meta.localId) ?: return
                database.geoDataDao().deleteGeoData(entity)
            }
            "feature" -> {
                val entity = database.geoFeatureDao().getById(meta.localId) ?: return
                database.geoFeatureDao().delete(entity)
            }
            "attachment" -> {
                // meta.localId is the owning feature here. The attachment's object is dropped from
                // the array, and all other entries, non-object strings included, are kept.
                val feature = database.geoFeatureDao().getById(meta.localId) ?: return
                val json = feature.attachmentsJson
                val current = if (json.isNullOrBlank()) {
                    JSONArray()
                } else {
                    try {
                        JSONArray(json)
                    } catch (e: Exception) {
                        JSONArray()
                    }
                }
                val updated = JSONArray()
                for (i in 0 until current.length()) {
                    if (current.optJSONObject(i) == null) { updated.put(current.get(i)); continue }
                    val item = current.optJSONObject(i) ?: continue
                    if (item.optString("uuid") == uuid) continue
                    updated.put(item)
                }
                database.geoFeatureDao().update(
                    feature.copy(
                        attachmentsJson = updated.toString()
                    )
                )
            }
            "friend" -> {
                val entity = database.friendDao().getFriendById(meta.localId) ?: return
                database.friendDao().deleteFriend(entity)
            }
            "task" -> {
                val entity = database.taskDao().getTaskById(meta.localId) ?: return
                database.taskDao().deleteTask(entity)
            }
            "template" -> {
                database.markTemplateDao().deleteTemplateById(uuid)
            }
            "template_field" -> {
                database.markTemplateDao().deleteFieldById(uuid)
            }
            "message" -> {
                val entity = database.messageDao().getMessageById(meta.localId) ?: return
                database.messageDao().deleteMessage(entity)
            }
            "conversation" -> {
                val entity = database.conversationDao().getConversationById(meta.localId) ?: return
                database.conversationDao().deleteConversation(entity)
            }
        }
    }

    /**
     * Points every message stored with this conversation uuid at the given local id, writing only
     * rows whose id differs.
     */
    private suspend fun relinkMessages(localId: Long, conversationUuid: String) {
        val messages = database.messageDao().getMessagesByConversationUuid(conversationUuid)
        messages.forEach { message ->
            if (message.conversationId != localId) {
                database.messageDao().updateMessage(message.copy(conversationId = localId))
            }
        }
    }

    /**
     * Folds every other conversation with the same peer user id into keepId: its messages are
     * moved one by one, and then the duplicate row is deleted. A null peer id merges nothing.
     */
    private suspend fun mergeConversationsByPeer(keepId: Long, peerUserId: Long?) {
        if (peerUserId == null) return
        val duplicates = database.conversationDao().getConversationsByPeerUserId(peerUserId)
            .filter { it.id != keepId }
        duplicates.forEach { dup ->
            val messages = database.messageDao().getMessagesByConversationSync(dup.id)
            messages.forEach { message ->
                database.messageDao().updateMessage(message.copy(conversationId = keepId))
            }
            database.conversationDao().deleteConversation(dup)
        }
    }

    /**
     * Hands a pass to the scheduler at once, without the delay and generation check of
     * scheduleSync.
     */
    suspend fun syncNow(): Result<Unit> = scheduler.sync()

    /**
     * Pulls pages of 200 changes starting from the stored cursor. The cursor is saved after each
     * page, so an error on a later page leaves earlier pages applied and the next pull resumes
     * after them. Changes of user-scoped types are skipped unless includeAll is set, yet the
     * cursor still moves past them. Request errors return through getOrElse, and exceptions thrown
     * while applying are caught and returned as failure.
     */
    private suspend fun pullChanges(includeAll: Boolean): Result<Unit> {
        return try {
            var response = api.syncPull(SyncPullRequest(prefs.getLong("sync_cursor", 0L), 200)).toApiResult()
                .getOrElse { return Result.failure(it) }
            while (true) {
                for (change in response.changes) {
                    if (!includeAll && change.entityType in SyncEntityTypes.userScopedTypes) continue
                    applyChange(change)
                }
                val latest = response.latestSequence
                prefs.edit().putLong("sync_cursor", latest).apply()
                if (!response.hasMore) break
                response = api.syncPull(SyncPullRequest(latest, 200)).toApiResult().getOrElse { return Result.failure(it) }
            }
            Result.success(Unit)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * Example: calls at 0 ms and 100 ms with the default 400 ms take tokens n+1 and n+2. At 400 ms
     * the first sees generation n+2 and does nothing, and at 500 ms the second syncs.
     */
    fun scheduleSync(delayMs: Long = 400L) {
        // Only the most recently scheduled request runs after its delay
        val token = synchronized(scheduler) { ++scheduler.generation }
        scheduler.scope.launch {
            delay(delayMs)
            if (token == scheduler.generation) {
                scheduler.sync()
            }
        }
    }

    /**
     * The revision is written before the change is applied. The apply functions upsert the mapping
     * again, and a deletion removes it.
     */
    private suspend fun applyChange(change: SyncChangeItem) {
        metaDao.updateRevision(change.entityType, change.uuid, change.revision)
        applyEntityChange(change.entityType, change.uuid, change.revision, change.deleted, change.data)
    }

    /**
     * Clears the local database and all user-scoped sync state under the lock, so no pass is
     * half-way through. drainJobs is called directly because the Mutex is not reentrant.
     */
    suspend fun resetAll() {
        syncMutex.withLock {
            DatabaseCleaner(database).clearAll()
            drainJobs()
        }
    }

    /**
     * Unlike resetAll, this keeps the queue and the meta mappings and only restarts the cursor at
     * 0.
     */
    suspend fun clearDatabaseAndCursor() {
        syncMutex.withLock {
            val cleaner = DatabaseCleaner(database)
            cleaner.clearAll()
            prefs.edit().putLong("sync_cursor", 0L).apply()
        }
    }

    /**
     * Drops queued changes, user-scoped mappings and the cursor, and leaves local data in place.
     */
    suspend fun clearSyncState() {
        syncMutex.withLock {
            drainJobs()
        }
    }

    /**
     * Takes no lock itself, so the locked methods above can call it while holding syncMutex.
     * Mappings of other types survive, so their local rows stay linked to server uuids.
     */
    suspend fun drainJobs() {
        SyncEntityTypes.userScopedTypes.forEach { type ->
            metaDao.deleteByEntityType(type)
        }
        queueDao.deleteAll()
        prefs.edit().putLong("sync_cursor", 0L).apply()
    }

    /**
     * Acquiring and releasing the lock returns only after any pass or reset that holds it has
     * finished.
     */
    suspend fun waitForSyncIdle() {
        syncMutex.withLock { }
    }

    /** After sign-in or a restored session: the signed-in user's changes are synced at once. */
    fun resetSync() = scheduleSync(0L)

    companion object {
        @Volatile
        private var instance: SyncManager? = null

        /** The process's background sync, started by App. */
        val workerPool = SyncWorkerPool()

        // Double-checked creation: the volatile field makes a finished instance visible to other
        // threads, and the second check inside synchronized stops two threads from each building
        // one.
        fun getInstance(context: Context): SyncManager = instance ?: synchronized(this) {
            instance ?: AppDatabase.getDatabase(context).let { db ->
                SyncManager(context, RetrofitClient.apiService, db, db.syncQueueDao(), db.syncEntityMetaDao())
            }.also { instance = it }
        }
    }
}
