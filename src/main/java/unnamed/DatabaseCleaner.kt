/*
 * Deletes all messages, conversations and friends, in that order, then the sync metadata for each
 * entity type named in ENTITY_TYPES.
 */
package unnamed

import com.caldatia.ls_map_android.data.local.AppDatabase

class DatabaseCleaner(val database: AppDatabase) {

    companion object {
        val ENTITY_TYPES = listOf("friend", "conversation", "message")
    }

    suspend fun clearAll() {
        database.messageDao().deleteAllMessages()
        database.conversationDao().deleteAllConversations()
        database.friendDao().deleteAllFriends()
        // Sync metadata is removed by type string, so rows for any type not in ENTITY_TYPES are
        // left in place.
        ENTITY_TYPES.forEach { database.syncEntityMetaDao().deleteByEntityType(it) }
    }
}
