/*
 * Reads conversation rows with a stored SQL query and maps each row to a Conversation, with the
 * behavior picked by the kind given to the constructor. call() opens a cursor through
 * InteropHelpers.copyWindowedCursor on the database's source and looks up ten named columns. It
 * then either gathers every row into an ArrayList (kinds 0, 3 and every kind outside 0–5) or maps
 * just the first row, yielding null when the result is empty (kinds 1, 2, 4 and 5). Each branch
 * closes its cursor in a finally block, and kinds 0–5 release the query there too, while
 * finalize() releases it for kind 6. One instance holds one database and one query, shared by
 * call() and finalize().
 */
package unnamed;

import android.database.Cursor;

import com.caldatia.ls_map_android.data.local.AppDatabase_Impl;
import com.caldatia.ls_map_android.data.model.Conversation;

import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Implemented as a raw Callable, so call() returns Object: callers of list kinds must cast to a
 * list of Conversation, and callers of single-row kinds must expect a Conversation or null.
 */
public final class ConversationCursorTask implements Callable {
    /**
     * Final and set once, so call() and finalize() see the same kind for the whole life of the
     * instance.
     */
    public final int kind;
    /**
     * Only its source field is read, and it is cast to AppDatabase_Impl in every branch; a source
     * of another type throws ClassCastException before any cursor is opened.
     */
    public final RoomDaoImpl database;
    /**
     * Passed unchanged to copyWindowedCursor; the mapping code then reads columns by the names id,
     * friendId, friendName, lastMessage, lastMessageTime, unreadCount, conversationUuid,
     * peerUserId, peerFriendUuid and friendUuid.
     */
    public final RoomSqlQuery query;

    /**
     * No range check on the int: any value is accepted, and values other than 0–5 take the
     * list-returning default path in call().
     */
    public ConversationCursorTask(RoomDaoImpl roomDaoImpl, RoomSqlQuery roomSqlQuery, int i) {
        this.kind = i;
        this.database = roomDaoImpl;
        this.query = roomSqlQuery;
    }

    /**
     * Kind 6 releases the query when the object is finalized and returns without calling
     * super.finalize(); every other kind only calls the superclass finalizer.
     */
    @Override // java.lang.Object
    public void finalize() throws Throwable {
        switch (this.kind) {
            // Kind 6 is the only kind with extra work here; release() is followed by return, so
            // super.finalize() is skipped for it.
            case 6:
                this.query.release();
                return;
            default:
                super.finalize();
                return;
        }
    }

    /**
     * Every branch returns from inside a try, so its finally closes the cursor whether mapping
     * completes or throws, and the return value is computed before that cleanup runs.
     */
    @Override // java.util.concurrent.Callable
    public final Object call() throws IOException {
        Conversation conversation;
        ArrayList arrayList;
        ArrayList arrayList3;
        Conversation conversation2;
        Conversation conversation3;
        ArrayList arrayList4;
        Conversation conversation4;
        Conversation conversation5;
        // Copies of the two fields; every branch passes them to copyWindowedCursor in the same
        // way, with false as the third argument.
        RoomSqlQuery roomSqlQuery = this.query;
        RoomDaoImpl roomDaoImpl = this.database;
        switch (this.kind) {
            case 0:
                // The cursor is opened before the try, so if opening throws, this branch's finally
                // never runs and neither close() nor release() is reached.
                Cursor cursorCopyWindowedCursor = InteropHelpers.copyWindowedCursor((AppDatabase_Impl) roomDaoImpl.source, roomSqlQuery, false);
                try {
                    // The ten lookups run once per call before any row is read, and their int
                    // results are reused for every row, so each column name is looked up only once
                    // however many rows come back.
                    int columnIndex = kj.v(cursorCopyWindowedCursor, "id");
                    int columnIndex2 = kj.v(cursorCopyWindowedCursor, "friendId");
                    int columnIndex3 = kj.v(cursorCopyWindowedCursor, "friendName");
                    int columnIndex4 = kj.v(cursorCopyWindowedCursor, "lastMessage");
                    int columnIndex5 = kj.v(cursorCopyWindowedCursor, "lastMessageTime");
                    int columnIndex6 = kj.v(cursorCopyWindowedCursor, "unreadCount");
                    int columnIndex7 = kj.v(cursorCopyWindowedCursor, "conversationUuid");
                    int columnIndex8 = kj.v(cursorCopyWindowedCursor, "peerUserId");
                    int columnIndex9 = kj.v(cursorCopyWindowedCursor, "peerFriendUuid");
                    int columnIndex10 = kj.v(cursorCopyWindowedCursor, "friendUuid");
                    // getCount() presizes the list to the row count, e.g. a 12-row result gives
                    // capacity 12; a result with no rows gives an empty list, not null.
                    ArrayList arrayList5 = new ArrayList(cursorCopyWindowedCursor.getCount());
                    // moveToNext() begins before the first row, so each row is visited exactly
                    // once in cursor order and the loop ends when it returns false.
                    while (cursorCopyWindowedCursor.moveToNext()) {
                        // The first six values are read with no isNull check: id, friendId and
                        // lastMessageTime with getLong, friendName and lastMessage with getString,
                        // unreadCount with getInt.
                        long j = cursorCopyWindowedCursor.getLong(columnIndex);
                        long j2 = cursorCopyWindowedCursor.getLong(columnIndex2);
                        String string2 = cursorCopyWindowedCursor.getString(columnIndex3);
                        String string3 = cursorCopyWindowedCursor.getString(columnIndex4);
                        long j3 = cursorCopyWindowedCursor.getLong(columnIndex5);
                        int i = cursorCopyWindowedCursor.getInt(columnIndex6);
                        // The last four columns are checked with isNull first, so a SQL NULL
                        // becomes a Java null; peerUserId is boxed into a Long only when present.
                        String string4 = cursorCopyWindowedCursor.isNull(columnIndex7) ? null : cursorCopyWindowedCursor.getString(columnIndex7);
                        Long lValueOf = cursorCopyWindowedCursor.isNull(columnIndex8) ? null : Long.valueOf(cursorCopyWindowedCursor.getLong(columnIndex8));
                        String string5 = cursorCopyWindowedCursor.isNull(columnIndex9) ? null : cursorCopyWindowedCursor.getString(columnIndex9);
                        // Both branches build the same Conversation and differ only in the last
                        // argument: null for a NULL friendUuid, else its string. For example, a
                        // row with peerUserId 42 and friendUuid NULL yields Long 42 in the eighth
                        // argument and null in the tenth.
                        if (cursorCopyWindowedCursor.isNull(columnIndex10)) {
                            conversation = new Conversation(j, j2, string2, string3, j3, i, string4, lValueOf, string5, null);
                            arrayList = arrayList5;
                        } else {
                            conversation = new Conversation(j, j2, string2, string3, j3, i, string4, lValueOf, string5, cursorCopyWindowedCursor.getString(columnIndex10));
                            arrayList = arrayList5;
                        }
                        // Appending keeps the cursor's row order, so the list follows whatever
                        // order the query produces.
                        arrayList.add(conversation);
                        arrayList5 = arrayList;
                    }
                    // The list is returned before the finally block runs its cleanup, and that
                    // cleanup does not touch the list.
                    return arrayList5;
                } finally {
                    // close() runs before release(), both after a normal return and after an
                    // exception from the mapping code.
                    cursorCopyWindowedCursor.close();
                    // Releasing here means the query is released at the end of each call() for
                    // this kind.
                    roomSqlQuery.release();
                }
            // Reads the same ten columns as case 0 but maps at most one row.
            case 1:
                Cursor cursorCopyWindowedCursor2 = InteropHelpers.copyWindowedCursor((AppDatabase_Impl) roomDaoImpl.source, roomSqlQuery, false);
                try {
                    int columnIndex11 = kj.v(cursorCopyWindowedCursor2, "id");
                    int columnIndex12 = kj.v(cursorCopyWindowedCursor2, "friendId");
                    int columnIndex13 = kj.v(cursorCopyWindowedCursor2, "friendName");
                    int columnIndex14 = kj.v(cursorCopyWindowedCursor2, "lastMessage");
                    int columnIndex15 = kj.v(cursorCopyWindowedCursor2, "lastMessageTime");
                    int columnIndex16 = kj.v(cursorCopyWindowedCursor2, "unreadCount");
                    int columnIndex17 = kj.v(cursorCopyWindowedCursor2, "conversationUuid");
                    int columnIndex18 = kj.v(cursorCopyWindowedCursor2, "peerUserId");
                    int columnIndex19 = kj.v(cursorCopyWindowedCursor2, "peerFriendUuid");
                    int columnIndex20 = kj.v(cursorCopyWindowedCursor2, "friendUuid");
                    // moveToFirst() returns false on an empty result, leading to a null return;
                    // when several rows match, only the first is mapped and the rest are never
                    // read.
                    if (cursorCopyWindowedCursor2.moveToFirst()) {
                        // Same per-column reads as case 0: the first six unchecked, the last four
                        // guarded by isNull.
                        long j4 = cursorCopyWindowedCursor2.getLong(columnIndex11);
                        long j5 = cursorCopyWindowedCursor2.getLong(columnIndex12);
                        String string6 = cursorCopyWindowedCursor2.getString(columnIndex13);
                        String string7 = cursorCopyWindowedCursor2.getString(columnIndex14);
                        long j6 = cursorCopyWindowedCursor2.getLong(columnIndex15);
                        int i2 = cursorCopyWindowedCursor2.getInt(columnIndex16);
                        String string8 = cursorCopyWindowedCursor2.isNull(columnIndex17) ? null : cursorCopyWindowedCursor2.getString(columnIndex17);
                        Long lValueOf2 = cursorCopyWindowedCursor2.isNull(columnIndex18) ? null : Long.valueOf(cursorCopyWindowedCursor2.getLong(columnIndex18));
                        String string9 = cursorCopyWindowedCursor2.isNull(columnIndex19) ? null : cursorCopyWindowedCursor2.getString(columnIndex19);
                        // The friendUuid column alone decides which constructor call runs; the
                        // other nine values are already read.
                        if (cursorCopyWindowedCursor2.isNull(columnIndex20)) {
                            conversation5 = new Conversation(j4, j5, string6, string7, j6, i2, string8, lValueOf2, string9, null);
                            conversation4 = conversation5;
                        } else {
                            conversation5 = new Conversation(j4, j5, string6, string7, j6, i2, string8, lValueOf2, string9, cursorCopyWindowedCursor2.getString(columnIndex20));
                            conversation4 = conversation5;
                        }
                    } else {
                        // An empty result yields null rather than an exception, so callers of this
                        // kind must handle null.
                        conversation4 = null;
                    }
                    // The Conversation or null is fixed as the return value first, then the
                    // finally block closes the cursor and releases the query.
                    return conversation4;
                } finally {
                    // Cleanup matches case 0: the cursor closes first, then the query is released.
                    cursorCopyWindowedCursor2.close();
                    roomSqlQuery.release();
                }
            // Step for step the same as case 1: ten columns, first row only, null when empty,
            // cursor closed and query released in the finally block.
            case 2:
                Cursor cursorCopyWindowedCursor3 = InteropHelpers.copyWindowedCursor((AppDatabase_Impl) roomDaoImpl.source, roomSqlQuery, false);
                try {
                    int columnIndex21 = kj.v(cursorCopyWindowedCursor3, "id");
                    int columnIndex22 = kj.v(cursorCopyWindowedCursor3, "friendId");
                    int columnIndex23 = kj.v(cursorCopyWindowedCursor3, "friendName");
                    int columnIndex24 = kj.v(cursorCopyWindowedCursor3, "lastMessage");
                    int columnIndex25 = kj.v(cursorCopyWindowedCursor3, "lastMessageTime");
                    int columnIndex26 = kj.v(cursorCopyWindowedCursor3, "unreadCount");
                    int columnIndex27 = kj.v(cursorCopyWindowedCursor3, "conversationUuid");
                    int columnIndex28 = kj.v(cursorCopyWindowedCursor3, "peerUserId");
                    int columnIndex29 = kj.v(cursorCopyWindowedCursor3, "peerFriendUuid");
                    int columnIndex30 = kj.v(cursorCopyWindowedCursor3, "friendUuid");
                    // Guarded like case 1: false here means no rows and a null result.
                    if (cursorCopyWindowedCursor3.moveToFirst()) {
                        long j7 = cursorCopyWindowedCursor3.getLong(columnIndex21);
                        long j8 = cursorCopyWindowedCursor3.getLong(columnIndex22);
                        String string10 = cursorCopyWindowedCursor3.getString(columnIndex23);
                        String string11 = cursorCopyWindowedCursor3.getString(columnIndex24);
                        long j9 = cursorCopyWindowedCursor3.getLong(columnIndex25);
                        int i3 = cursorCopyWindowedCursor3.getInt(columnIndex26);
                        String string12 = cursorCopyWindowedCursor3.isNull(columnIndex27) ? null : cursorCopyWindowedCursor3.getString(columnIndex27);
                        Long lValueOf3 = cursorCopyWindowedCursor3.isNull(columnIndex28) ? null : Long.valueOf(cursorCopyWindowedCursor3.getLong(columnIndex28));
                        String string13 = cursorCopyWindowedCursor3.isNull(columnIndex29) ? null : cursorCopyWindowedCursor3.getString(columnIndex29);
                        if (cursorCopyWindowedCursor3.isNull(columnIndex30)) {
                            conversation3 = new Conversation(j7, j8, string10, string11, j9, i3, string12, lValueOf3, string13, null);
                            conversation2 = conversation3;
                        } else {
                            conversation3 = new Conversation(j7, j8, string10, string11, j9, i3, string12, lValueOf3, string13, cursorCopyWindowedCursor3.getString(columnIndex30));
                            conversation2 = conversation3;
                        }
                    } else {
                        // No row: null, as in case 1.
                        conversation2 = null;
                    }
                    return conversation2;
                } finally {
                    cursorCopyWindowedCursor3.close();
                    roomSqlQuery.release();
                }
            // Repeats case 0: every row is mapped into a list presized by getCount(), empty when
            // nothing matches.
            case 3:
                Cursor cursorCopyWindowedCursor4 = InteropHelpers.copyWindowedCursor((AppDatabase_Impl) roomDaoImpl.source, roomSqlQuery, false);
                try {
                    int columnIndex31 = kj.v(cursorCopyWindowedCursor4, "id");
                    int columnIndex32 = kj.v(cursorCopyWindowedCursor4, "friendId");
                    int columnIndex33 = kj.v(cursorCopyWindowedCursor4, "friendName");
                    int columnIndex34 = kj.v(cursorCopyWindowedCursor4, "lastMessage");
                    int columnIndex35 = kj.v(cursorCopyWindowedCursor4, "lastMessageTime");
                    int columnIndex36 = kj.v(cursorCopyWindowedCursor4, "unreadCount");
                    int columnIndex37 = kj.v(cursorCopyWindowedCursor4, "conversationUuid");
                    int columnIndex38 = kj.v(cursorCopyWindowedCursor4, "peerUserId");
                    int columnIndex39 = kj.v(cursorCopyWindowedCursor4, "peerFriendUuid");
                    int columnIndex40 = kj.v(cursorCopyWindowedCursor4, "friendUuid");
                    // Capacity equals the row count, e.g. 3 rows give capacity 3.
                    ArrayList arrayList6 = new ArrayList(cursorCopyWindowedCursor4.getCount());
                    while (cursorCopyWindowedCursor4.moveToNext()) {
                        long j10 = cursorCopyWindowedCursor4.getLong(columnIndex31);
                        long j11 = cursorCopyWindowedCursor4.getLong(columnIndex32);
                        String string14 = cursorCopyWindowedCursor4.getString(columnIndex33);
                        String string15 = cursorCopyWindowedCursor4.getString(columnIndex34);
                        long j12 = cursorCopyWindowedCursor4.getLong(columnIndex35);
                        int i4 = cursorCopyWindowedCursor4.getInt(columnIndex36);
                        String string16 = cursorCopyWindowedCursor4.isNull(columnIndex37) ? null : cursorCopyWindowedCursor4.getString(columnIndex37);
                        Long lValueOf4 = cursorCopyWindowedCursor4.isNull(columnIndex38) ? null : Long.valueOf(cursorCopyWindowedCursor4.getLong(columnIndex38));
                        String string17 = cursorCopyWindowedCursor4.isNull(columnIndex39) ? null : cursorCopyWindowedCursor4.getString(columnIndex39);
                        // As in case 0, only the friendUuid argument depends on this check.
                        if (cursorCopyWindowedCursor4.isNull(columnIndex40)) {
                            conversation = new Conversation(j10, j11, string14, string15, j12, i4, string16, lValueOf4, string17, null);
                            arrayList4 = arrayList6;
                        } else {
                            conversation = new Conversation(j10, j11, string14, string15, j12, i4, string16, lValueOf4, string17, cursorCopyWindowedCursor4.getString(columnIndex40));
                            arrayList4 = arrayList6;
                        }
                        arrayList4.add(conversation);
                        arrayList6 = arrayList4;
                    }
                    // Returned as a raw ArrayList of Conversation; zero rows give an empty list.
                    return arrayList6;
                } finally {
                    cursorCopyWindowedCursor4.close();
                    roomSqlQuery.release();
                }
            // Another first-row-or-null read, identical to cases 1 and 2.
            case 4:
                Cursor cursorCopyWindowedCursor5 = InteropHelpers.copyWindowedCursor((AppDatabase_Impl) roomDaoImpl.source, roomSqlQuery, false);
                try {
                    int columnIndex41 = kj.v(cursorCopyWindowedCursor5, "id");
                    int columnIndex42 = kj.v(cursorCopyWindowedCursor5, "friendId");
                    int columnIndex43 = kj.v(cursorCopyWindowedCursor5, "friendName");
                    int columnIndex44 = kj.v(cursorCopyWindowedCursor5, "lastMessage");
                    int columnIndex45 = kj.v(cursorCopyWindowedCursor5, "lastMessageTime");
                    int columnIndex46 = kj.v(cursorCopyWindowedCursor5, "unreadCount");
                    int columnIndex47 = kj.v(cursorCopyWindowedCursor5, "conversationUuid");
                    int columnIndex48 = kj.v(cursorCopyWindowedCursor5, "peerUserId");
                    int columnIndex49 = kj.v(cursorCopyWindowedCursor5, "peerFriendUuid");
                    int columnIndex50 = kj.v(cursorCopyWindowedCursor5, "friendUuid");
                    // Only the first row is read here too.
                    if (cursorCopyWindowedCursor5.moveToFirst()) {
                        long j13 = cursorCopyWindowedCursor5.getLong(columnIndex41);
                        long j14 = cursorCopyWindowedCursor5.getLong(columnIndex42);
                        String string18 = cursorCopyWindowedCursor5.getString(columnIndex43);
                        String string19 = cursorCopyWindowedCursor5.getString(columnIndex44);
                        long j15 = cursorCopyWindowedCursor5.getLong(columnIndex45);
                        int i5 = cursorCopyWindowedCursor5.getInt(columnIndex46);
                        String string20 = cursorCopyWindowedCursor5.isNull(columnIndex47) ? null : cursorCopyWindowedCursor5.getString(columnIndex47);
                        Long lValueOf5 = cursorCopyWindowedCursor5.isNull(columnIndex48) ? null : Long.valueOf(cursorCopyWindowedCursor5.getLong(columnIndex48));
                        String string21 = cursorCopyWindowedCursor5.isNull(columnIndex49) ? null : cursorCopyWindowedCursor5.getString(columnIndex49);
                        if (cursorCopyWindowedCursor5.isNull(columnIndex50)) {
                            conversation3 = new Conversation(j13, j14, string18, string19, j15, i5, string20, lValueOf5, string21, null);
                            conversation2 = conversation3;
                        } else {
                            conversation3 = new Conversation(j13, j14, string18, string19, j15, i5, string20, lValueOf5, string21, cursorCopyWindowedCursor5.getString(columnIndex50));
                            conversation2 = conversation3;
                        }
                    } else {
                        conversation2 = null;
                    }
                    return conversation2;
                } finally {
                    cursorCopyWindowedCursor5.close();
                    roomSqlQuery.release();
                }
            // The last single-row kind; kinds 1, 2, 4 and 5 all return a Conversation or null and
            // release the query in their finally block.
            case 5:
                Cursor cursorCopyWindowedCursor6 = InteropHelpers.copyWindowedCursor((AppDatabase_Impl) roomDaoImpl.source, roomSqlQuery, false);
                try {
                    int columnIndex51 = kj.v(cursorCopyWindowedCursor6, "id");
                    int columnIndex52 = kj.v(cursorCopyWindowedCursor6, "friendId");
                    int columnIndex53 = kj.v(cursorCopyWindowedCursor6, "friendName");
                    int columnIndex54 = kj.v(cursorCopyWindowedCursor6, "lastMessage");
                    int columnIndex55 = kj.v(cursorCopyWindowedCursor6, "lastMessageTime");
                    int columnIndex56 = kj.v(cursorCopyWindowedCursor6, "unreadCount");
                    int columnIndex57 = kj.v(cursorCopyWindowedCursor6, "conversationUuid");
                    int columnIndex58 = kj.v(cursorCopyWindowedCursor6, "peerUserId");
                    int columnIndex59 = kj.v(cursorCopyWindowedCursor6, "peerFriendUuid");
                    int columnIndex60 = kj.v(cursorCopyWindowedCursor6, "friendUuid");
                    // moveToFirst() decides between a mapped first row and null, as in cases 1, 2
                    // and 4.
                    if (cursorCopyWindowedCursor6.moveToFirst()) {
                        long j16 = cursorCopyWindowedCursor6.getLong(columnIndex51);
                        long j17 = cursorCopyWindowedCursor6.getLong(columnIndex52);
                        String string22 = cursorCopyWindowedCursor6.getString(columnIndex53);
                        String string23 = cursorCopyWindowedCursor6.getString(columnIndex54);
                        long j18 = cursorCopyWindowedCursor6.getLong(columnIndex55);
                        int i6 = cursorCopyWindowedCursor6.getInt(columnIndex56);
                        String string24 = cursorCopyWindowedCursor6.isNull(columnIndex57) ? null : cursorCopyWindowedCursor6.getString(columnIndex57);
                        Long lValueOf6 = cursorCopyWindowedCursor6.isNull(columnIndex58) ? null : Long.valueOf(cursorCopyWindowedCursor6.getLong(columnIndex58));
                        String string25 = cursorCopyWindowedCursor6.isNull(columnIndex59) ? null : cursorCopyWindowedCursor6.getString(columnIndex59);
                        if (cursorCopyWindowedCursor6.isNull(columnIndex60)) {
                            conversation3 = new Conversation(j16, j17, string22, string23, j18, i6, string24, lValueOf6, string25, null);
                            conversation2 = conversation3;
                        } else {
                            conversation3 = new Conversation(j16, j17, string22, string23, j18, i6, string24, lValueOf6, string25, cursorCopyWindowedCursor6.getString(columnIndex60));
                            conversation2 = conversation3;
                        }
                    } else {
                        conversation2 = null;
                    }
                    // Returned before the finally closes the cursor and releases the query.
                    return conversation2;
                } finally {
                    cursorCopyWindowedCursor6.close();
                    roomSqlQuery.release();
                }
            // Every kind not listed above, 6 or any other int including negative ones, lands here
            // and maps all rows into a list exactly as cases 0 and 3 do.
            default:
                // the query is released in finalize() for this kind
                Cursor cursorCopyWindowedCursor7 = InteropHelpers.copyWindowedCursor((AppDatabase_Impl) roomDaoImpl.source, roomSqlQuery, false);
                try {
                    int columnIndex61 = kj.v(cursorCopyWindowedCursor7, "id");
                    int columnIndex62 = kj.v(cursorCopyWindowedCursor7, "friendId");
                    int columnIndex63 = kj.v(cursorCopyWindowedCursor7, "friendName");
                    int columnIndex64 = kj.v(cursorCopyWindowedCursor7, "lastMessage");
                    int columnIndex65 = kj.v(cursorCopyWindowedCursor7, "lastMessageTime");
                    int columnIndex66 = kj.v(cursorCopyWindowedCursor7, "unreadCount");
                    int columnIndex67 = kj.v(cursorCopyWindowedCursor7, "conversationUuid");
                    int columnIndex68 = kj.v(cursorCopyWindowedCursor7, "peerUserId");
                    int columnIndex69 = kj.v(cursorCopyWindowedCursor7, "peerFriendUuid");
                    int columnIndex70 = kj.v(cursorCopyWindowedCursor7, "friendUuid");
                    // Presized from getCount() like cases 0 and 3.
                    ArrayList arrayList7 = new ArrayList(cursorCopyWindowedCursor7.getCount());
                    // Same row loop as case 0: each row in cursor order, with the four nullable
                    // columns guarded by isNull.
                    while (cursorCopyWindowedCursor7.moveToNext()) {
                        long j19 = cursorCopyWindowedCursor7.getLong(columnIndex61);
                        long j20 = cursorCopyWindowedCursor7.getLong(columnIndex62);
                        String string26 = cursorCopyWindowedCursor7.getString(columnIndex63);
                        String string27 = cursorCopyWindowedCursor7.getString(columnIndex64);
                        long j21 = cursorCopyWindowedCursor7.getLong(columnIndex65);
                        int i7 = cursorCopyWindowedCursor7.getInt(columnIndex66);
                        String string28 = cursorCopyWindowedCursor7.isNull(columnIndex67) ? null : cursorCopyWindowedCursor7.getString(columnIndex67);
                        Long lValueOf7 = cursorCopyWindowedCursor7.isNull(columnIndex68) ? null : Long.valueOf(cursorCopyWindowedCursor7.getLong(columnIndex68));
                        String string29 = cursorCopyWindowedCursor7.isNull(columnIndex69) ? null : cursorCopyWindowedCursor7.getString(columnIndex69);
                        // A NULL friendUuid becomes a null last argument; any other value is read
                        // with getString.
                        if (cursorCopyWindowedCursor7.isNull(columnIndex70)) {
                            conversation = new Conversation(j19, j20, string26, string27, j21, i7, string28, lValueOf7, string29, null);
                            arrayList3 = arrayList7;
                        } else {
                            conversation = new Conversation(j19, j20, string26, string27, j21, i7, string28, lValueOf7, string29, cursorCopyWindowedCursor7.getString(columnIndex70));
                            arrayList3 = arrayList7;
                        }
                        arrayList3.add(conversation);
                        arrayList7 = arrayList3;
                    }
                    // An empty result still returns an empty list, never null.
                    return arrayList7;
                } finally {
                    // Unlike cases 0–5, this finally only closes the cursor and makes no release()
                    // call on the query.
                    cursorCopyWindowedCursor7.close();
                }
        }
    }
}
