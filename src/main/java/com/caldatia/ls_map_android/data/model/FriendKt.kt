@file:JvmName("FriendKt")

package com.caldatia.ls_map_android.data.model

/**
 * 将原始在线状态 presence 转换为展示枚举。
 */
fun Friend.displayPresence(): FriendStatus =
    FriendStatus.fromPresence(presence)
