/*
 * Gson-mapped request body for sending a share to one peer user.
 */
package com.caldatia.ls_map_android.data.remote

import com.google.gson.annotations.SerializedName

/**
 * Only shareType, peerUserId and clientUuid must be given; the three other uuids default to null.
 */
data class ShareSendRequestDto(
    @SerializedName("shareType")
    val shareType: String,
    @SerializedName("peerUserId")
    val peerUserId: Long,
    @SerializedName("conversationUuid")
    val conversationUuid: String? = null,
    @SerializedName("featureUuid")
    val featureUuid: String? = null,
    @SerializedName("folderUuid")
    val folderUuid: String? = null,
    @SerializedName("clientUuid")
    val clientUuid: String
)
