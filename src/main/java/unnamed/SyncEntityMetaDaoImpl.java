/*
 * Database access for sync_entity_meta rows, with each operation run against the shared
 * AppDatabase_Impl. Writes go through ComparatorUtils.execute with a task object that holds this
 * DAO and the arguments. Lookups first build a two-parameter SQL query, bind the entity type and
 * key, then run it through ComparatorUtils.executeWithCancellation with a new CancellationSignal.
 * All results are returned through the given Continuation.
 */
package unnamed;

import android.os.CancellationSignal;

import com.caldatia.ls_map_android.data.local.AppDatabase_Impl;
import com.caldatia.ls_map_android.data.local.dao.SyncEntityMetaDao;
import com.caldatia.ls_map_android.data.model.SyncEntityMeta;

import kotlin.coroutines.Continuation;

public final class SyncEntityMetaDaoImpl implements SyncEntityMetaDao {
    public final AppDatabase_Impl database;
    public final InsertAdapter upsertAdapter;
    public final SharedSqlStatement deleteAdapter;
    public final SharedSqlStatement updateAdapter;
    public final SharedSqlStatement revisionAdapter;

    /**
     * The insert adapter and three shared statements are built once per DAO and reused on every
     * call; the integer passed to each picks which statement it holds.
     */
    public SyncEntityMetaDaoImpl(final AppDatabase_Impl appDatabase_Impl) {
        this.database = appDatabase_Impl;
        this.upsertAdapter = new InsertAdapter(appDatabase_Impl, 5);
        this.deleteAdapter = new SharedSqlStatement(appDatabase_Impl, 12);
        this.updateAdapter = new SharedSqlStatement(appDatabase_Impl, 13);
        this.revisionAdapter = new SharedSqlStatement(appDatabase_Impl, 14);
    }

    @Override
    public Object delete(final String s, final String s2, final Continuation continuation) {
        // Both keys are handed to BindAndExecuteCallable, variant 0, which binds them when the
        // delete runs.
        return ComparatorUtils.execute(this.database, new BindAndExecuteCallable(this, s, s2, 0), continuation);
    }

    @Override
    public Object deleteByEntityType(final String entityType, final Continuation continuation) {
        return ComparatorUtils.execute(database, new DaoTask(4,this, entityType), continuation);
    }

    @Override
    public Object findByLocalId(final String s, final long n, final Continuation continuation) {
        // Slots are bound 1-based: slot 1 is the entity type and slot 2 the local id; LIMIT 1
        // yields at most one row.
        final RoomSqlQuery acquire = RoomSqlQuery.acquire(2, "SELECT * FROM sync_entity_meta WHERE entityType = ? AND localId = ? LIMIT 1");
        acquire.bindString(1, s);
        acquire.bindLong(2, n);
        // FindByKeyQuery receives the bound query; its variant, 0 here and 1 in findByUuid, is the
        // only difference between the two lookups apart from the SQL.
        return ComparatorUtils.executeWithCancellation(this.database, false, new CancellationSignal(), new FindByKeyQuery(this, acquire, 0), continuation);
    }

    @Override
    public Object findByUuid(final String s, final String s2, final Continuation continuation) {
        final RoomSqlQuery acquire = RoomSqlQuery.acquire(2, "SELECT * FROM sync_entity_meta WHERE entityType = ? AND uuid = ? LIMIT 1");
        acquire.bindString(1, s);
        acquire.bindString(2, s2);
        return ComparatorUtils.executeWithCancellation(this.database, false, new CancellationSignal(), new FindByKeyQuery(this, acquire, 1), continuation);
    }

    @Override
    public Object updateRevision(final String s, final String s2, final int n, final Continuation continuation) {
        // LoadOrUpdateCallable takes the revision first and then the two keys, unlike this
        // method's parameter order.
        return ComparatorUtils.execute(this.database, new LoadOrUpdateCallable(this, n, s, s2), continuation);
    }

    @Override
    public Object upsert(final SyncEntityMeta syncEntityMeta, final Continuation continuation) {
        // upsert and deleteByEntityType share DaoTask and are told apart by codes 3 and 4.
        return ComparatorUtils.execute(this.database, new DaoTask(3,this, syncEntityMeta), continuation);
    }
}
