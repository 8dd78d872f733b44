/*
 * Friend presence states, each with a Chinese display label.
 */
package com.caldatia.ls_map_android.data.model

enum class FriendStatus(val displayName: String) {
    ONLINE("在线"),
    OFFLINE("离线"),
    BUSY("忙碌");

    companion object {
        /**
         * Matches case-insensitively; null or any unknown value maps to OFFLINE.
         */
        fun fromPresence(presence: String?): FriendStatus =
            when (presence?.lowercase()) {
                "online" -> ONLINE
                "busy" -> BUSY
                else -> OFFLINE
            }
    }
}
