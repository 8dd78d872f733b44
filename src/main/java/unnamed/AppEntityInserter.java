/*
 * Builds SQLite INSERT OR REPLACE statements and binds entity fields into them for one of three
 * tables, picked by entityType: friends, messages or tasks. createQuery gives the SQL with
 * positional placeholders, and bind fills them in the same column order, so the two switches must
 * be changed together. In every query the id goes through nullif(?, 0), so an id of 0 is stored as
 * NULL. Enum fields become strings through an enumConverters object reached by casting converters.
 * For messages that cast is to MessageTemplateDaoImpl, and for the other two types it is to
 * TaskHolder.
 */
package unnamed;

import com.caldatia.ls_map_android.data.local.AppDatabase;
import com.caldatia.ls_map_android.data.local.AppDatabase_Impl;
import com.caldatia.ls_map_android.data.model.Friend;
import com.caldatia.ls_map_android.data.model.Message;
import com.caldatia.ls_map_android.data.model.Task;

public final class AppEntityInserter extends EntityInsertionHelper {
   // 0: friends, 1: messages, anything else: tasks
   public final int entityType;
   /**
    * This field is cast in bind, never in the constructor. The wrong holder type for the chosen
    * entityType therefore only fails at the first bind, with a ClassCastException.
    */
   public final Object converters;

   public AppEntityInserter(Object converters, AppDatabase_Impl database, int entityType) {
      super(database);
      this.entityType = entityType;
      this.converters = converters;
   }

   @Override
   public final String createQuery() {
      switch (this.entityType) {
         case 0:
            // nullif(?, 0) turns a bound id of 0 into NULL, so a friend whose id is still 0 is
            // inserted without an explicit id. Under OR REPLACE, a row that conflicts on a
            // constraint is replaced instead of failing the insert.
            return "INSERT OR REPLACE INTO `friends` (`id`,`name`,`status`,`location`,`avatarUrl`,`addedAt`,`friendUuid`,`friendUserId`,`relationStatus`,`presence`,`extraJson`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
         case 1:
            return "INSERT OR REPLACE INTO `messages` (`id`,`conversationId`,`senderId`,`content`,`messageType`,`isSentByMe`,`timestamp`,`messageUuid`,`clientMessageUuid`,`senderUserId`,`conversationUuid`,`extraJson`,`deliveryStatus`,`readAt`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)";
         default:
            return "INSERT OR REPLACE INTO `tasks` (`id`,`title`,`status`,`priority`,`description`,`createdAt`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }
   }

   @Override
   public final void bind(SqlStatement statement, Object entity) {
      switch (this.entityType) {
         case 0: {
            Friend friend = (Friend) entity;
            statement.bindLong(1, friend.getId());
            statement.bindString(2, friend.getName());
            // The FriendStatus enum is stored as the string that the converter returns for it.
            statement.bindString(3, ((EnumConverters) ((TaskHolder) this.converters).enumConverters).fromFriendStatus(friend.getStatus()));
            statement.bindString(4, friend.getLocation());
            if (friend.getAvatarUrl() == null) {
               statement.bindNull(5);
            } else {
               statement.bindString(5, friend.getAvatarUrl());
            }

            statement.bindLong(6, friend.getAddedAt());
            if (friend.getFriendUuid() == null) {
               statement.bindNull(7);
            } else {
               statement.bindString(7, friend.getFriendUuid());
            }

            if (friend.getFriendUserId() == null) {
               statement.bindNull(8);
            } else {
               statement.bindLong(8, friend.getFriendUserId());
            }

            statement.bindString(9, friend.getRelationStatus());
            statement.bindString(10, friend.getPresence());
            if (friend.getExtraJson() == null) {
               statement.bindNull(11);
            } else {
               statement.bindString(11, friend.getExtraJson());
            }
            return;
         }
         case 1: {
            Message message = (Message) entity;
            statement.bindLong(1, message.getId());
            statement.bindLong(2, message.getConversationId());
            statement.bindLong(3, message.getSenderId());
            statement.bindString(4, message.getContent());
            statement.bindString(5, ((EnumConverters) ((MessageTemplateDaoImpl) this.converters).enumConverters).fromMessageType(message.getMessageType()));
            // The boolean is stored as an integer: 1 for true and 0 for false.
            statement.bindLong(6, (long) (message.isSentByMe() ? 1 : 0));
            statement.bindLong(7, message.getTimestamp());
            if (message.getMessageUuid() == null) {
               statement.bindNull(8);
            } else {
               statement.bindString(8, message.getMessageUuid());
            }

            if (message.getClientMessageUuid() == null) {
               statement.bindNull(9);
            } else {
               statement.bindString(9, message.getClientMessageUuid());
            }

            if (message.getSenderUserId() == null) {
               statement.bindNull(10);
            } else {
               statement.bindLong(10, message.getSenderUserId());
            }

            if (message.getConversationUuid() == null) {
               statement.bindNull(11);
            } else {
               statement.bindString(11, message.getConversationUuid());
            }

            if (message.getExtraJson() == null) {
               statement.bindNull(12);
            } else {
               statement.bindString(12, message.getExtraJson());
            }

            statement.bindString(13, message.getDeliveryStatus());
            if (message.getReadAt() == null) {
               statement.bindNull(14);
            } else {
               statement.bindLong(14, message.getReadAt());
            }
            return;
         }
         default: {
            Task task = (Task) entity;
            statement.bindLong(1, task.getId());
            statement.bindString(2, task.getTitle());
            // A single converter lookup serves both the status column and the priority column.
            EnumConverters enumConverters = (EnumConverters) ((TaskHolder) this.converters).enumConverters;
            statement.bindString(3, enumConverters.fromTaskStatus(task.getStatus()));
            statement.bindString(4, enumConverters.fromTaskPriority(task.getPriority()));
            statement.bindString(5, task.getDescription());
            statement.bindLong(6, task.getCreatedAt());
            return;
         }
      }
   }

   /**
    * This constructor always makes a task inserter, because entityType 2 falls to the default
    * branch in both switches.
    */
   public AppEntityInserter(TaskHolder taskHolder, AppDatabase database) {
      super(database, 1);
      this.entityType = 2;
      this.converters = taskHolder;
   }
}
