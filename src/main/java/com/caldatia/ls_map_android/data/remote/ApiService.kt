/*
 * Declares the suspend Retrofit endpoints of the map backend, most under api/v1/open/map. They
 * cover auth, friends and contacts, sync, survey projects and tasks, messages, sharing, files,
 * presence and version checks. Each call returns a Retrofit Response, so HTTP error statuses
 * arrive as values, while network failures throw from the suspend call. All but two wrap their
 * payload in ApiResponse and can go through toApiResult. The base map and file download return raw
 * streamed bodies instead.
 */
package com.caldatia.ls_map_android.data.remote

import com.google.gson.JsonElement
import com.google.gson.JsonObject

import okhttp3.MultipartBody
import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Streaming
import retrofit2.http.Url

interface ApiService {
    /**
     * This returns the raw, unbuffered body instead of the envelope, so toApiResult does not
     * apply, and the caller must read and close the stream.
     */
    @GET("api/v1/open/map/survey-projects/{projectId}/base-map")
    @Streaming
    suspend fun projectBaseMap(@Path("projectId") projectId: Long): Response<ResponseBody>

    @POST("api/v1/open/map/auth/login")
    suspend fun login(@Body request: MemberLoginRequest): Response<ApiResponse<MemberLoginData>>

    @POST("api/v1/open/map/auth/refresh")
    suspend fun refresh(@Body request: RefreshRequest): Response<ApiResponse<MemberLoginData>>

    @GET("api/v1/open/map/auth/me")
    suspend fun me(): Response<ApiResponse<MeData>>

    @POST("api/v1/open/map/auth/logout")
    suspend fun logout(): Response<ApiResponse<Any?>>

    @DELETE("api/v1/open/map/friends/{friendUuid}")
    suspend fun deleteFriend(@Path("friendUuid") friendUuid: String): Response<ApiResponse<Any?>>

    /**
     * Paged snapshot for one entity type; callers that omit paging send page 1 with page_size 200.
     */
    @GET("api/v1/open/map/sync/bootstrap")
    suspend fun syncBootstrap(
        @Query("entity_type") entityType: String,
        @Query("page") page: Int = 1,
        @Query("page_size") pageSize: Int = 200,
    ): Response<ApiResponse<SyncBootstrapResponse>>

    @POST("api/v1/open/map/sync/pull")
    suspend fun syncPull(
        @Body request: SyncPullRequest,
    ): Response<ApiResponse<SyncPullResponse>>

    @POST("api/v1/open/map/sync/push")
    suspend fun syncPush(
        @Body request: SyncPushRequest,
    ): Response<ApiResponse<SyncPushResult>>

    @GET("api/v1/open/map/survey-projects")
    suspend fun surveyProjects(): Response<ApiResponse<List<SurveyProjectConfig>>>

    @POST("api/v1/open/map/shares/contacts/search")
    suspend fun searchShareContacts(@Body request: ShareContactSearchRequestDto): Response<ApiResponse<List<ShareContactDto>>>

    @POST("api/v1/open/map/conversations/read")
    suspend fun markConversationRead(@Body request: ConversationReadRequestDto): Response<ApiResponse<Map<String, Any>>>

    /**
     * Retrofit leaves out a null query parameter, so the default sends no status at all.
     */
    @GET("api/v1/open/map/friends")
    suspend fun listFriends(@Query("status") status: String? = null): Response<ApiResponse<List<FriendActionDto>>>

    @POST("api/v1/open/map/friends/search")
    suspend fun searchFriends(@Body request: FriendSearchRequest): Response<ApiResponse<List<FriendSearchItemDto>>>

    @POST("api/v1/open/map/friends/request")
    suspend fun requestFriend(@Body request: FriendRequestCreateDto): Response<ApiResponse<FriendActionDto>>

    @POST("api/v1/open/map/friends/{friendUuid}/accept")
    suspend fun acceptFriend(@Path("friendUuid") friendUuid: String): Response<ApiResponse<FriendActionDto>>

    @POST("api/v1/open/map/friends/{friendUuid}/reject")
    suspend fun rejectFriend(@Path("friendUuid") friendUuid: String): Response<ApiResponse<FriendActionDto>>

    @POST("api/v1/open/map/friends/{friendUuid}/block")
    suspend fun blockFriend(@Path("friendUuid") friendUuid: String): Response<ApiResponse<FriendActionDto>>

    @GET("api/v1/open/map/department-contacts")
    suspend fun listDepartmentContacts(): Response<ApiResponse<DepartmentContactsDto>>

    @POST("api/v1/open/map/devices/share")
    suspend fun updateDeviceShare(@Body request: DeviceShareRequestDto): Response<ApiResponse<Map<String, Any>>>

    @POST("api/v1/open/map/presence/heartbeat")
    suspend fun presenceHeartbeat(@Body request: PresenceHeartbeatRequestDto): Response<ApiResponse<Map<String, Any>>>

    /**
     * Unlike the friend action routes, which take a UUID string, this one takes a numeric user id.
     */
    @GET("api/v1/open/map/friends/{friendUserId}/devices")
    suspend fun listFriendDevices(@Path("friendUserId") friendUserId: Long): Response<ApiResponse<List<FriendDeviceDto>>>

    @POST("api/v1/open/map/messages/send")
    suspend fun sendMessage(@Body request: MessageSendRequestDto): Response<ApiResponse<MessageSendResultDto>>

    @Multipart
    @POST("api/v1/open/map/files/upload")
    suspend fun uploadFile(@Part file: MultipartBody.Part): Response<ApiResponse<FileUploadResultDto>>

    /**
     * The action query defaults to download; callers pass another value to ask for a different
     * session.
     */
    @POST("api/v1/open/map/files/{sysFileId}/access-session")
    suspend fun createFileAccessSession(
        @Path("sysFileId") sysFileId: Long,
        @Query("action") action: String = "download",
    ): Response<ApiResponse<FileAccessSessionDto>>

    /**
     * This is streamed like the base map: the body is not buffered, and the caller must consume
     * and close it.
     */
    @GET("api/v1/open/map/files/{sysFileId}/download")
    @Streaming
    suspend fun downloadFile(@Path("sysFileId") sysFileId: Long): Response<ResponseBody>

    @POST("api/v1/open/map/shares/send")
    suspend fun sendShare(@Body request: ShareSendRequestDto): Response<ApiResponse<MessageSendResultDto>>

    @POST("api/v1/open/map/shares/import")
    suspend fun importShare(@Body request: ShareImportRequestDto): Response<ApiResponse<ShareImportResultDto>>

    @GET
    suspend fun getSurveyTask(@Url url: String): Response<ApiResponse<JsonElement>>

    /**
     * Posts an arbitrary JsonObject to a runtime-chosen URL; the reply data is likewise untyped.
     */
    @POST
    suspend fun postSurveyTask(
        @Url url: String,
        @Body request: JsonObject,
    ): Response<ApiResponse<JsonElement>>

    /**
     * All three query values are required, and the reply uses the same envelope, so it can go
     * through toApiResult.
     */
    @GET("api/v1/open/map/versions/check")
    suspend fun checkVersion(
        @Query("platform") platform: String,
        @Query("channel") channel: String,
        @Query("currentVersionCode") currentVersionCode: Int,
    ): Response<ApiResponse<VersionCheckData>>
}
