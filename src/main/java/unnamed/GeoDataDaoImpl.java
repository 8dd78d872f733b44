/*
 * Implements the data access for the geo_data table through suspend-style methods that take a
 * Continuation. Write methods wrap an operation in a task object and run it with
 * MapTileUtils.execute. Reads acquire a query sized to its number of placeholders, bind values
 * from index 1, and run it through MapTileUtils.executeQuery with a fresh CancellationSignal. The
 * two list reads that observe changes use MapTileUtils.createFlow instead. GeoDataType is stored
 * as text, so its conversions to and from strings must stay matched.
 */
package unnamed;

import android.os.CancellationSignal;

import com.caldatia.ls_map_android.data.local.AppDatabase_Impl;
import com.caldatia.ls_map_android.data.local.dao.GeoDataDao;
import com.caldatia.ls_map_android.data.model.GeoData;
import com.caldatia.ls_map_android.data.model.GeoDataType;

import java.util.List;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public final class GeoDataDaoImpl implements GeoDataDao {
    /**
     * The constructor creates the adapters and statements once, and they live as long as the DAO.
     */
    public final EntityDeleteOrUpdateAdapter deleteAdapter;
    public final SharedSqlStatement deleteAllStatement;
    public final AppDatabase_Impl database;
    public final SharedSqlStatement incrementCountStatement;
    public final DaoInsertAdapter insertAdapter;
    public final EntityDeleteOrUpdateAdapter updateAdapter;

    public GeoDataDaoImpl(AppDatabase_Impl appDatabase_Impl) {
        this.database = appDatabase_Impl;
        // the int argument selects which statement the shared adapter class prepares
        this.insertAdapter = new DaoInsertAdapter(this, appDatabase_Impl, 1);
        this.deleteAdapter = new EntityDeleteOrUpdateAdapter(appDatabase_Impl, 3);
        this.updateAdapter = new EntityDeleteOrUpdateAdapter(this, appDatabase_Impl, 4);
        this.deleteAllStatement = new SharedSqlStatement(appDatabase_Impl, 2);
        this.incrementCountStatement = new SharedSqlStatement(appDatabase_Impl, 3);
    }

    public static GeoDataType stringToGeoDataType(GeoDataDaoImpl dao, String value) {
        // Matching is exact and case-sensitive, so "point" throws. A null value throws
        // NullPointerException from the String switch.
        switch (value) {
            case "LINE":
                return GeoDataType.LINE;
            case "POINT":
                return GeoDataType.POINT;
            case "POLYGON":
                return GeoDataType.POLYGON;
            default:
                throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + value);
        }
    }

    public static String geoDataTypeToString(GeoDataType geoDataType) {
        // A null enum throws NullPointerException before any case is reached. The default branch
        // covers any constant beyond these three.
        switch (geoDataType) {
            case POINT:
                return "POINT";
            case LINE:
                return "LINE";
            case POLYGON:
                return "POLYGON";
            default:
                throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + geoDataType);
        }
    }

    @Override
    public final Object insertGeoData(GeoData geoData, Continuation continuation) {
        // The three entity writes differ only in the code given to GeoDataWriteTask: 0 here, 2 for
        // update and 1 for delete.
        return MapTileUtils.execute(this.database, new GeoDataWriteTask(this, geoData, 0), continuation);
    }

    @Override
    public final Object updateGeoData(GeoData geoData, Continuation continuation) {
        return MapTileUtils.execute(this.database, new GeoDataWriteTask(this, geoData, 2), continuation);
    }

    @Override
    public final Object deleteGeoData(GeoData geoData, Continuation continuation) {
        return MapTileUtils.execute(this.database, new GeoDataWriteTask(this, geoData, 1), continuation);
    }

    @Override
    public final Object deleteAllGeoData(Continuation continuation) {
        return MapTileUtils.execute(this.database, new StatementTask(this, 2), continuation);
    }

    @Override
    public final Object incrementGeoDataCount(long j, int i, Continuation continuation) {
        // The task takes the int before the long, the reverse of this method's parameter order.
        return MapTileUtils.execute(this.database, new IncrementCountTask(this, i, j), continuation);
    }

    @Override
    public final Object deleteGeoDataByIds(List list, Continuation continuation) {
        return MapTileUtils.execute(this.database, new IdListTask(0, this, list), continuation);
    }

    @Override
    public final Object isProjectBaseFolder(long j, Continuation continuation) {
        // The first argument to acquire matches the number of ? placeholders, here 1.
        RoomSqlQuery query = RoomSqlQuery.acquire(1, "SELECT EXISTS(SELECT 1 FROM project_base_folders WHERE folderId=?)");
        query.bindLong(1, j);
        return MapTileUtils.executeQuery(this.database, false, new CancellationSignal(), new GeoDataQuery(this, query, 0), continuation);
    }

    @Override
    public final Object findByNameAndParentId(String name, Long parentId, String taskName, Continuation continuation) {
        // parentId is bound twice because the SQL uses it in two places. Since parentId = NULL is
        // never true in SQL, the IS NULL branch is what matches root rows.
        RoomSqlQuery query = RoomSqlQuery.acquire(4,
                "\n        SELECT * FROM geo_data\n        WHERE name = ?\n          AND taskName = ?\n          AND (\n            (? IS NULL AND parentId IS NULL)\n            OR parentId = ?\n          )\n        LIMIT 1\n        ");
        query.bindString(1, name);
        query.bindString(2, taskName);
        // With parentId null, both slots are NULL and only rows with no parent match. With
        // parentId 7, the first branch is false and parentId = 7 decides.
        if (parentId == null) {
            query.bindNull(3);
        } else {
            query.bindLong(3, parentId);
        }
        if (parentId == null) {
            query.bindNull(4);
        } else {
            query.bindLong(4, parentId);
        }
        return MapTileUtils.executeQuery(this.database, false, new CancellationSignal(), new GeoDataQuery(this, query, 6), continuation);
    }

    @Override
    public final Object findByNameAndType(String name, GeoDataType type, String taskName, Continuation continuation) {
        RoomSqlQuery query = RoomSqlQuery.acquire(3, "SELECT * FROM geo_data WHERE name = ? AND type = ? AND taskName = ? LIMIT 1");
        query.bindString(1, name);
        // The type is bound as the same text that geoDataTypeToString writes, so stored and
        // queried values compare equal.
        query.bindString(2, geoDataTypeToString(type));
        query.bindString(3, taskName);
        return MapTileUtils.executeQuery(this.database, false, new CancellationSignal(), new GeoDataQuery(this, query, 5), continuation);
    }

    @Override
    public final Flow getAllGeoData() {
        // This query has no placeholders, so its size is 0. Rows arrive newest first by createdAt.
        RoomSqlQuery query = RoomSqlQuery.acquire(0, "SELECT * FROM geo_data ORDER BY createdAt DESC");
        String[] tableNames = {"geo_data"};
        // The table-name array ties this flow to geo_data.
        return MapTileUtils.createFlow(this.database, false, tableNames, new GeoDataQuery(this, query, 1));
    }

    @Override
    public final Object getAllGeoDataList(Continuation continuation) {
        // Unlike getAllGeoData, this query sets no row order.
        RoomSqlQuery query = RoomSqlQuery.acquire(0, "SELECT * FROM geo_data");
        return MapTileUtils.executeQuery(this.database, false, new CancellationSignal(), new GeoDataQuery(this, query, 2), continuation);
    }

    @Override
    public final Object getGeoDataById(long id, Continuation continuation) {
        RoomSqlQuery query = RoomSqlQuery.acquire(1, "SELECT * FROM geo_data WHERE id = ?");
        query.bindLong(1, id);
        return MapTileUtils.executeQuery(this.database, false, new CancellationSignal(), new GeoDataQuery(this, query, 4), continuation);
    }

    @Override
    public final Flow getGeoDataByType(GeoDataType type) {
        // Filters by the type's stored string and keeps the newest-first order of getAllGeoData.
        RoomSqlQuery query = RoomSqlQuery.acquire(1, "SELECT * FROM geo_data WHERE type = ? ORDER BY createdAt DESC");
        query.bindString(1, geoDataTypeToString(type));
        String[] tableNames = {"geo_data"};
        return MapTileUtils.createFlow(this.database, false, tableNames, new GeoDataQuery(this, query, 3));
    }
}
