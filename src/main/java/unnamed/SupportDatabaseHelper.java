package unnamed;

import androidx.sqlite.db.SupportSQLiteDatabase;

import java.io.Closeable;

/**
 * Supplies readable and writable database handles and can be closed.
 */
public interface SupportDatabaseHelper extends Closeable {
    SupportSQLiteDatabase getReadableDatabase();

    SupportSQLiteDatabase getWritableDatabase();

    void setWriteAheadLoggingEnabled(boolean z);
}
