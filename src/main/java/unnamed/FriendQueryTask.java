/*
 * Runs a Room SQL query on the database and maps the resulting rows to Friend objects, with the
 * behaviour chosen by kind. Kind 0 and the default branch return every row as an ArrayList. Kinds
 * 1 to 3 return the Friend built from the first row, or null when there are no rows. Kinds 0 to 3
 * release the query after one call. The default branch only closes the cursor, and finalize
 * releases the query for kind 4. Every branch reads the same eleven columns and converts status
 * through the holder's converters.
 */
package unnamed;

import android.database.Cursor;

import com.caldatia.ls_map_android.data.local.AppDatabase_Impl;
import com.caldatia.ls_map_android.data.model.Friend;
import com.caldatia.ls_map_android.data.model.FriendStatus;

import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class FriendQueryTask implements Callable {
    /**
     * Selects both the result shape in call and whether finalize releases the query.
     */
    public final int kind;
    /**
     * Supplies the database, cast to the Room implementation, and the converters used for the
     * status column.
     */
    public final TaskHolder dao;
    public final RoomSqlQuery query;

    public FriendQueryTask(TaskHolder dao, RoomSqlQuery query, int kind) {
        this.kind = kind;
        this.dao = dao;
        this.query = query;
    }

    @Override
    public final Object call() throws IOException {
        switch (this.kind) {
            case 0: {
                TaskHolder holder = this.dao;
                RoomSqlQuery query = this.query;
                Cursor cursor = InteropHelpers.copyWindowedCursor((AppDatabase_Impl) holder.database, query, false);
                ArrayList<Friend> friends;
                // The try begins right after the cursor opens. If a column is missing,
                // getColumnIndexOrThrow throws, and the cursor is still closed and the query still
                // released.
                try {
                    // Column indexes are looked up once before the loop rather than once per row.
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int statusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "status");
                    int locationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "location");
                    int avatarUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "avatarUrl");
                    int addedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "addedAt");
                    int friendUuidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "friendUuid");
                    int friendUserIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "friendUserId");
                    int relationStatusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "relationStatus");
                    int presenceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "presence");
                    int extraJsonIndex = CursorUtil.getColumnIndexOrThrow(cursor, "extraJson");
                    // Pre-sizes the list to the row count. A query with no rows returns an empty
                    // list, not null.
                    friends = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        long id = cursor.getLong(idIndex);
                        String name = cursor.getString(nameIndex);
                        // The stored status text is turned into a FriendStatus by the converters,
                        // not read directly.
                        FriendStatus friendStatus = ((EnumConverters) holder.converters).toFriendStatus(cursor.getString(statusIndex));
                        String location = cursor.getString(locationIndex);
                        // Nullable columns are checked with isNull before being read. These are
                        // avatarUrl, friendUuid, friendUserId and extraJson; name, location,
                        // relationStatus and presence are read directly.
                        String avatarUrl = cursor.isNull(avatarUrlIndex) ? null : cursor.getString(avatarUrlIndex);
                        long addedAt = cursor.getLong(addedAtIndex);
                        String friendUuid = cursor.isNull(friendUuidIndex) ? null : cursor.getString(friendUuidIndex);
                        // friendUserId is boxed, so a NULL column stays null instead of taking
                        // whatever value getLong returns.
                        Long friendUserId = cursor.isNull(friendUserIdIndex) ? null : Long.valueOf(cursor.getLong(friendUserIdIndex));
                        friends.add(new Friend(id, name, friendStatus, location, avatarUrl, addedAt, friendUuid, friendUserId, cursor.getString(relationStatusIndex), cursor.getString(presenceIndex), cursor.isNull(extraJsonIndex) ? null : cursor.getString(extraJsonIndex)));
                    }
                } finally {
                    cursor.close();
                    // Releasing the query here makes the task single-use for kind 0.
                    query.release();
                }
                return friends;
            }
            // These three kinds share one mapping that returns a single row.
            case 1:
            case 2:
            case 3: {
                TaskHolder holder = this.dao;
                RoomSqlQuery query = this.query;
                Cursor cursor = InteropHelpers.copyWindowedCursor((AppDatabase_Impl) holder.database, query, false);
                Object result;
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int statusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "status");
                    int locationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "location");
                    int avatarUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "avatarUrl");
                    int addedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "addedAt");
                    int friendUuidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "friendUuid");
                    int friendUserIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "friendUserId");
                    int relationStatusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "relationStatus");
                    int presenceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "presence");
                    int extraJsonIndex = CursorUtil.getColumnIndexOrThrow(cursor, "extraJson");
                    // Stays null when the query returns no rows.
                    result = null;
                    // Only the first row is mapped. Any further rows are ignored.
                    if (cursor.moveToFirst()) {
                        long id = cursor.getLong(idIndex);
                        String name = cursor.getString(nameIndex);
                        FriendStatus friendStatus = ((EnumConverters) holder.converters).toFriendStatus(cursor.getString(statusIndex));
                        String location = cursor.getString(locationIndex);
                        String avatarUrl = cursor.isNull(avatarUrlIndex) ? null : cursor.getString(avatarUrlIndex);
                        long addedAt = cursor.getLong(addedAtIndex);
                        String friendUuid = cursor.isNull(friendUuidIndex) ? null : cursor.getString(friendUuidIndex);
                        Long friendUserId = cursor.isNull(friendUserIdIndex) ? null : Long.valueOf(cursor.getLong(friendUserIdIndex));
                        result = new Friend(id, name, friendStatus, location, avatarUrl, addedAt, friendUuid, friendUserId, cursor.getString(relationStatusIndex), cursor.getString(presenceIndex), cursor.isNull(extraJsonIndex) ? null : cursor.getString(extraJsonIndex));
                    }
                } finally {
                    cursor.close();
                    // As in kind 0, the query is released after this single call.
                    query.release();
                }
                return result;
            }
            default: {
                TaskHolder holder = this.dao;
                // This branch reads this.query directly. The query stays usable after the call
                // because nothing in this branch releases it.
                Cursor cursor = InteropHelpers.copyWindowedCursor((AppDatabase_Impl) holder.database, this.query, false);
                ArrayList<Friend> friends;
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int statusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "status");
                    int locationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "location");
                    int avatarUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "avatarUrl");
                    int addedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "addedAt");
                    int friendUuidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "friendUuid");
                    int friendUserIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "friendUserId");
                    int relationStatusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "relationStatus");
                    int presenceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "presence");
                    int extraJsonIndex = CursorUtil.getColumnIndexOrThrow(cursor, "extraJson");
                    friends = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        long id = cursor.getLong(idIndex);
                        String name = cursor.getString(nameIndex);
                        FriendStatus friendStatus = ((EnumConverters) holder.converters).toFriendStatus(cursor.getString(statusIndex));
                        String location = cursor.getString(locationIndex);
                        String avatarUrl = cursor.isNull(avatarUrlIndex) ? null : cursor.getString(avatarUrlIndex);
                        long addedAt = cursor.getLong(addedAtIndex);
                        String friendUuid = cursor.isNull(friendUuidIndex) ? null : cursor.getString(friendUuidIndex);
                        Long friendUserId = cursor.isNull(friendUserIdIndex) ? null : Long.valueOf(cursor.getLong(friendUserIdIndex));
                        friends.add(new Friend(id, name, friendStatus, location, avatarUrl, addedAt, friendUuid, friendUserId, cursor.getString(relationStatusIndex), cursor.getString(presenceIndex), cursor.isNull(extraJsonIndex) ? null : cursor.getString(extraJsonIndex)));
                    }
                } finally {
                    // The query of this kind is reused across calls and released on finalization
                    cursor.close();
                }
                // Returns an empty list, not null, when the query yields no rows.
                return friends;
            }
        }
    }

    @Override
    public void finalize() throws Throwable {
        // Only kind 4 releases its query here. Kinds 0 to 3 released theirs at the end of call,
        // and the remaining kinds go to the superclass finalize.
        switch (kind) {
            case 4:
                query.release();
                return;
            default:
                super.finalize();
                return;
        }
    }
}
