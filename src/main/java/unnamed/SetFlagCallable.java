/*
 * Writes one boolean flag and one string into a pooled update statement from the DAO, runs it
 * inside a database transaction and returns Unit.INSTANCE. The statement is taken from the pool
 * before binding and handed back after the transaction ends, whether or not the update succeeds.
 */
package unnamed;

import com.caldatia.ls_map_android.data.local.AppDatabase;
import com.caldatia.ls_map_android.data.local.AppDatabase_Impl;

import java.util.concurrent.Callable;
import kotlin.Unit;

public final class SetFlagCallable implements Callable {
    public final MessageTemplateDaoImpl db;
    public final boolean flag;
    public final String value;

    public SetFlagCallable(MessageTemplateDaoImpl messageTemplateDaoImpl, boolean z, String str) {
        this.db = messageTemplateDaoImpl;
        this.flag = z;
        this.value = str;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        MessageTemplateDaoImpl messageTemplateDaoImpl = this.db;
        SharedStatementPool sharedSqlStatement = (SharedSqlStatement) messageTemplateDaoImpl.keysetData;
        AppDatabase appDatabase = (AppDatabase_Impl) messageTemplateDaoImpl.store;
        CameraCaptureInfo acquire = sharedSqlStatement.acquire();
        // The flag is bound as 1 or 0 to the first parameter, and the string fills the second.
        acquire.bindLong(1, (long) (this.flag ? 1 : 0));
        acquire.bindString(2, this.value);
        // Runs the update in a transaction, then hands the statement back.
        try {
            appDatabase.beginTransaction();
            try {
                acquire.executeUpdateDelete();
                // This is reached only if the update does not throw, so a failed update leaves the
                // transaction unmarked and endTransaction does not commit it.
                appDatabase.setTransactionSuccessful();
            } finally {
                appDatabase.endTransaction();
            }
        } finally {
            // This sits in the outer finally so the statement returns to the pool even if
            // beginTransaction itself throws.
            sharedSqlStatement.release(acquire);
        }
        return Unit.INSTANCE;
    }
}
