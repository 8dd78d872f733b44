/*
 * Runs one keyed statement against the database as a Callable, with kind choosing which of the
 * owner's three pooled statements is used. Each path acquires a statement, binds the key as its
 * first parameter, then calls close, getFlashMode and checkpoint in that order, and returns Unit.
 * Cleanup runs in a fixed order whatever happens: refreshInvalidation on the store first, then
 * release of the statement back to its pool.
 */
package unnamed;

import com.caldatia.ls_map_android.data.local.AppDatabase;
import com.caldatia.ls_map_android.data.local.AppDatabase_Impl;

import java.util.concurrent.Callable;

public final class QueryCallable implements Callable {
    /**
     * 0 selects masterAead, 1 selects keysetData, and any other value selects keysetHandle.
     */
    public final int kind;
    public final MessageTemplateDaoImpl owner;
    public final String key;

    public QueryCallable(MessageTemplateDaoImpl messageTemplateDaoImpl, String str, int i) {
        this.kind = i;
        this.owner = messageTemplateDaoImpl;
        this.key = str;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                MessageTemplateDaoImpl messageTemplateDaoImpl = this.owner;
                SharedStatementPool harmonyAeadOrNull = (SharedSqlStatement) messageTemplateDaoImpl.masterAead;
                AppDatabase appDatabase = (AppDatabase_Impl) messageTemplateDaoImpl.store;
                CameraCaptureInfo info = harmonyAeadOrNull.acquire();
                // Statement parameter indexes start at 1, so the key fills the first placeholder.
                info.bindString(1, this.key);
                // The outer try returns the statement to its pool even when close, getFlashMode or
                // checkpoint throws.
                try {
                    appDatabase.close();
                    // The inner finally runs refreshInvalidation before the outer finally releases
                    // the statement, so the store is refreshed while the statement is still held.
                    try {
                        info.getFlashMode();
                        appDatabase.checkpoint();
                        return Unit.INSTANCE;
                    } finally {
                        appDatabase.refreshInvalidation();
                    }
                } finally {
                    harmonyAeadOrNull.release(info);
                }
            case 1:
                MessageTemplateDaoImpl messageTemplateDaoImpl2 = this.owner;
                // This is the same sequence as case 0, differing only in taking the statement from
                // keysetData.
                SharedStatementPool harmonyAeadOrNull2 = (SharedSqlStatement) messageTemplateDaoImpl2.keysetData;
                AppDatabase appDatabase2 = (AppDatabase_Impl) messageTemplateDaoImpl2.store;
                CameraCaptureInfo info2 = harmonyAeadOrNull2.acquire();
                info2.bindString(1, this.key);
                try {
                    appDatabase2.close();
                    try {
                        info2.getFlashMode();
                        appDatabase2.checkpoint();
                        return Unit.INSTANCE;
                    } finally {
                        appDatabase2.refreshInvalidation();
                    }
                } finally {
                    harmonyAeadOrNull2.release(info2);
                }
            default:
                MessageTemplateDaoImpl messageTemplateDaoImpl3 = this.owner;
                SharedStatementPool harmonyAeadOrNull3 = (SharedSqlStatement) messageTemplateDaoImpl3.keysetHandle;
                AppDatabase appDatabase3 = (AppDatabase_Impl) messageTemplateDaoImpl3.store;
                CameraCaptureInfo info3 = harmonyAeadOrNull3.acquire();
                info3.bindString(1, this.key);
                try {
                    appDatabase3.close();
                    try {
                        info3.getFlashMode();
                        appDatabase3.checkpoint();
                        return Unit.INSTANCE;
                    } finally {
                        appDatabase3.refreshInvalidation();
                    }
                } finally {
                    harmonyAeadOrNull3.release(info3);
                }
        }
    }
}
