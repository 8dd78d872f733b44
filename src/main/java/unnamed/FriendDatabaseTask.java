/*
 * Performs one Friend write against the database held by a DaoHolder, as a Callable for whatever
 * executor runs it. valueOperator selects the adapter: the insert adapter, the delete-or-update
 * adapter, or the field deletion adapter. Every branch follows the same protocol: start the
 * transaction, run the adapter, mark success, then finish in a finally block.
 */
package unnamed;

import com.caldatia.ls_map_android.data.local.AppDatabase;
import com.caldatia.ls_map_android.data.local.AppDatabase_Impl;
import com.caldatia.ls_map_android.data.model.Friend;

import java.util.concurrent.Callable;
import kotlin.Unit;

public final class FriendDatabaseTask implements Callable {
    public final int valueOperator;
    public final DaoHolder owner;
    public final Friend friend;

    public FriendDatabaseTask(DaoHolder owner, Friend friend, int valueOperator) {
        this.valueOperator = valueOperator;
        this.owner = owner;
        this.friend = friend;
    }

    // 0 inserts the friend and returns its id; 1 and 2 pass it to the two other adapters. Each runs in a transaction.
    @Override
    public final Object call() {
        switch (this.valueOperator) {
            case 0: {
                DaoHolder holder = this.owner;
                AppDatabase database = (AppDatabase_Impl) holder.database;
                database.startTransaction();
                try {
                    // The generated id becomes the result of call, and success is marked only
                    // after the insert has returned.
                    Long id = ((AppEntityInserter) holder.insertAdapter).insertAndReturnId(this.friend);
                    // If the adapter throws, this line is skipped, so the transaction ends without
                    // the success mark and the exception reaches the caller.
                    database.markTransactionSuccessful();
                    return id;
                } finally {
                    // The finally block ends the transaction whether the body returned or threw;
                    // the return value is already computed when it runs.
                    database.finishTransaction();
                }
            }
            case 1: {
                DaoHolder holder = this.owner;
                AppDatabase database = (AppDatabase_Impl) holder.database;
                database.startTransaction();
                try {
                    ((EntityDeleteOrUpdateAdapter) holder.deleteOrUpdateAdapter).handle(this.friend);
                    database.markTransactionSuccessful();
                    // Unit is returned because this adapter produces no value the caller needs.
                    return Unit.INSTANCE;
                } finally {
                    database.finishTransaction();
                }
            }
            // Every value other than 0 and 1 lands here, not only 2.
            default: {
                DaoHolder holder = this.owner;
                AppDatabase database = (AppDatabase_Impl) holder.database;
                database.startTransaction();
                try {
                    ((FieldDeletionAdapter) holder.fieldDeletionAdapter).handle(this.friend);
                    database.markTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.finishTransaction();
                }
            }
        }
    }
}
