/*
 * Callable that writes one User through a DAO handler, with b before the write, t after it and g
 * in a finally block. kind selects the handler: 0 calls m on sink, 1 calls l on mode, and any
 * other value calls l on channel. Every branch returns Unit.
 */
package unnamed;

import com.caldatia.ls_map_android.data.local.AppDatabase;
import com.caldatia.ls_map_android.data.local.AppDatabase_Impl;
import com.caldatia.ls_map_android.data.model.User;

import java.util.concurrent.Callable;
import kotlin.Unit;

public final class UserDatabaseTask implements Callable {
    public final int kind;
    public final RoomDaoImpl dao;
    public final User user;

    public UserDatabaseTask(RoomDaoImpl roomDaoImpl, User user, int kind) {
        this.kind = kind;
        this.dao = roomDaoImpl;
        this.user = user;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.kind) {
            case 0:
                RoomDaoImpl roomDaoImpl = this.dao;
                AppDatabase appDatabase = (AppDatabase_Impl) roomDaoImpl.source;
                // The database comes from the DAO's source field, which is cast to
                // AppDatabase_Impl, so another type there fails with ClassCastException.
                appDatabase.b();
                try {
                    ((qc0) roomDaoImpl.sink).m(this.user);
                    // t runs only when the write returns normally; a throwing write skips it and
                    // goes straight to the finally.
                    appDatabase.t();
                    return Unit.INSTANCE;
                } finally {
                    // g runs on both the success and the failure path, after the return value has
                    // been chosen.
                    appDatabase.g();
                }
            case 1:
                RoomDaoImpl roomDaoImpl2 = this.dao;
                AppDatabase appDatabase2 = (AppDatabase_Impl) roomDaoImpl2.source;
                appDatabase2.b();
                try {
                    ((rc0) roomDaoImpl2.mode).l(this.user);
                    appDatabase2.t();
                    return Unit.INSTANCE;
                } finally {
                    appDatabase2.g();
                }
            // Any kind other than 0 or 1 lands here, not just 2.
            default:
                RoomDaoImpl roomDaoImpl3 = this.dao;
                AppDatabase appDatabase3 = (AppDatabase_Impl) roomDaoImpl3.source;
                appDatabase3.b();
                try {
                    ((rc0) roomDaoImpl3.channel).l(this.user);
                    appDatabase3.t();
                    return Unit.INSTANCE;
                } finally {
                    appDatabase3.g();
                }
        }
    }
}
