/*
 * Runs inserts over a statement borrowed from SharedStatementPool: each method acquires a
 * CameraCaptureInfo, lets the subclass bind one entity into it, reads a result from it and
 * releases it in a finally block. insertAll reuses one statement for every entity and gathers the
 * results into a built list.
 */
package unnamed;

import com.caldatia.ls_map_android.data.local.AppDatabase;

import java.util.Collection;
import java.util.Iterator;

public abstract class EntityInsertionHelper extends SharedStatementPool {
    public EntityInsertionHelper(AppDatabase database) {
        super(database);
    }

    public EntityInsertionHelper(AppDatabase database, int i) {
        super(database);
    }

    /**
     * Subclasses copy the entity's values into the statement; bind runs inside the try, so a
     * throwing bind still releases the statement.
     */
    public abstract void bind(CameraCaptureInfo statement, Object entity);

    public void insert(Object entity) {
        CameraCaptureInfo stmt = acquire();
        try {
            bind(stmt, entity);
            stmt.getFlashMode();
        } finally {
            release(stmt);
        }
    }

    public void insertAndReturnId(Object entity) {
        CameraCaptureInfo stmt = acquire();
        try {
            bind(stmt, entity);
            stmt.getTimestamp();
        } finally {
            release(stmt);
        }
    }

    public long insertReturningRowId(Object entity) {
        CameraCaptureInfo stmt = acquire();
        try {
            bind(stmt, entity);
            return stmt.getTimestamp();
        } finally {
            release(stmt);
        }
    }

    /**
     * An empty collection binds nothing and returns an empty built list; two entities yield two
     * Long values in iteration order.
     */
    public ApplicationContext insertAll(Collection entities) {
        CameraCaptureInfo stmt = acquire();
        try {
            ApplicationContext ids = DateFormats.createListBuilder();
            Iterator it = entities.iterator();
            while (it.hasNext()) {
                bind(stmt, it.next());
                ids.add(Long.valueOf(stmt.getTimestamp()));
            }
            ApplicationContext applicationContext = DateFormats.build(ids);
            return applicationContext;
        } finally {
            release(stmt);
        }
    }
}
