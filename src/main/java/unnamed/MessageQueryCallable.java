/*
 * Turns the rows of a message query into Message objects, following one of several
 * read-and-release paths chosen by the kind fixed at construction. call opens a cursor for the
 * statement against the database held in the dao's store field. It looks up fourteen columns by
 * name and builds each Message, converting the stored messageType name through the converter held
 * in the dao's keysetPrefsName field. Kinds 0, 1, 2 and 4 return an ArrayList with one Message per
 * row. Kind 3 and any other value return only the first row as a Message, or null when the query
 * yields none. The cursor is closed in a finally block on every path, and finalize handles the
 * statement for the kinds whose call leaves it open.
 */
package unnamed;

import android.database.Cursor;

import com.caldatia.ls_map_android.data.local.AppDatabase_Impl;
import com.caldatia.ls_map_android.data.model.Message;
import com.caldatia.ls_map_android.data.model.MessageType;

import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Runs a message query against the database. Kinds 0 and 2 release the statement
 * when the callable is finalized; the other kinds release it after each run.
 */
public final class MessageQueryCallable implements Callable {
    /**
     * Selects the branch taken in both call and finalize; 0 to 4 have their own cases, and any
     * other value behaves like kind 3.
     */
    public final int queryKind;
    /**
     * Supplies both the database, through its store field cast to AppDatabase_Impl, and the
     * messageType converter, through its keysetPrefsName field, to every branch.
     */
    public final MessageTemplateDaoImpl dao;
    /**
     * The query that call runs; for every kind except 0 and 2 it is released at the end of each
     * call, including a call that throws.
     */
    public final RoomSqlQuery statement;

    /**
     * Stores the arguments as given and checks none of them, so a null dao or statement fails only
     * when call runs.
     */
    public MessageQueryCallable(MessageTemplateDaoImpl dao, RoomSqlQuery statement, int queryKind) {
        this.queryKind = queryKind;
        this.dao = dao;
        this.statement = statement;
    }

    /**
     * Returns an ArrayList of Message for kinds 0, 1, 2 and 4, and a single Message or null for
     * kind 3 and every other value; the return type is Object because Callable is used raw here.
     */
    @Override
    public final Object call() throws IOException {
        // The branches differ only in what they return and whether they release the statement; the
        // mapping from a row to a Message is the same in each.
        switch (this.queryKind) {
            // Kind 0: reads every row into a list and leaves the statement open, so that finalize
            // releases it.
            case 0:
                {
                    MessageTemplateDaoImpl dao = this.dao;
                    // The third argument is false on every branch; the returned cursor is owned
                    // here and must be closed in the finally block below.
                    Cursor cursor = InteropHelpers.copyWindowedCursor((AppDatabase_Impl) dao.store, this.statement, false);
                    ArrayList<Message> list;
                    try {
                        // Indexes are looked up by column name once, before the loop, so the
                        // mapping depends on the names of the columns and not on their order in
                        // the query.
                        int idIndex = CursorUtil.getColumnIndex(cursor, "id");
                        int conversationIdIndex = CursorUtil.getColumnIndex(cursor, "conversationId");
                        int senderIdIndex = CursorUtil.getColumnIndex(cursor, "senderId");
                        int contentIndex = CursorUtil.getColumnIndex(cursor, "content");
                        int messageTypeIndex = CursorUtil.getColumnIndex(cursor, "messageType");
                        int isSentByMeIndex = CursorUtil.getColumnIndex(cursor, "isSentByMe");
                        int timestampIndex = CursorUtil.getColumnIndex(cursor, "timestamp");
                        int messageUuidIndex = CursorUtil.getColumnIndex(cursor, "messageUuid");
                        int clientMessageUuidIndex = CursorUtil.getColumnIndex(cursor, "clientMessageUuid");
                        int senderUserIdIndex = CursorUtil.getColumnIndex(cursor, "senderUserId");
                        int conversationUuidIndex = CursorUtil.getColumnIndex(cursor, "conversationUuid");
                        int extraJsonIndex = CursorUtil.getColumnIndex(cursor, "extraJson");
                        int deliveryStatusIndex = CursorUtil.getColumnIndex(cursor, "deliveryStatus");
                        int readAtIndex = CursorUtil.getColumnIndex(cursor, "readAt");
                        // Presizing with getCount avoids regrowth; for a result of 0 rows the loop
                        // never runs, and an empty list, not null, is returned.
                        list = new ArrayList<>(cursor.getCount());
                        // A fresh cursor sits before the first row, so moveToNext moves onto row 1
                        // first and returns false after the last row.
                        while (cursor.moveToNext()) {
                            long id = cursor.getLong(idIndex);
                            long conversationId = cursor.getLong(conversationIdIndex);
                            long senderId = cursor.getLong(senderIdIndex);
                            String content = cursor.getString(contentIndex);
                            String messageTypeName = cursor.getString(messageTypeIndex);
                            // The stored text name is turned into a MessageType once per row by
                            // the converter held in the dao's keysetPrefsName field.
                            MessageType type = ((FriendStatusConverter) dao.keysetPrefsName).toMessageType(messageTypeName);
                            // SQLite has no boolean type, so the flag is stored as an integer: 1,
                            // or any other nonzero value, maps to true, and 0 maps to false.
                            boolean isSentByMe = cursor.getInt(isSentByMeIndex) != 0;
                            long timestamp = cursor.getLong(timestampIndex);
                            // Nullable columns are tested with isNull first so that SQL NULL
                            // becomes Java null rather than a default value; the two message
                            // uuids, conversationUuid and extraJson are read this way.
                            String messageUuid = cursor.isNull(messageUuidIndex) ? null : cursor.getString(messageUuidIndex);
                            String clientMessageUuid = cursor.isNull(clientMessageUuidIndex) ? null : cursor.getString(clientMessageUuidIndex);
                            // A boxed Long keeps NULL distinct from 0: for example, a stored
                            // senderUserId of 42 becomes Long 42, and NULL becomes null.
                            Long senderUserId = cursor.isNull(senderUserIdIndex) ? null : Long.valueOf(cursor.getLong(senderUserIdIndex));
                            String conversationUuid = cursor.isNull(conversationUuidIndex) ? null : cursor.getString(conversationUuidIndex);
                            String extraJson = cursor.isNull(extraJsonIndex) ? null : cursor.getString(extraJsonIndex);
                            // Unlike the optional columns, content, messageType and deliveryStatus
                            // are read with no isNull check.
                            String deliveryStatus = cursor.getString(deliveryStatusIndex);
                            Long readAt = cursor.isNull(readAtIndex) ? null : Long.valueOf(cursor.getLong(readAtIndex));
                            // The arguments follow the constructor's order and must line up with
                            // the lookups above; swapping two of the same type, such as the two
                            // uuid strings, still compiles but swaps the fields.
                            list.add(new Message(id, conversationId, senderId, content, type, isSentByMe, timestamp, messageUuid, clientMessageUuid, senderUserId, conversationUuid, extraJson, deliveryStatus, readAt));
                        }
                    } finally {
                        // Closing in finally frees the cursor even when a conversion or the
                        // constructor throws, and in that case the list is never returned.
                        cursor.close();
                    }
                    // The statement is still open at this point; for this kind only finalize
                    // releases it.
                    return list;
                }
            // Kind 1: performs the same list read as kind 0, but releases the statement once the
            // cursor is closed.
            case 1:
                {
                    MessageTemplateDaoImpl dao = this.dao;
                    AppDatabase_Impl database = (AppDatabase_Impl) dao.store;
                    RoomSqlQuery statement = this.statement;
                    Cursor cursor = InteropHelpers.copyWindowedCursor(database, statement, false);
                    ArrayList<Message> list;
                    try {
                        int idIndex = CursorUtil.getColumnIndex(cursor, "id");
                        int conversationIdIndex = CursorUtil.getColumnIndex(cursor, "conversationId");
                        int senderIdIndex = CursorUtil.getColumnIndex(cursor, "senderId");
                        int contentIndex = CursorUtil.getColumnIndex(cursor, "content");
                        int messageTypeIndex = CursorUtil.getColumnIndex(cursor, "messageType");
                        int isSentByMeIndex = CursorUtil.getColumnIndex(cursor, "isSentByMe");
                        int timestampIndex = CursorUtil.getColumnIndex(cursor, "timestamp");
                        int messageUuidIndex = CursorUtil.getColumnIndex(cursor, "messageUuid");
                        int clientMessageUuidIndex = CursorUtil.getColumnIndex(cursor, "clientMessageUuid");
                        int senderUserIdIndex = CursorUtil.getColumnIndex(cursor, "senderUserId");
                        int conversationUuidIndex = CursorUtil.getColumnIndex(cursor, "conversationUuid");
                        int extraJsonIndex = CursorUtil.getColumnIndex(cursor, "extraJson");
                        int deliveryStatusIndex = CursorUtil.getColumnIndex(cursor, "deliveryStatus");
                        int readAtIndex = CursorUtil.getColumnIndex(cursor, "readAt");
                        list = new ArrayList<>(cursor.getCount());
                        while (cursor.moveToNext()) {
                            long id = cursor.getLong(idIndex);
                            long conversationId = cursor.getLong(conversationIdIndex);
                            long senderId = cursor.getLong(senderIdIndex);
                            String content = cursor.getString(contentIndex);
                            String messageTypeName = cursor.getString(messageTypeIndex);
                            MessageType type = ((FriendStatusConverter) dao.keysetPrefsName).toMessageType(messageTypeName);
                            boolean isSentByMe = cursor.getInt(isSentByMeIndex) != 0;
                            long timestamp = cursor.getLong(timestampIndex);
                            String messageUuid = cursor.isNull(messageUuidIndex) ? null : cursor.getString(messageUuidIndex);
                            String clientMessageUuid = cursor.isNull(clientMessageUuidIndex) ? null : cursor.getString(clientMessageUuidIndex);
                            Long senderUserId = cursor.isNull(senderUserIdIndex) ? null : Long.valueOf(cursor.getLong(senderUserIdIndex));
                            String conversationUuid = cursor.isNull(conversationUuidIndex) ? null : cursor.getString(conversationUuidIndex);
                            String extraJson = cursor.isNull(extraJsonIndex) ? null : cursor.getString(extraJsonIndex);
                            String deliveryStatus = cursor.getString(deliveryStatusIndex);
                            Long readAt = cursor.isNull(readAtIndex) ? null : Long.valueOf(cursor.getLong(readAtIndex));
                            list.add(new Message(id, conversationId, senderId, content, type, isSentByMe, timestamp, messageUuid, clientMessageUuid, senderUserId, conversationUuid, extraJson, deliveryStatus, readAt));
                        }
                    } finally {
                        // The cursor is closed before the statement is released, and both steps
                        // run whether the loop completes or throws.
                        cursor.close();
                        // This release is the only behavioral difference between kind 1 and kind
                        // 0.
                        statement.release();
                    }
                    // An empty result still yields an empty list here.
                    return list;
                }
            // Kind 2: behaves the same as kind 0 in call, including leaving the statement
            // unreleased; finalize treats kinds 0 and 2 alike.
            case 2:
                {
                    MessageTemplateDaoImpl dao = this.dao;
                    Cursor cursor = InteropHelpers.copyWindowedCursor((AppDatabase_Impl) dao.store, this.statement, false);
                    ArrayList<Message> list;
                    try {
                        int idIndex = CursorUtil.getColumnIndex(cursor, "id");
                        int conversationIdIndex = CursorUtil.getColumnIndex(cursor, "conversationId");
                        int senderIdIndex = CursorUtil.getColumnIndex(cursor, "senderId");
                        int contentIndex = CursorUtil.getColumnIndex(cursor, "content");
                        int messageTypeIndex = CursorUtil.getColumnIndex(cursor, "messageType");
                        int isSentByMeIndex = CursorUtil.getColumnIndex(cursor, "isSentByMe");
                        int timestampIndex = CursorUtil.getColumnIndex(cursor, "timestamp");
                        int messageUuidIndex = CursorUtil.getColumnIndex(cursor, "messageUuid");
                        int clientMessageUuidIndex = CursorUtil.getColumnIndex(cursor, "clientMessageUuid");
                        int senderUserIdIndex = CursorUtil.getColumnIndex(cursor, "senderUserId");
                        int conversationUuidIndex = CursorUtil.getColumnIndex(cursor, "conversationUuid");
                        int extraJsonIndex = CursorUtil.getColumnIndex(cursor, "extraJson");
                        int deliveryStatusIndex = CursorUtil.getColumnIndex(cursor, "deliveryStatus");
                        int readAtIndex = CursorUtil.getColumnIndex(cursor, "readAt");
                        // Each row becomes one Message in cursor order, so the list keeps the
                        // order in which the query produced the rows.
                        list = new ArrayList<>(cursor.getCount());
                        while (cursor.moveToNext()) {
                            long id = cursor.getLong(idIndex);
                            long conversationId = cursor.getLong(conversationIdIndex);
                            long senderId = cursor.getLong(senderIdIndex);
                            String content = cursor.getString(contentIndex);
                            String messageTypeName = cursor.getString(messageTypeIndex);
                            MessageType type = ((FriendStatusConverter) dao.keysetPrefsName).toMessageType(messageTypeName);
                            boolean isSentByMe = cursor.getInt(isSentByMeIndex) != 0;
                            long timestamp = cursor.getLong(timestampIndex);
                            String messageUuid = cursor.isNull(messageUuidIndex) ? null : cursor.getString(messageUuidIndex);
                            String clientMessageUuid = cursor.isNull(clientMessageUuidIndex) ? null : cursor.getString(clientMessageUuidIndex);
                            Long senderUserId = cursor.isNull(senderUserIdIndex) ? null : Long.valueOf(cursor.getLong(senderUserIdIndex));
                            String conversationUuid = cursor.isNull(conversationUuidIndex) ? null : cursor.getString(conversationUuidIndex);
                            String extraJson = cursor.isNull(extraJsonIndex) ? null : cursor.getString(extraJsonIndex);
                            String deliveryStatus = cursor.getString(deliveryStatusIndex);
                            Long readAt = cursor.isNull(readAtIndex) ? null : Long.valueOf(cursor.getLong(readAtIndex));
                            list.add(new Message(id, conversationId, senderId, content, type, isSentByMe, timestamp, messageUuid, clientMessageUuid, senderUserId, conversationUuid, extraJson, deliveryStatus, readAt));
                        }
                    } finally {
                        cursor.close();
                    }
                    return list;
                }
            // Kind 3: reads at most one row, returns a single Message or null, and then releases
            // the statement.
            case 3:
                {
                    MessageTemplateDaoImpl dao = this.dao;
                    AppDatabase_Impl database = (AppDatabase_Impl) dao.store;
                    RoomSqlQuery statement = this.statement;
                    Cursor cursor = InteropHelpers.copyWindowedCursor(database, statement, false);
                    // result is declared outside the try block so that it can be returned after
                    // the finally block has run.
                    Object result;
                    try {
                        int idIndex = CursorUtil.getColumnIndex(cursor, "id");
                        int conversationIdIndex = CursorUtil.getColumnIndex(cursor, "conversationId");
                        int senderIdIndex = CursorUtil.getColumnIndex(cursor, "senderId");
                        int contentIndex = CursorUtil.getColumnIndex(cursor, "content");
                        int messageTypeIndex = CursorUtil.getColumnIndex(cursor, "messageType");
                        int isSentByMeIndex = CursorUtil.getColumnIndex(cursor, "isSentByMe");
                        int timestampIndex = CursorUtil.getColumnIndex(cursor, "timestamp");
                        int messageUuidIndex = CursorUtil.getColumnIndex(cursor, "messageUuid");
                        int clientMessageUuidIndex = CursorUtil.getColumnIndex(cursor, "clientMessageUuid");
                        int senderUserIdIndex = CursorUtil.getColumnIndex(cursor, "senderUserId");
                        int conversationUuidIndex = CursorUtil.getColumnIndex(cursor, "conversationUuid");
                        int extraJsonIndex = CursorUtil.getColumnIndex(cursor, "extraJson");
                        int deliveryStatusIndex = CursorUtil.getColumnIndex(cursor, "deliveryStatus");
                        int readAtIndex = CursorUtil.getColumnIndex(cursor, "readAt");
                        // moveToFirst returns false for an empty result, which leaves result null;
                        // if the query yields several rows, only the first is mapped and the rest
                        // are ignored.
                        boolean moveToFirst = cursor.moveToFirst();
                        // readAt starts as null, so a NULL readAt column reaches the constructor
                        // as null.
                        Long readAt = null;
                        result = null;
                        if (moveToFirst) {
                            long id = cursor.getLong(idIndex);
                            long conversationId = cursor.getLong(conversationIdIndex);
                            long senderId = cursor.getLong(senderIdIndex);
                            String content = cursor.getString(contentIndex);
                            String messageTypeName = cursor.getString(messageTypeIndex);
                            MessageType type = ((FriendStatusConverter) dao.keysetPrefsName).toMessageType(messageTypeName);
                            boolean isSentByMe = cursor.getInt(isSentByMeIndex) != 0;
                            long timestamp = cursor.getLong(timestampIndex);
                            String messageUuid = cursor.isNull(messageUuidIndex) ? null : cursor.getString(messageUuidIndex);
                            String clientMessageUuid = cursor.isNull(clientMessageUuidIndex) ? null : cursor.getString(clientMessageUuidIndex);
                            Long senderUserId = cursor.isNull(senderUserIdIndex) ? null : Long.valueOf(cursor.getLong(senderUserIdIndex));
                            String conversationUuid = cursor.isNull(conversationUuidIndex) ? null : cursor.getString(conversationUuidIndex);
                            String extraJson = cursor.isNull(extraJsonIndex) ? null : cursor.getString(extraJsonIndex);
                            String deliveryStatus = cursor.getString(deliveryStatusIndex);
                            // A value is read only when the column is not NULL; for example, a
                            // stored 5000 becomes Long 5000, while NULL keeps the null set above.
                            if (!cursor.isNull(readAtIndex)) {
                                readAt = cursor.getLong(readAtIndex);
                                result = readAt;
                            }
                            // Whatever result held before, it is replaced here by the Message
                            // built from the first row, so a found row yields a Message.
                            result = new Message(id, conversationId, senderId, content, type, isSentByMe, timestamp, messageUuid, clientMessageUuid, senderUserId, conversationUuid, extraJson, deliveryStatus, readAt);
                        }
                    } finally {
                        cursor.close();
                        // The statement is released on both the found and the not-found path,
                        // after the cursor is closed.
                        statement.release();
                    }
                    // Returns null when no row matched, so callers of this kind must handle a null
                    // result.
                    return result;
                }
            // Kind 4: performs the same list read as kind 1, releasing the statement after the
            // cursor closes.
            case 4:
                {
                    MessageTemplateDaoImpl dao = this.dao;
                    AppDatabase_Impl database = (AppDatabase_Impl) dao.store;
                    RoomSqlQuery statement = this.statement;
                    Cursor cursor = InteropHelpers.copyWindowedCursor(database, statement, false);
                    ArrayList<Message> list;
                    try {
                        int idIndex = CursorUtil.getColumnIndex(cursor, "id");
                        int conversationIdIndex = CursorUtil.getColumnIndex(cursor, "conversationId");
                        int senderIdIndex = CursorUtil.getColumnIndex(cursor, "senderId");
                        int contentIndex = CursorUtil.getColumnIndex(cursor, "content");
                        int messageTypeIndex = CursorUtil.getColumnIndex(cursor, "messageType");
                        int isSentByMeIndex = CursorUtil.getColumnIndex(cursor, "isSentByMe");
                        int timestampIndex = CursorUtil.getColumnIndex(cursor, "timestamp");
                        int messageUuidIndex = CursorUtil.getColumnIndex(cursor, "messageUuid");
                        int clientMessageUuidIndex = CursorUtil.getColumnIndex(cursor, "clientMessageUuid");
                        int senderUserIdIndex = CursorUtil.getColumnIndex(cursor, "senderUserId");
                        int conversationUuidIndex = CursorUtil.getColumnIndex(cursor, "conversationUuid");
                        int extraJsonIndex = CursorUtil.getColumnIndex(cursor, "extraJson");
                        int deliveryStatusIndex = CursorUtil.getColumnIndex(cursor, "deliveryStatus");
                        int readAtIndex = CursorUtil.getColumnIndex(cursor, "readAt");
                        // An empty result gives an empty list; the initial capacity is the row
                        // count that the cursor reports.
                        list = new ArrayList<>(cursor.getCount());
                        while (cursor.moveToNext()) {
                            long id = cursor.getLong(idIndex);
                            long conversationId = cursor.getLong(conversationIdIndex);
                            long senderId = cursor.getLong(senderIdIndex);
                            String content = cursor.getString(contentIndex);
                            String messageTypeName = cursor.getString(messageTypeIndex);
                            MessageType type = ((FriendStatusConverter) dao.keysetPrefsName).toMessageType(messageTypeName);
                            boolean isSentByMe = cursor.getInt(isSentByMeIndex) != 0;
                            long timestamp = cursor.getLong(timestampIndex);
                            String messageUuid = cursor.isNull(messageUuidIndex) ? null : cursor.getString(messageUuidIndex);
                            String clientMessageUuid = cursor.isNull(clientMessageUuidIndex) ? null : cursor.getString(clientMessageUuidIndex);
                            Long senderUserId = cursor.isNull(senderUserIdIndex) ? null : Long.valueOf(cursor.getLong(senderUserIdIndex));
                            String conversationUuid = cursor.isNull(conversationUuidIndex) ? null : cursor.getString(conversationUuidIndex);
                            String extraJson = cursor.isNull(extraJsonIndex) ? null : cursor.getString(extraJsonIndex);
                            String deliveryStatus = cursor.getString(deliveryStatusIndex);
                            Long readAt = cursor.isNull(readAtIndex) ? null : Long.valueOf(cursor.getLong(readAtIndex));
                            list.add(new Message(id, conversationId, senderId, content, type, isSentByMe, timestamp, messageUuid, clientMessageUuid, senderUserId, conversationUuid, extraJson, deliveryStatus, readAt));
                        }
                    } finally {
                        cursor.close();
                        statement.release();
                    }
                    return list;
                }
            // Any kind outside 0 to 4, for example 5 or -1, lands here and gets kind 3's
            // single-row behavior, including the release afterwards.
            default:
                {
                    MessageTemplateDaoImpl dao = this.dao;
                    AppDatabase_Impl database = (AppDatabase_Impl) dao.store;
                    RoomSqlQuery statement = this.statement;
                    Cursor cursor = InteropHelpers.copyWindowedCursor(database, statement, false);
                    Object result;
                    try {
                        int idIndex = CursorUtil.getColumnIndex(cursor, "id");
                        int conversationIdIndex = CursorUtil.getColumnIndex(cursor, "conversationId");
                        int senderIdIndex = CursorUtil.getColumnIndex(cursor, "senderId");
                        int contentIndex = CursorUtil.getColumnIndex(cursor, "content");
                        int messageTypeIndex = CursorUtil.getColumnIndex(cursor, "messageType");
                        int isSentByMeIndex = CursorUtil.getColumnIndex(cursor, "isSentByMe");
                        int timestampIndex = CursorUtil.getColumnIndex(cursor, "timestamp");
                        int messageUuidIndex = CursorUtil.getColumnIndex(cursor, "messageUuid");
                        int clientMessageUuidIndex = CursorUtil.getColumnIndex(cursor, "clientMessageUuid");
                        int senderUserIdIndex = CursorUtil.getColumnIndex(cursor, "senderUserId");
                        int conversationUuidIndex = CursorUtil.getColumnIndex(cursor, "conversationUuid");
                        int extraJsonIndex = CursorUtil.getColumnIndex(cursor, "extraJson");
                        int deliveryStatusIndex = CursorUtil.getColumnIndex(cursor, "deliveryStatus");
                        int readAtIndex = CursorUtil.getColumnIndex(cursor, "readAt");
                        // The same first-row rule as kind 3 applies: an empty cursor returns null,
                        // and any extra rows are not read.
                        boolean moveToFirst = cursor.moveToFirst();
                        Long readAt = null;
                        result = null;
                        if (moveToFirst) {
                            long id = cursor.getLong(idIndex);
                            long conversationId = cursor.getLong(conversationIdIndex);
                            long senderId = cursor.getLong(senderIdIndex);
                            String content = cursor.getString(contentIndex);
                            String messageTypeName = cursor.getString(messageTypeIndex);
                            MessageType type = ((FriendStatusConverter) dao.keysetPrefsName).toMessageType(messageTypeName);
                            boolean isSentByMe = cursor.getInt(isSentByMeIndex) != 0;
                            long timestamp = cursor.getLong(timestampIndex);
                            String messageUuid = cursor.isNull(messageUuidIndex) ? null : cursor.getString(messageUuidIndex);
                            String clientMessageUuid = cursor.isNull(clientMessageUuidIndex) ? null : cursor.getString(clientMessageUuidIndex);
                            Long senderUserId = cursor.isNull(senderUserIdIndex) ? null : Long.valueOf(cursor.getLong(senderUserIdIndex));
                            String conversationUuid = cursor.isNull(conversationUuidIndex) ? null : cursor.getString(conversationUuidIndex);
                            String extraJson = cursor.isNull(extraJsonIndex) ? null : cursor.getString(extraJsonIndex);
                            String deliveryStatus = cursor.getString(deliveryStatusIndex);
                            // readAt stays null unless the column holds a value.
                            if (!cursor.isNull(readAtIndex)) {
                                readAt = cursor.getLong(readAtIndex);
                                result = readAt;
                            }
                            // Whenever a first row exists, this Message is the object returned.
                            result = new Message(id, conversationId, senderId, content, type, isSentByMe, timestamp, messageUuid, clientMessageUuid, senderUserId, conversationUuid, extraJson, deliveryStatus, readAt);
                        }
                    } finally {
                        cursor.close();
                        // The statement is released after the cursor is closed, whether or not a
                        // row was found.
                        statement.release();
                    }
                    return result;
                }
        }
    }

    /**
     * For kinds 0 and 2, whose call leaves the statement open, releases it and skips
     * super.finalize; every other kind only delegates to the superclass finalize.
     */
    @Override
    public void finalize() throws Throwable {
        // Switches on the same queryKind as call, so each kind's release of the statement happens
        // in exactly one of the two methods.
        switch (queryKind) {
            // Kind 0 returns immediately after releasing, so super.finalize is not called for it.
            case 0:
                statement.release();
                return;
            // Kind 2 follows the same path as kind 0.
            case 2:
                statement.release();
                return;
            // Kinds 1, 3 and 4, and every other value, have already released the statement in
            // call, so nothing is released here.
            default:
                super.finalize();
                return;
        }
    }
}
