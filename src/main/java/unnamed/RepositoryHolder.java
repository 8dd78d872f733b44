/*
 * Wraps one Room shared SQLite statement in a final field named repository.
 */
package unnamed;

import androidx.room.SharedSQLiteStatement;

public final class RepositoryHolder {
    public final SharedSQLiteStatement repository;

    public RepositoryHolder(SharedSQLiteStatement sharedStatementPool) {
        this.repository = sharedStatementPool;
    }
}
