/*
 * Gson request body that marks a conversation as read; readAt may be left null.
 */
package com.caldatia.ls_map_android.data.remote

import com.google.gson.annotations.SerializedName

data class ConversationReadRequestDto(
    @SerializedName("conversationUuid") val conversationUuid: String,
    @SerializedName("readAt") val readAt: String? = null
)
