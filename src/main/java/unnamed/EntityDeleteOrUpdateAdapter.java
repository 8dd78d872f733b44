/*
 * Supplies SQL delete and update statements for the app's local database tables and binds an
 * entity's fields to their placeholders. The kind value chosen at construction selects both the
 * query text in createQuery and the branch in bind, so the two switches must stay in step: each
 * branch binds exactly the placeholders its statement has, in the same order. Deletes key on the
 * row id, or on username for users. Updates set every column and then bind the key again for the
 * WHERE clause. Any kind other than 0 to 9 falls through to the users update.
 */
package unnamed;

import com.caldatia.ls_map_android.data.local.AppDatabase;
import com.caldatia.ls_map_android.data.local.AppDatabase_Impl;
import com.caldatia.ls_map_android.data.model.Conversation;
import com.caldatia.ls_map_android.data.model.Friend;
import com.caldatia.ls_map_android.data.model.GeoData;
import com.caldatia.ls_map_android.data.model.GeoFeature;
import com.caldatia.ls_map_android.data.model.Message;
import com.caldatia.ls_map_android.data.model.Task;
import com.caldatia.ls_map_android.data.model.User;

public final class EntityDeleteOrUpdateAdapter extends EntityInsertionHelper {
    // Selects which entity statement this adapter builds and binds.
    public final int kind;

    public EntityDeleteOrUpdateAdapter(AppDatabase appDatabase, int i) {
        super(appDatabase);
        this.kind = i;
    }

    public EntityDeleteOrUpdateAdapter(Object obj, AppDatabase_Impl appDatabaseImpl, int i) {
        super(appDatabaseImpl);
        this.kind = i;
    }

    @Override
    public final String createQuery() {
        // Kinds 0 and 1 are conversations, 2 friends, 3 and 4 geo_data, 5 and 6 geo_features, 7
        // messages, 8 tasks and 9 the users delete; any other value, negative ones included, gives
        // the users update.
        switch (this.kind) {
            case 0:
                return "DELETE FROM `conversations` WHERE `id` = ?";
            case 1:
                // In SQLite, UPDATE OR ABORT stops the statement on a constraint violation and
                // backs out its changes instead of replacing rows.
                return "UPDATE OR ABORT `conversations` SET `id` = ?,`friendId` = ?,`friendName` = ?,`lastMessage` = ?,`lastMessageTime` = ?,`unreadCount` = ?,`conversationUuid` = ?,`peerUserId` = ?,`peerFriendUuid` = ?,`friendUuid` = ? WHERE `id` = ?";
            case 2:
                return "DELETE FROM `friends` WHERE `id` = ?";
            case 3:
                return "DELETE FROM `geo_data` WHERE `id` = ?";
            case 4:
                return "UPDATE OR ABORT `geo_data` SET `id` = ?,`name` = ?,`type` = ?,`count` = ?,`visible` = ?,`parentId` = ?,`createdAt` = ?,`projectBaseLayer` = ?,`taskName` = ? WHERE `id` = ?";
            case 5:
                return "DELETE FROM `geo_features` WHERE `id` = ?";
            case 6:
                return "UPDATE OR ABORT `geo_features` SET `id` = ?,`geoDataId` = ?,`name` = ?,`type` = ?,`geometryJson` = ?,`description` = ?,`iconBuiltIn` = ?,`iconUri` = ?,`attachmentsJson` = ?,`templateId` = ?,`extraJson` = ?,`createdAt` = ?,`taskName` = ? WHERE `id` = ?";
            case 7:
                return "DELETE FROM `messages` WHERE `id` = ?";
            case 8:
                return "DELETE FROM `tasks` WHERE `id` = ?";
            case 9:
                return "DELETE FROM `users` WHERE `username` = ?";
            default:
                return "UPDATE OR ABORT `users` SET `username` = ?,`password` = ?,`isLoggedIn` = ?,`createdAt` = ? WHERE `username` = ?";
        }
    }

    @Override
    public final void bind(CameraCaptureInfo cameraCaptureInfo, Object obj) {
        switch (this.kind) {
            case 0:
                Conversation conversation = (Conversation) obj;
                cameraCaptureInfo.bindLong(1, conversation.getId());
                return;
            case 1:
                // Eleven placeholders: the ten columns in table order, then the id again at index
                // 11 for the WHERE clause.
                Conversation conversation2 = (Conversation) obj;
                cameraCaptureInfo.bindLong(1, conversation2.getId());
                cameraCaptureInfo.bindLong(2, conversation2.getFriendId());
                cameraCaptureInfo.bindString(3, conversation2.getFriendName());
                cameraCaptureInfo.bindString(4, conversation2.getLastMessage());
                cameraCaptureInfo.bindLong(5, conversation2.getLastMessageTime());
                cameraCaptureInfo.bindLong(6, conversation2.getUnreadCount());
                // Nullable columns bind SQL NULL explicitly; the other fields are bound without a
                // null check.
                if (conversation2.getConversationUuid() == null) {
                    cameraCaptureInfo.bindNull(7);
                } else {
                    cameraCaptureInfo.bindString(7, conversation2.getConversationUuid());
                }
                if (conversation2.getPeerUserId() == null) {
                    cameraCaptureInfo.bindNull(8);
                } else {
                    // peerUserId is a boxed Long and is unboxed only after the null check.
                    cameraCaptureInfo.bindLong(8, conversation2.getPeerUserId().longValue());
                }
                if (conversation2.getPeerFriendUuid() == null) {
                    cameraCaptureInfo.bindNull(9);
                } else {
                    cameraCaptureInfo.bindString(9, conversation2.getPeerFriendUuid());
                }
                if (conversation2.getFriendUuid() == null) {
                    cameraCaptureInfo.bindNull(10);
                } else {
                    cameraCaptureInfo.bindString(10, conversation2.getFriendUuid());
                }
                cameraCaptureInfo.bindLong(11, conversation2.getId());
                return;
            case 2:
                cameraCaptureInfo.bindLong(1, ((Friend) obj).getId());
                return;
            case 3:
                cameraCaptureInfo.bindLong(1, ((GeoData) obj).getId());
                return;
            case 4:
                GeoData geoData = (GeoData) obj;
                cameraCaptureInfo.bindLong(1, geoData.getId());
                cameraCaptureInfo.bindString(2, geoData.getName());
                // The type is turned into a string by GeoDataTypeConverter before binding, so the
                // column holds text rather than the enum.
                cameraCaptureInfo.bindString(3, GeoDataTypeConverter.toStoredValue(geoData.getType()));
                cameraCaptureInfo.bindLong(4, geoData.getCount());
                // Booleans are stored as integers: true binds 1 and false binds 0.
                cameraCaptureInfo.bindLong(5, geoData.getVisible() ? 1L : 0L);
                if (geoData.getParentId() == null) {
                    cameraCaptureInfo.bindNull(6);
                } else {
                    cameraCaptureInfo.bindLong(6, geoData.getParentId().longValue());
                }
                cameraCaptureInfo.bindLong(7, geoData.getCreatedAt());
                cameraCaptureInfo.bindLong(8, geoData.getProjectBaseLayer() ? 1L : 0L);
                cameraCaptureInfo.bindString(9, geoData.getTaskName());
                // Index 10 repeats the id for WHERE `id` = ?; for a GeoData with id 42,
                // placeholders 1 and 10 both get 42, so the row keeps its id.
                cameraCaptureInfo.bindLong(10, geoData.getId());
                return;
            case 5:
                cameraCaptureInfo.bindLong(1, ((GeoFeature) obj).getId());
                return;
            case 6:
                // Fourteen placeholders: thirteen columns, then the id again for the WHERE clause.
                GeoFeature geoFeature = (GeoFeature) obj;
                cameraCaptureInfo.bindLong(1, geoFeature.getId());
                cameraCaptureInfo.bindLong(2, geoFeature.getGeoDataId());
                cameraCaptureInfo.bindString(3, geoFeature.getName());
                cameraCaptureInfo.bindString(4, GeoFeatureTypeConverter.toStoredValue(geoFeature.getType()));
                cameraCaptureInfo.bindString(5, geoFeature.getGeometryJson());
                cameraCaptureInfo.bindString(6, geoFeature.getDescription());
                if (geoFeature.getIconBuiltIn() == null) {
                    cameraCaptureInfo.bindNull(7);
                } else {
                    cameraCaptureInfo.bindString(7, geoFeature.getIconBuiltIn());
                }
                if (geoFeature.getIconUri() == null) {
                    cameraCaptureInfo.bindNull(8);
                } else {
                    cameraCaptureInfo.bindString(8, geoFeature.getIconUri());
                }
                cameraCaptureInfo.bindString(9, geoFeature.getAttachmentsJson());
                if (geoFeature.getTemplateId() == null) {
                    cameraCaptureInfo.bindNull(10);
                } else {
                    cameraCaptureInfo.bindString(10, geoFeature.getTemplateId());
                }
                cameraCaptureInfo.bindString(11, geoFeature.getExtraJson());
                cameraCaptureInfo.bindLong(12, geoFeature.getCreatedAt());
                cameraCaptureInfo.bindString(13, geoFeature.getTaskName());
                cameraCaptureInfo.bindLong(14, geoFeature.getId());
                return;
            case 7:
                cameraCaptureInfo.bindLong(1, ((Message) obj).getId());
                return;
            case 8:
                cameraCaptureInfo.bindLong(1, ((Task) obj).getId());
                return;
            case 9:
                // Users are keyed by username rather than a numeric id, so the key is bound as a
                // string.
                cameraCaptureInfo.bindString(1, ((User) obj).getUsername());
                return;
            default:
                User user = (User) obj;
                // The same username fills both the first SET value and the WHERE key, so this
                // update cannot rename a user.
                cameraCaptureInfo.bindString(1, user.getUsername());
                cameraCaptureInfo.bindString(2, user.getPassword());
                cameraCaptureInfo.bindLong(3, user.isLoggedIn() ? 1L : 0L);
                cameraCaptureInfo.bindLong(4, user.getCreatedAt());
                cameraCaptureInfo.bindString(5, user.getUsername());
                return;
        }
    }
}
