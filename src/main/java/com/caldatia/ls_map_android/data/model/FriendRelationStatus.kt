/*
 * String constants for relation states; Friend.relationStatus defaults to ACCEPTED.
 */
package com.caldatia.ls_map_android.data.model

/**
 * 好友关系状态常量
 */
object FriendRelationStatus {
    const val PENDING = "pending"
    const val ACCEPTED = "accepted"
    const val REJECTED = "rejected"
    const val BLOCKED = "blocked"
}
