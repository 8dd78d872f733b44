/*
 * Packs one of nine database operations into a Callable: the constructor stores an action code, an
 * owner whose fields supply the database, adapters or converters, and an argument, and call()
 * switches on the code to cast both and run the matching work. Codes 0 and 7 delete rows by id, 1
 * to 5 write inside a transaction, 6 reads sync queue rows into a list, and every other code reads
 * one Task. Writes return Unit.INSTANCE or an inserted row id; reads close their cursor and
 * release their query before returning.
 */
package unnamed;

import android.database.Cursor;

import com.caldatia.ls_map_android.data.local.AppDatabase;
import com.caldatia.ls_map_android.data.local.AppDatabase_Impl;
import com.caldatia.ls_map_android.data.model.MarkTemplateEntity;
import com.caldatia.ls_map_android.data.model.SyncEntityMeta;
import com.caldatia.ls_map_android.data.model.SyncQueueItem;
import com.caldatia.ls_map_android.data.model.Task;
import com.caldatia.ls_map_android.data.model.TaskPriority;
import com.caldatia.ls_map_android.data.model.TaskStatus;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.jvm.internal.Intrinsics;

public final class DaoTask implements Callable {
    /**
     * Selects the branch in call(): 0 to 7 each pick a specific case, and any other value,
     * negatives included, falls to the Task lookup.
     */
    public final int action;
    /**
     * Cast in call() to the type the action expects (GeoDataDaoImpl, MessageTemplateDaoImpl,
     * SyncEntityMetaDaoImpl, CameraAdapterFactory or TaskHolder), so a mismatched pairing fails
     * with ClassCastException.
     */
    public final Object owner;
    /**
     * Per-action input: an id list, a single entity, an entity list, a string or a RoomSqlQuery,
     * cast in the matching case.
     */
    public final Object argument;

    public DaoTask(int i, Object obj, Object obj2) {
        this.action = i;
        this.owner = obj;
        this.argument = obj2;
    }

    /**
     * Returns Unit.INSTANCE for writes with no result, a Long for code 5, a List for code 6 and a
     * Task or null otherwise; exceptions from casts or the database reach the caller after the
     * finally blocks run.
     */
    @Override // java.util.concurrent.Callable
    public Object call() throws IOException {
        ArrayList arrayList;
        switch (this.action) {
            case 0:
                GeoDataDaoImpl geoDataDaoImpl = (GeoDataDaoImpl) this.owner;
                // The IN list is sized to the id count: for ids [5, 9] appendPlaceholders gets 2,
                // and the loop below binds 5 at index 1 and 9 at index 2, as statement parameters
                // start at 1.
                StringBuilder builderWith = ComposeNodeUpdater.builderWith("DELETE FROM geo_data WHERE id IN (");
                List list = (List) this.argument;
                InteropHelpers.appendPlaceholders(builderWith, list.size());
                builderWith.append(")");
                String sb = builderWith.toString();
                AppDatabase appDatabase = geoDataDaoImpl.__db;
                // Compiled fresh on each call because its text depends on the list size.
                SqlStatement compileStatement = appDatabase.compileStatement(sb);
                int i = 1;
                for (Long l : (List<Long>) list) {
                    compileStatement.bindLong(i, l);
                    i++;
                }
                // Binding happens before the transaction opens and only the execute runs inside
                // it; endTransaction in finally closes the transaction even when
                // executeUpdateDelete throws, leaving it unmarked as successful.
                appDatabase.beginTransaction();
                try {
                    compileStatement.executeUpdateDelete();
                    appDatabase.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    appDatabase.endTransaction();
                }
            case 1:
                MessageTemplateDaoImpl messageTemplateDaoImpl = (MessageTemplateDaoImpl) this.owner;
                // The database comes from the owner's step field and the single-entity adapter
                // from keysetName; both are cast, so the owner must hold those types.
                AppDatabase_Impl appDatabase_Impl = (AppDatabase_Impl) messageTemplateDaoImpl.step;
                appDatabase_Impl.beginTransaction();
                try {
                    ((EntityInsertionAdapter) messageTemplateDaoImpl.keysetName).insert((MarkTemplateEntity) this.argument);
                    appDatabase_Impl.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    appDatabase_Impl.endTransaction();
                }
            case 2:
                MessageTemplateDaoImpl messageTemplateDaoImpl2 = (MessageTemplateDaoImpl) this.owner;
                AppDatabase_Impl appDatabase_Impl2 = (AppDatabase_Impl) messageTemplateDaoImpl2.step;
                appDatabase_Impl2.beginTransaction();
                try {
                    EntityInsertionAdapter entityInsertionAdapter = (EntityInsertionAdapter) messageTemplateDaoImpl2.keysetPrefsName;
                    List list2 = (List) this.argument;
                    // getClass() throws NullPointerException on a null adapter before any work,
                    // and the next line throws on a null list.
                    entityInsertionAdapter.getClass();
                    Intrinsics.checkNotNullParameter(list2, "entities");
                    // One statement serves the whole list, bound and executed once per entity, and
                    // release in finally returns it even if an insert fails midway.
                    SqlStatement insertStatement = entityInsertionAdapter.acquire();
                    try {
                        for (Object entity : list2) {
                            entityInsertionAdapter.bind(insertStatement, entity);
                            insertStatement.executeInsert();
                        }
                    } finally {
                        entityInsertionAdapter.release(insertStatement);
                    }
                    // Reached only when every insert succeeded, so one failing entity leaves the
                    // whole batch's transaction unmarked as successful.
                    appDatabase_Impl2.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    appDatabase_Impl2.endTransaction();
                }
            case 3:
                SyncEntityMetaDaoImpl syncEntityMetaDaoImpl = (SyncEntityMetaDaoImpl) this.owner;
                AppDatabase appDatabase3 = syncEntityMetaDaoImpl.__db;
                appDatabase3.beginTransaction();
                try {
                    // Goes through the owner's upsert adapter, calling its insert with the single
                    // SyncEntityMeta.
                    syncEntityMetaDaoImpl.__upsertAdapterOfSyncEntityMeta.insert((SyncEntityMeta) this.argument);
                    appDatabase3.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    appDatabase3.endTransaction();
                }
            case 4:
                SyncEntityMetaDaoImpl syncEntityMetaDaoImpl2 = (SyncEntityMetaDaoImpl) this.owner;
                // A pooled statement whose only parameter, at index 1, takes the string argument;
                // it is bound before the transaction starts.
                SharedStatementPool sharedStatementPool = syncEntityMetaDaoImpl2.__updateAdapterOfString4;
                AppDatabase appDatabase4 = syncEntityMetaDaoImpl2.__db;
                SqlStatement acquire = sharedStatementPool.acquire();
                acquire.bindString(1, (String) this.argument);
                try {
                    appDatabase4.beginTransaction();
                    try {
                        acquire.executeUpdateDelete();
                        appDatabase4.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        appDatabase4.endTransaction();
                    }
                } finally {
                    // Runs after endTransaction, so the statement goes back to the pool only once
                    // the transaction has closed, on success or failure.
                    sharedStatementPool.release(acquire);
                }
            case 5:
                CameraAdapterFactory cameraAdapterFactory2 = (CameraAdapterFactory) this.owner;
                AppDatabase_Impl appDatabase_Impl3 = (AppDatabase_Impl) cameraAdapterFactory2.database;
                appDatabase_Impl3.beginTransaction();
                try {
                    // The new row id is returned boxed as a Long, and only after
                    // setTransactionSuccessful has run.
                    long insertAndReturnId = ((EntityInsertionAdapter) cameraAdapterFactory2.insertAdapter).insertAndReturnId((SyncQueueItem) this.argument);
                    appDatabase_Impl3.setTransactionSuccessful();
                    return Long.valueOf(insertAndReturnId);
                } finally {
                    appDatabase_Impl3.endTransaction();
                }
            case 6:
                AppDatabase_Impl appDatabase_Impl4 = (AppDatabase_Impl) ((CameraAdapterFactory) this.owner).database;
                RoomSqlQuery roomSqlQuery = (RoomSqlQuery) this.argument;
                // Unlike the write cases, this read is not wrapped in a transaction.
                Cursor copyWindowedCursor = InteropHelpers.copyWindowedCursor(appDatabase_Impl4, roomSqlQuery, false);
                try {
                    int columnIndexOrThrow = kj.v(copyWindowedCursor, "id");
                    int columnIndexOrThrow2 = kj.v(copyWindowedCursor, "entityType");
                    int columnIndexOrThrow3 = kj.v(copyWindowedCursor, "uuid");
                    int columnIndexOrThrow4 = kj.v(copyWindowedCursor, "revision");
                    int columnIndexOrThrow5 = kj.v(copyWindowedCursor, "deleted");
                    int columnIndexOrThrow6 = kj.v(copyWindowedCursor, "dataJson");
                    int columnIndexOrThrow7 = kj.v(copyWindowedCursor, "createdAt");
                    // Sized from the cursor's row count; a query with no rows yields an empty
                    // list, not null.
                    arrayList = new ArrayList(copyWindowedCursor.getCount());
                    while (copyWindowedCursor.moveToNext()) {
                        // Constructor order is id, entityType, uuid, revision, deleted, dataJson,
                        // createdAt; deleted is stored as an integer and becomes true for any
                        // non-zero value, so 1 or 2 both read as deleted.
                        arrayList.add(new SyncQueueItem(copyWindowedCursor.getLong(columnIndexOrThrow), copyWindowedCursor.getString(columnIndexOrThrow2), copyWindowedCursor.getString(columnIndexOrThrow3), copyWindowedCursor.getInt(columnIndexOrThrow4), copyWindowedCursor.getInt(columnIndexOrThrow5) != 0, copyWindowedCursor.getString(columnIndexOrThrow6), copyWindowedCursor.getLong(columnIndexOrThrow7)));
                    }
                    return arrayList;
                } finally {
                    // Runs on both return and exception, so the RoomSqlQuery passed in is released
                    // by this task, not by the caller.
                    copyWindowedCursor.close();
                    roomSqlQuery.release();
                }
            case 7:
                // Same id-list delete as action 0 but on sync_queue, with the database taken from
                // the owner's database field.
                StringBuilder builderWith2 = ComposeNodeUpdater.builderWith("DELETE FROM sync_queue WHERE id IN (");
                List list3 = (List) this.argument;
                InteropHelpers.appendPlaceholders(builderWith2, list3.size());
                builderWith2.append(")");
                String sb2 = builderWith2.toString();
                CameraAdapterFactory cameraAdapterFactory = (CameraAdapterFactory) this.owner;
                AppDatabase_Impl appDatabase_Impl5 = (AppDatabase_Impl) cameraAdapterFactory.database;
                SqlStatement compileStatement2 = appDatabase_Impl5.compileStatement(sb2);
                int i2 = 1;
                for (Long l2 : (List<Long>) list3) {
                    compileStatement2.bindLong(i2, l2);
                    i2++;
                }
                appDatabase_Impl5.beginTransaction();
                try {
                    compileStatement2.executeUpdateDelete();
                    appDatabase_Impl5.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    appDatabase_Impl5.endTransaction();
                }
            default:
                // The owner's fields named priority and createdAt carry the database and the
                // EnumConverters, used as those types here.
                TaskHolder taskHolder = (TaskHolder) this.owner;
                AppDatabase appDatabase5 = (AppDatabase) taskHolder.priority;
                EnumConverters enumConverters = (EnumConverters) taskHolder.createdAt;
                RoomSqlQuery roomSqlQuery2 = (RoomSqlQuery) this.argument;
                Cursor copyWindowedCursor2 = InteropHelpers.copyWindowedCursor(appDatabase5, roomSqlQuery2, false);
                try {
                    int columnIndexOrThrow8 = kj.v(copyWindowedCursor2, "id");
                    int columnIndexOrThrow9 = kj.v(copyWindowedCursor2, "title");
                    int columnIndexOrThrow10 = kj.v(copyWindowedCursor2, "status");
                    int columnIndexOrThrow11 = kj.v(copyWindowedCursor2, "priority");
                    int columnIndexOrThrow12 = kj.v(copyWindowedCursor2, "description");
                    int columnIndexOrThrow13 = kj.v(copyWindowedCursor2, "createdAt");
                    // Only the first row is read; extra rows are ignored and an empty result
                    // returns null.
                    if (copyWindowedCursor2.moveToFirst()) {
                        long j = copyWindowedCursor2.getLong(columnIndexOrThrow8);
                        String string = copyWindowedCursor2.getString(columnIndexOrThrow9);
                        // status and priority are stored as strings and mapped to their enums
                        // through EnumConverters.
                        TaskStatus taskStatus = enumConverters.toTaskStatus(copyWindowedCursor2.getString(columnIndexOrThrow10));
                        TaskPriority taskPriority = enumConverters.toTaskPriority(copyWindowedCursor2.getString(columnIndexOrThrow11));
                        return new Task(j, string, taskStatus, taskPriority, copyWindowedCursor2.getString(columnIndexOrThrow12), copyWindowedCursor2.getLong(columnIndexOrThrow13));
                    }
                    return null;
                } finally {
                    copyWindowedCursor2.close();
                    roomSqlQuery2.release();
                }
        }
    }
}
