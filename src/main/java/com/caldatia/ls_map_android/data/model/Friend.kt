package com.caldatia.ls_map_android.data.model

/**
 * 好友数据模型
 */
data class Friend(
    val id: Long = 0,
    val name: String,
    val status: FriendStatus,
    val location: String,
    val avatarUrl: String? = null,
    val addedAt: Long = System.currentTimeMillis(),
    // 服务端好友关系字段
    val friendUuid: String? = null,
    val friendUserId: Long? = null,
    val relationStatus: String = FriendRelationStatus.ACCEPTED,
    // 服务端原始在线状态；展示时经 displayPresence 转换为枚举。
    val presence: String = "offline",
    val extraJson: String? = null
)
