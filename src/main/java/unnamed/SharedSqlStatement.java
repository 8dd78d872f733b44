/*
 * Supplies Room's SharedSQLiteStatement with one of nineteen fixed delete or update statements,
 * chosen by kind when the object is built.
 */
package unnamed;

import com.caldatia.ls_map_android.data.local.AppDatabase;
import androidx.room.SharedSQLiteStatement;

public final class SharedSqlStatement extends SharedSQLiteStatement {
    /**
     * Values 0 to 17 pick a listed statement; any other value, negative included, gives the users
     * logout update.
     */
    public final int kind;

    @Override
    public final String createQuery() {
        // Placeholders are bound by the caller in order. Example: kind 2 takes the count increment
        // then the id; kind 12 takes revision, entityType, then uuid.
        switch (this.kind) {
            case 0:
                return "DELETE FROM conversations";
            case 1:
                return "DELETE FROM friends";
            case 2:
                return "UPDATE geo_data SET count = count + ? WHERE id = ?";
            case 3:
                return "DELETE FROM geo_data";
            case 4:
                return "DELETE FROM geo_features WHERE id = ?";
            case 5:
                return "DELETE FROM geo_features";
            case 6:
                return "UPDATE mark_templates SET isCommon = ? WHERE id = ?";
            case 7:
                return "DELETE FROM mark_template_fields WHERE templateId = ?";
            case 8:
                return "DELETE FROM mark_template_fields WHERE id = ?";
            case 9:
                return "DELETE FROM mark_templates WHERE id = ?";
            case 10:
                return "DELETE FROM messages WHERE conversationId = ?";
            case 11:
                return "DELETE FROM messages";
            case 12:
                return "UPDATE sync_entity_meta SET revision = ? WHERE entityType = ? AND uuid = ?";
            case 13:
                return "DELETE FROM sync_entity_meta WHERE entityType = ? AND uuid = ?";
            case 14:
                return "DELETE FROM sync_entity_meta WHERE entityType = ?";
            case 15:
                return "DELETE FROM sync_queue WHERE entityType = ? AND uuid = ?";
            case 16:
                return "DELETE FROM sync_queue";
            case 17:
                return "DELETE FROM tasks";
            default:
                return "UPDATE users SET isLoggedIn = 0";
        }
    }

    /**
     * kind is fixed here, so each instance always yields the same SQL.
     */
    public SharedSqlStatement(AppDatabase database, int i) {
        super(database);
        this.kind = i;
    }
}
