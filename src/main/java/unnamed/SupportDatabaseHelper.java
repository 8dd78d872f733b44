package unnamed;

import java.io.Closeable;

/**
 * Supplies readable and writable database handles and can be closed.
 */
public interface SupportDatabaseHelper extends Closeable {
    RoomDatabaseHandle getReadableDatabase();

    RoomDatabaseHandle getWritableDatabase();

    void setWriteAheadLoggingEnabled(boolean z);
}
