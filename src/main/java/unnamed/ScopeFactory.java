/*
 * Creates a SupportDatabaseHelper from a SupportSQLiteOpenHelper configuration; each
 * implementation decides how.
 */
package unnamed;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

public interface ScopeFactory {
    SupportDatabaseHelper create(SupportSQLiteOpenHelper.Configuration configuration);
}
