/*
 * Loads survey tasks, events and point replies from the remote API and writes each successful read
 * into a per-user SharedPreferences file, so the cached* methods can return the last copy when
 * offline. The private get and post helpers unwrap the API result and map the returned JSON
 * element to the requested type with Gson. submit keeps a pending record (request id, draft
 * signature, uploaded file ids) that it saves before and during uploads. A retry of the same draft
 * therefore reuses the request id and skips finished uploads. After the reply is posted, the
 * record is cleared and the cached task detail is updated. Local feature bindings and draft
 * templates share the same preferences file.
 */
package com.caldatia.ls_map_android.data.remote

import android.content.Context
import android.net.Uri
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okio.BufferedSink
import okio.source
import java.util.UUID

class SurveyTaskRepository(context: Context, userId: Long) {
    private val app = context.applicationContext
    /**
     * One preferences file per user id keeps cached lists, drafts and pending replies of different
     * users apart.
     */
    private val prefs = app.getSharedPreferences("survey_tasks_$userId", Context.MODE_PRIVATE)
    private val api = RetrofitClient.apiService
    private val gson = Gson()
    private val root = "api/v1/open/map/survey-tasks"

    /**
     * Returns null both when the key is absent and when the stored JSON cannot be parsed. The
     * reified T keeps generic arguments such as List<SurveyTask> for Gson.
     */
    private inline fun <reified T> cached(key: String): T? = runCatching {
        val cache = prefs.getString(key, null)
            ?: return null
        gson.fromJson<T>(cache, object : TypeToken<T>() {}.type)
    }.getOrNull()

    private suspend inline fun <reified T> get(path: String): T {
        val element = api.getSurveyTask(root + path).toApiResult().getOrThrow()
        // getOrThrow turns an API failure into an exception. A body that maps to null raises an
        // error instead of returning null.
        return gson.fromJson<T>(element, object : TypeToken<T>() {}.type) ?: error("任务响应为空")
    }

    private suspend inline fun <reified T> post(path: String, payload: Any?): T {
        // The payload must serialize to a JSON object; asJsonObject throws for lists or
        // primitives.
        val body = gson.toJsonTree(payload).asJsonObject
        val element = api.postSurveyTask("$root$path", body).toApiResult().getOrThrow()
        return gson.fromJson<T>(element, object : TypeToken<T>() {}.type) ?: error("任务响应为空")
    }

    private suspend fun upload(uri: Uri): Long = withContext(Dispatchers.IO) {
        val resolver = app.contentResolver
        val contentType = resolver.getType(uri) ?: "application/octet-stream"
        // The body streams from the content resolver, opening a new stream on each writeTo call,
        // so the file is not read into memory first.
        val body = object : RequestBody() {
            override fun contentType() = contentType.toMediaTypeOrNull()
            override fun writeTo(sink: BufferedSink) {
                (resolver.openInputStream(uri)
                    ?: throw IllegalStateException("无法读取影像")).source().use(sink::writeAll)
            }
        }
        val name = uri.lastPathSegment?.substringAfterLast('/') ?: "影像"
        val part = MultipartBody.Part.createFormData("file", name, body)
        val uploaded = api.uploadFile(part).toApiResult().getOrThrow()
        uploaded?.resolvedSysFileId() ?: error("影像上传响应无效")
    }

    /**
     * uploads maps each attachment URI string to its server file id. It is mutable so submit can
     * add ids and save again.
     */
    data class PendingReply(
        val requestId: String,
        val signature: String,
        val uploads: MutableMap<String, Long>
    )

    suspend fun events(): List<SurveyTaskEvent> = get("/events")
    suspend fun read(id: Long) { post<JsonObject>("/events/$id/read", emptyMap<String, Any>()) }
    suspend fun receivedTasks(): List<SurveyTask> = buildList {
        while (true) {
            // The offset is the number of items collected so far. With 237 tasks, requests use
            // offsets 0, 100 and 200, and the loop stops on the 37-item page.
            val page = get<List<SurveyTask>>("?role=received&offset=${size}&page_size=100")
            addAll(page)
            if (page.size != 100) break
        }
    }.distinctBy(SurveyTask::id).also {
        prefs.edit().putString("list_received", gson.toJson(it)).apply()
    }

    fun cachedReceivedTasks(): List<SurveyTask> =
        cached<List<SurveyTask>>("list_received") ?: emptyList()

    suspend fun detail(id: Long): SurveyTask = get<SurveyTask>("/$id").also {
        prefs.edit().putString("task_$id", gson.toJson(it)).apply()
    }

    fun cachedDetail(id: Long): SurveyTask? = cached<SurveyTask>("task_$id")

    suspend fun mediaUri(id: Long): Uri = api.createFileAccessSession(id, "preview")
        .toApiResult()
        .getOrThrow()
        ?.resolvedAccessUrl()
        ?.let { Uri.parse(RetrofitClient.baseUrl.trimEnd('/') + "/" + it.trimStart('/')) }
        ?: error("无法打开影像")

    suspend fun replies(taskId: Long, pointId: String): List<SurveyTaskReply> =
        get<List<SurveyTaskReply>>("/$taskId/points/$pointId/replies").also {
            prefs.edit().putString("replies_${taskId}_$pointId", gson.toJson(it)).apply()
        }

    fun cachedReplies(taskId: Long, pointId: String): List<SurveyTaskReply> =
        cached<List<SurveyTaskReply>>("replies_${taskId}_$pointId") ?: emptyList()

    fun draftTemplate(taskId: Long, pointId: String): SurveyTaskTemplate? =
        cached<SurveyTaskTemplate>("draft_template_${taskId}_$pointId")

    fun bindFeature(
        taskId: Long,
        pointId: String,
        featureId: Long,
        template: SurveyTaskTemplate?
    ) = prefs.edit()
        .putLong("local_${taskId}_$pointId", featureId)
        .putString(
            "draft_template_${taskId}_$pointId",
            template?.let(gson::toJson)
        )
        .apply()

    fun featureId(taskId: Long, pointId: String): Long? =
        prefs.getLong("local_${taskId}_$pointId", -1).takeIf { it > 0 }

    suspend fun submit(
        taskId: Long,
        pointId: String,
        fields: List<SurveyTaskReplyField>,
        attachments: List<Uri>,
        templateOverride: String?,
        template: SurveyTaskTemplate?
    ): SurveyTaskReply {
        val key = "pending_${taskId}_$pointId"
        // listOfNotNull drops a null override or template, so the signature only covers the parts
        // that are present.
        val draft = listOfNotNull(fields, attachments.map(Uri::toString), templateOverride, template)
        val signature = gson.toJson(draft)
        // A pending reply saved before the template was attached still counts as the same draft
        val basis = gson.toJson(draft.dropLast(if (template == null) 0 else 1))
        val saved = cached<PendingReply>(key)
        // A saved record for a different draft is discarded and a fresh request id is generated.
        val pending = saved?.takeIf { it.signature == signature || it.signature == basis }
            ?.copy(signature = signature)
            ?: PendingReply(UUID.randomUUID().toString(), signature, mutableMapOf())
        // The record is saved before uploading, so an interrupted attempt keeps the same request
        // id.
        prefs.edit().putString(key, gson.toJson(pending)).apply()
        attachments.forEach { uri ->
            val id = uri.toString()
            if (id !in pending.uploads) {
                pending.uploads[id] = upload(uri)
                // Saving after each upload lets a retry skip files that already have ids.
                prefs.edit().putString(key, gson.toJson(pending)).apply()
            }
        }
        val reply = post<SurveyTaskReply>(
            "/$taskId/points/$pointId/replies",
            mapOf(
                "requestId" to pending.requestId,
                "fields" to fields,
                "fileIds" to attachments.map { pending.uploads.getValue(it.toString()) },
                "templateId" to templateOverride,
                "template" to template
            ).filterValues { it != null }
        )
        val detail = cachedDetail(taskId)
        // Only the answered point gets the reply's time and author. Without a cached detail,
        // nothing is rewritten.
        val refreshed = detail?.points
            ?.map { if (it.id == pointId) it.copy(answeredAt = reply.createdAt, answeredById = reply.authorId, answeredByName = reply.authorName) else it }
        prefs.edit().apply {
            // The pending record is removed only after the post succeeds. If an upload or the post
            // throws, the record stays for the next attempt.
            remove(key)
            if (detail != null && refreshed != null) {
                putString("task_$taskId", gson.toJson(detail.copy(points = refreshed)))
            }
        }.apply()
        return reply
    }

    suspend fun transition(id: Long, action: String) {
        post<JsonObject>("/$id/transition", mapOf("action" to action))
    }
}
