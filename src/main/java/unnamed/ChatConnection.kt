package unnamed

import android.content.Context
import com.caldatia.ls_map_android.data.local.AppDatabase
import com.caldatia.ls_map_android.data.model.Friend
import com.caldatia.ls_map_android.data.model.FriendRelationStatus
import com.caldatia.ls_map_android.data.model.FriendStatus
import com.caldatia.ls_map_android.data.remote.RetrofitClient
import com.caldatia.ls_map_android.data.remote.ShareContactDto
import com.caldatia.ls_map_android.data.remote.ShareContactSearchRequestDto
import com.caldatia.ls_map_android.data.remote.ShareSendRequestDto
import com.caldatia.ls_map_android.data.remote.toApiResult

/** The backend's share calls: contact search and sending a folder or feature to a contact. */
class ChatConnection(private val context: Context) {

    suspend fun searchShareContacts(keyword: String): Result<List<ShareContactDto>> =
        runCatching { RetrofitClient.apiService.searchShareContacts(ShareContactSearchRequestDto(keyword)) }
            .mapCatching { it.toApiResult().getOrThrow() }

    /** shareType is "feature" or "folder"; the uuid is the entity's sync uuid. */
    suspend fun sendShare(shareType: String, peerUserId: Long, featureUuid: String?, folderUuid: String?, clientUuid: String): Result<Unit> =
        runCatching {
            RetrofitClient.apiService.sendShare(
                ShareSendRequestDto(shareType = shareType, peerUserId = peerUserId, featureUuid = featureUuid, folderUuid = folderUuid, clientUuid = clientUuid),
            )
        }.mapCatching { it.toApiResult().getOrThrow(); Unit }

    /** Friends as the server lists them, written to the local friends table by friend uuid (MapWebSocketClient on friend.changed). */
    suspend fun syncFriends() {
        val dao = AppDatabase.getDatabase(context).friendDao()
        RetrofitClient.apiService.listFriends().toApiResult().getOrThrow().forEach { dto ->
            val current = dao.getFriendByUuid(dto.friendUuid)
            val presence = dto.presence ?: current?.presence ?: "offline"
            dao.insertFriend(
                Friend(
                    id = current?.id ?: 0, name = dto.nickname ?: current?.name ?: "", status = FriendStatus.fromPresence(presence),
                    location = current?.location ?: "", avatarUrl = dto.avatarUrl, friendUuid = dto.friendUuid, friendUserId = dto.friendUserId,
                    relationStatus = dto.status ?: FriendRelationStatus.ACCEPTED, presence = presence,
                ),
            )
        }
    }
}
