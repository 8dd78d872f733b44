/*
 * Picks its statement pool and database by variant: 0 takes updateAdapter and database from a
 * SyncEntityMetaDaoImpl, and any other value takes pool and database from a ContinuationOwner.
 * Both branches then follow one order: acquire a statement, bind firstArg at index 1 and secondArg
 * at index 2, call b() on the database, call getFlashMode() on the statement, then call t(). Calls
 * to g() and the release back to the pool sit in nested finally blocks, and call() returns Unit
 * only when no step throws.
 */
package unnamed;

import com.caldatia.ls_map_android.data.local.AppDatabase;
import com.caldatia.ls_map_android.data.local.AppDatabase_Impl;

import java.util.concurrent.Callable;
import kotlin.Unit;

/**
 * 抽取了绑定两个字符串参数、执行写操作并返回 Unit 的公共逻辑
 */
public final class BindAndExecuteCallable implements Callable {
    public final int variant;

    public final String firstArg;

    public final Object source;

    public final String secondArg;

    public BindAndExecuteCallable(Object obj, String str, String str2, int i) {
        this.variant = i;
        this.source = obj;
        this.firstArg = str;
        this.secondArg = str2;
    }

    @Override
    public final Object call() {
        switch (this.variant) {
            case 0:
                SyncEntityMetaDaoImpl syncEntityMetaDaoImpl = (SyncEntityMetaDaoImpl) this.source;
                SharedStatementPool updateAdapter = syncEntityMetaDaoImpl.updateAdapter;
                AppDatabase appDatabase = syncEntityMetaDaoImpl.database;
                CameraCaptureInfo acquire = updateAdapter.acquire();
                acquire.bindString(1, this.firstArg);
                acquire.bindString(2, this.secondArg);
                // The outer finally hands the statement back to the pool even when b() or the
                // inner block throws, so a failure does not leave the pooled statement checked
                // out.
                try {
                    appDatabase.b();
                    try {
                        acquire.getFlashMode();
                        // t() is reached only when getFlashMode() returns normally, while g() in
                        // the finally below runs on both success and failure.
                        appDatabase.t();
                    } finally {
                        appDatabase.g();
                    }
                } finally {
                    updateAdapter.release(acquire);
                }
                return Unit.INSTANCE;
            default:
                ContinuationOwner continuationOwner = (ContinuationOwner) this.source;
                // The source must be a ContinuationOwner whose pool is a SharedSqlStatement and
                // whose database is an AppDatabase_Impl, or these casts throw ClassCastException
                // before anything is acquired.
                SharedStatementPool sharedStatementPool = (SharedSqlStatement) continuationOwner.pool;
                AppDatabase appDatabase2 = (AppDatabase_Impl) continuationOwner.database;
                CameraCaptureInfo acquire2 = sharedStatementPool.acquire();
                acquire2.bindString(1, this.firstArg);
                acquire2.bindString(2, this.secondArg);
                try {
                    appDatabase2.b();
                    try {
                        acquire2.getFlashMode();
                        appDatabase2.t();
                    } finally {
                        appDatabase2.g();
                    }
                } finally {
                    sharedStatementPool.release(acquire2);
                }
                return Unit.INSTANCE;
        }
    }
}
