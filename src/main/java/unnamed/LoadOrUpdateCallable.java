/*
 * Callable with three modes chosen by kind. Kind 0 runs LocalLoader.load and lets any failure
 * propagate. Kind 1 runs the same load but turns any Throwable into LoadResult(-3). Kind 2 binds
 * three parameters to a pooled statement from SyncEntityMetaDaoImpl and runs it between database
 * calls. The first constructor stores a Context in extra and a RoomDaoImpl in owner. The second
 * forces kind 2 and stores a String in extra. Fields are cast back according to kind, so a kind
 * that does not match the constructor used fails with ClassCastException.
 */
package unnamed;

import android.content.Context;

import com.caldatia.ls_map_android.data.local.AppDatabase;

import java.util.concurrent.Callable;
import kotlin.Unit;

public final class LoadOrUpdateCallable implements Callable {
    public final int kind;
    /**
     * owner is a RoomDaoImpl for kinds 0 and 1 and a SyncEntityMetaDaoImpl for kind 2.
     */
    public final Object owner;
    public final int code;
    public final String name;
    /**
     * extra is a Context for the load modes and the third bound String for kind 2.
     */
    public final Object extra;

    public LoadOrUpdateCallable(String str, Context context, RoomDaoImpl roomDaoImpl, int code, int kind) {
        this.kind = kind;
        this.name = str;
        this.extra = context;
        this.owner = roomDaoImpl;
        this.code = code;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.kind) {
            case 0:
                Context context = (Context) this.extra;
                RoomDaoImpl roomDaoImpl = (RoomDaoImpl) this.owner;
                int code = this.code;
                return LocalLoader.load(this.name, context, roomDaoImpl, code);
            case 1:
                // Catching Throwable means errors as well as exceptions become LoadResult(-3), so
                // callers of kind 1 never see a throw from the load.
                try {
                    return LocalLoader.load(this.name, (Context) this.extra, (RoomDaoImpl) this.owner, this.code);
                } catch (Throwable unused) {
                    return new LoadResult(-3);
                }
            default:
                SyncEntityMetaDaoImpl syncEntityMetaDaoImpl = (SyncEntityMetaDaoImpl) this.owner;
                SharedStatementPool sharedStatementPool = syncEntityMetaDaoImpl.deleteAdapter;
                AppDatabase appDatabase = syncEntityMetaDaoImpl.database;
                // The statement comes from a shared pool and goes back in the outer finally, even
                // when the database calls throw.
                CameraCaptureInfo acquire = sharedStatementPool.acquire();
                // Binding uses 1-based positions: code goes to 1, name to 2 and extra to 3.
                acquire.bindLong(1, this.code);
                acquire.bindString(2, this.name);
                acquire.bindString(3, (String) this.extra);
                try {
                    // b runs before the statement, t only after it returns, and g in finally, so g
                    // runs whether or not the statement or t throws.
                    appDatabase.b();
                    try {
                        acquire.getFlashMode();
                        appDatabase.t();
                    } finally {
                        appDatabase.g();
                    }
                } finally {
                    sharedStatementPool.release(acquire);
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * Used for the statement mode, where both strings become bound parameters.
     */
    public LoadOrUpdateCallable(SyncEntityMetaDaoImpl syncEntityMetaDaoImpl, int code, String str, String str2) {
        this.kind = 2;
        this.owner = syncEntityMetaDaoImpl;
        this.code = code;
        this.name = str;
        this.extra = str2;
    }
}
