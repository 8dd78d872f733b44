/*
 * Kinds of chat message, with conversion to and from lowercase wire strings.
 */
package com.caldatia.ls_map_android.data.model

/**
 * 消息类型枚举
 */
enum class MessageType {
    /** 文本消息 */
    TEXT,

    /** 图片消息 */
    IMAGE,

    /** 文件消息 */
    FILE,

    /** 位置消息 */
    LOCATION,

    /** 分享要素 */
    FEATURE_SHARE,

    /** 分享文件夹 */
    FOLDER_SHARE,

    /** 设备控制命令 */
    DEVICE_COMMAND;

    /**
     * Multi-word types map to snake_case, and single-word ones use their lowercased name, so IMAGE
     * gives "image".
     */
    fun toWire(): String = when (this) {
        FEATURE_SHARE -> "feature_share"
        FOLDER_SHARE -> "folder_share"
        DEVICE_COMMAND -> "device_command"
        else -> name.lowercase()
    }

    companion object {
        /**
         * Matching ignores case, and null, unknown values and "text" all fall back to TEXT, so
         * fromWire("Location") gives LOCATION.
         */
        fun fromWire(value: String?): MessageType = when (value?.lowercase()) {
            "image" -> IMAGE
            "file" -> FILE
            "location" -> LOCATION
            "feature_share" -> FEATURE_SHARE
            "folder_share" -> FOLDER_SHARE
            "device_command" -> DEVICE_COMMAND
            else -> TEXT
        }
    }
}
