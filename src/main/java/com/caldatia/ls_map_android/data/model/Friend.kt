package com.caldatia.ls_map_android.data.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * 好友数据模型
 */
@Entity(tableName = "friends")
data class Friend(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val name: String,
    val status: FriendStatus,
    val location: String,
    val avatarUrl: String? = null,
    @ColumnInfo(name = "created_at") val addedAt: Long = System.currentTimeMillis(),
    // 服务端好友关系字段
    @ColumnInfo(name = "friend_uuid") val friendUuid: String? = null,
    @ColumnInfo(name = "friend_user_id") val friendUserId: Long? = null,
    val relationStatus: String = FriendRelationStatus.ACCEPTED,
    // 服务端原始在线状态；展示时经 displayPresence 转换为枚举。
    val presence: String = "offline",
    val extraJson: String? = null
)
