/*
 * Implements the geo feature data-access interface over the app database. Each write wraps its
 * argument in a callable that carries this DAO and an integer selector, and hands that callable to
 * a shared write executor together with the coroutine continuation. Each read binds its parameters
 * into a pooled query and either runs it through a query executor with a fresh cancellation signal
 * or turns it into a Flow over the geo_features table. Geometry types are stored as their constant
 * names by the two converter helpers.
 */
package unnamed;

import android.os.CancellationSignal;

import com.caldatia.ls_map_android.data.local.AppDatabase_Impl;
import com.caldatia.ls_map_android.data.local.dao.GeoFeatureDao;
import com.caldatia.ls_map_android.data.model.GeoDataType;
import com.caldatia.ls_map_android.data.model.GeoFeature;

import java.util.List;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public final class GeoFeatureDaoImpl implements GeoFeatureDao {
   /**
    * The database that every operation goes through; it is also passed to each adapter and shared
    * statement.
    */
   public final AppDatabase_Impl __db;

   public final InsertAdapter __insertAdapterOfGeoFeature;

   public final DeleteOrUpdateAdapter __deleteAdapterOfGeoFeature;

   public final DeleteOrUpdateAdapter __updateAdapterOfGeoFeature;

   public final SharedStatement __preparedStmtOfDeleteAll;

   public final SharedStatement __preparedStmtOfDeleteByGeoDataId;

   /**
    * Builds every write helper once per DAO instance and keeps it in a final field; the callables
    * are given this DAO, so they can reach these fields.
    */
   public GeoFeatureDaoImpl(final AppDatabase_Impl __db) {
      this.__db = __db;
      this.__insertAdapterOfGeoFeature = new InsertAdapter(this, __db, 2);
      this.__deleteAdapterOfGeoFeature = new DeleteOrUpdateAdapter(__db, 5);
      this.__updateAdapterOfGeoFeature = new DeleteOrUpdateAdapter(this, __db, 6);
      this.__preparedStmtOfDeleteAll = new SharedStatement(__db, 4);
      this.__preparedStmtOfDeleteByGeoDataId = new SharedStatement(__db, 5);
   }

   @Override
   public final Object insert(final GeoFeature feature, final Continuation continuation) {
      // Returns whatever the write executor returns for the continuation, with no further handling
      // here.
      final FeatureWriteCallable _callable = new FeatureWriteCallable(this, feature, 0);
      return MapTileUtils.executeWrite(__db, _callable, continuation);
   }

   @Override
   public final Object insertAll(final List features, final Continuation continuation) {
      // insertAll, updateAll, deleteByIds and deleteByGeoDataIds all use this one list callable
      // class, with selectors 3, 0, 1 and 2. The selector, not the class, decides which operation
      // runs, so changing a number changes the behaviour.
      final FeatureListWriteCallable _callable = new FeatureListWriteCallable(this, features, 3);
      return MapTileUtils.executeWrite(__db, _callable, continuation);
   }

   @Override
   public final Object update(final GeoFeature feature, final Continuation continuation) {
      // FeatureWriteCallable serves insert, delete and update through selectors 0, 1 and 2.
      final FeatureWriteCallable _callable = new FeatureWriteCallable(this, feature, 2);
      return MapTileUtils.executeWrite(__db, _callable, continuation);
   }

   @Override
   public final Object updateAll(final List features, final Continuation continuation) {
      final FeatureListWriteCallable _callable = new FeatureListWriteCallable(this, features, 0);
      return MapTileUtils.executeWrite(__db, _callable, continuation);
   }

   @Override
   public final Object delete(final GeoFeature feature, final Continuation continuation) {
      final FeatureWriteCallable _callable = new FeatureWriteCallable(this, feature, 1);
      return MapTileUtils.executeWrite(__db, _callable, continuation);
   }

   @Override
   public final Object deleteById(final long id, final Continuation continuation) {
      // This callable takes its arguments in a different order: selector, then id, then the DAO.
      final FeatureIdWriteCallable _callable = new FeatureIdWriteCallable(0, id, this);
      return MapTileUtils.executeWrite(__db, _callable, continuation);
   }

   @Override
   public final Object deleteByIds(final List ids, final Continuation continuation) {
      final FeatureListWriteCallable _callable = new FeatureListWriteCallable(this, ids, 1);
      return MapTileUtils.executeWrite(__db, _callable, continuation);
   }

   @Override
   public final Object deleteAll(final Continuation continuation) {
      // deleteAll has no argument, so its callable holds only the DAO and selector 3.
      final DaoWriteCallable _callable = new DaoWriteCallable(this, 3);
      return MapTileUtils.executeWrite(__db, _callable, continuation);
   }

   @Override
   public final Object deleteByGeoDataIds(final List geoDataIds, final Continuation continuation) {
      final FeatureListWriteCallable _callable = new FeatureListWriteCallable(this, geoDataIds, 2);
      return MapTileUtils.executeWrite(__db, _callable, continuation);
   }

   @Override
   public final Object getById(final long id, final Continuation continuation) {
      // SQL parameters are 1-based, so the only placeholder binds at index 1.
      final String _sql = "SELECT * FROM geo_features WHERE id = ?";
      final BoundQuery _statement = BoundQuery.acquire(1, _sql);
      int _argIndex = 1;
      _statement.bindLong(_argIndex, id);
      // Each call gets its own signal, so cancelling one query does not touch any other.
      final CancellationSignal _cancellationSignal = new CancellationSignal();
      // Every read method uses a distinct FeatureQueryCallable selector, and together they cover 0
      // to 9; here it is 8.
      final FeatureQueryCallable _callable = new FeatureQueryCallable(this, _statement, 8);
      return MapTileUtils.executeQuery(__db, false, _cancellationSignal, _callable, continuation);
   }

   @Override
   public final Object getByIds(final List ids, final Continuation continuation) {
      // The IN list is built at run time with one placeholder per id. For example, ids [4, 9, 12]
      // give three placeholders, and the values are bound at indices 1, 2 and 3.
      final StringBuilder _stringBuilder = StringBuilders.of("SELECT * FROM geo_features WHERE id IN (");
      // With an empty list no placeholders are appended and nothing is bound.
      final int _inputSize = ids.size();
      QueryStrings.appendPlaceholders(_stringBuilder, _inputSize);
      _stringBuilder.append(")");
      final String _sql = _stringBuilder.toString();
      // No fixed parameters come before the list, so the argument count is just the list size.
      final int _argCount = 0 + _inputSize;
      final BoundQuery _statement = BoundQuery.acquire(_argCount, _sql);
      int _argIndex = 1;
      // Each element is cast to Long and bound at the next index, so list order matches
      // placeholder order.
      for (Long _item : (List<Long>) ids) {
         _statement.bindLong(_argIndex, _item);
         _argIndex++;
      }
      final CancellationSignal _cancellationSignal = new CancellationSignal();
      final FeatureQueryCallable _callable = new FeatureQueryCallable(this, _statement, 9);
      return MapTileUtils.executeQuery(__db, false, _cancellationSignal, _callable, continuation);
   }

   @Override
   public final Object listByGeoDataId(final long geoDataId, final Continuation continuation) {
      final String _sql = "SELECT * FROM geo_features WHERE geoDataId = ?";
      final BoundQuery _statement = BoundQuery.acquire(1, _sql);
      int _argIndex = 1;
      _statement.bindLong(_argIndex, geoDataId);
      final CancellationSignal _cancellationSignal = new CancellationSignal();
      final FeatureQueryCallable _callable = new FeatureQueryCallable(this, _statement, 3);
      return MapTileUtils.executeQuery(__db, false, _cancellationSignal, _callable, continuation);
   }

   @Override
   public final Flow getFeaturesByGeoDataId(final long geoDataId) {
      // Instead of a cancellation signal and a continuation, the Flow form passes a table list
      // naming geo_features, the only table this query reads.
      final String _sql = "SELECT * FROM geo_features WHERE geoDataId = ? ORDER BY createdAt DESC";
      final BoundQuery _statement = BoundQuery.acquire(1, _sql);
      int _argIndex = 1;
      _statement.bindLong(_argIndex, geoDataId);
      final String[] _tableNames = {"geo_features"};
      final FeatureQueryCallable _callable = new FeatureQueryCallable(this, _statement, 2);
      return MapTileUtils.createFlow(__db, false, _tableNames, _callable);
   }

   @Override
   public final Object getByType(final GeoDataType type, final Continuation continuation) {
      final String _sql = "SELECT * FROM geo_features WHERE type = ? ORDER BY createdAt DESC";
      final BoundQuery _statement = BoundQuery.acquire(1, _sql);
      int _argIndex = 1;
      // The type is bound as its constant name, so it matches only rows stored through the same
      // conversion; toDbString throws for any value other than the three it handles.
      final String _tmp = toDbString(type);
      _statement.bindString(_argIndex, _tmp);
      final CancellationSignal _cancellationSignal = new CancellationSignal();
      final FeatureQueryCallable _callable = new FeatureQueryCallable(this, _statement, 7);
      return MapTileUtils.executeQuery(__db, false, _cancellationSignal, _callable, continuation);
   }

   @Override
   public final Flow observeByType(final GeoDataType type) {
      final String _sql = "SELECT * FROM geo_features WHERE type = ? ORDER BY createdAt DESC";
      final BoundQuery _statement = BoundQuery.acquire(1, _sql);
      int _argIndex = 1;
      // Uses the same SQL and binding as getByType; only the selector and the Flow return differ.
      final String _tmp = toDbString(type);
      _statement.bindString(_argIndex, _tmp);
      final String[] _tableNames = {"geo_features"};
      final FeatureQueryCallable _callable = new FeatureQueryCallable(this, _statement, 6);
      return MapTileUtils.createFlow(__db, false, _tableNames, _callable);
   }

   @Override
   public final Object countByGeoDataId(final long geoDataId, final Continuation continuation) {
      // COUNT(*) yields a single row, which is read by selector 4.
      final String _sql = "SELECT COUNT(*) FROM geo_features WHERE geoDataId = ?";
      final BoundQuery _statement = BoundQuery.acquire(1, _sql);
      int _argIndex = 1;
      _statement.bindLong(_argIndex, geoDataId);
      final CancellationSignal _cancellationSignal = new CancellationSignal();
      final FeatureQueryCallable _callable = new FeatureQueryCallable(this, _statement, 4);
      return MapTileUtils.executeQuery(__db, false, _cancellationSignal, _callable, continuation);
   }

   @Override
   public final Object countByType(final GeoDataType type, final Continuation continuation) {
      final String _sql = "SELECT COUNT(*) FROM geo_features WHERE type = ?";
      final BoundQuery _statement = BoundQuery.acquire(1, _sql);
      int _argIndex = 1;
      final String _tmp = toDbString(type);
      _statement.bindString(_argIndex, _tmp);
      final CancellationSignal _cancellationSignal = new CancellationSignal();
      final FeatureQueryCallable _callable = new FeatureQueryCallable(this, _statement, 5);
      return MapTileUtils.executeQuery(__db, false, _cancellationSignal, _callable, continuation);
   }

   @Override
   public final Object isProjectBaseFeature(final long featureId, final Continuation continuation) {
      // EXISTS gives 1 when the feature's geoDataId appears as a folderId in project_base_folders,
      // and 0 otherwise, including when no feature has the id.
      final String _sql = "SELECT EXISTS(SELECT 1 FROM geo_features f JOIN project_base_folders b ON b.folderId=f.geoDataId WHERE f.id=?)";
      final BoundQuery _statement = BoundQuery.acquire(1, _sql);
      int _argIndex = 1;
      _statement.bindLong(_argIndex, featureId);
      final CancellationSignal _cancellationSignal = new CancellationSignal();
      final FeatureQueryCallable _callable = new FeatureQueryCallable(this, _statement, 0);
      return MapTileUtils.executeQuery(__db, false, _cancellationSignal, _callable, continuation);
   }

   @Override
   public final Object containsProjectBaseFolder(final List geoDataIds, final Continuation continuation) {
      final StringBuilder _stringBuilder = StringBuilders.of("SELECT EXISTS(SELECT 1 FROM project_base_folders WHERE folderId IN (");
      final int _inputSize = geoDataIds.size();
      QueryStrings.appendPlaceholders(_stringBuilder, _inputSize);
      // The two closing parentheses end the IN list and then the EXISTS subquery.
      _stringBuilder.append("))");
      final String _sql = _stringBuilder.toString();
      final int _argCount = 0 + _inputSize;
      final BoundQuery _statement = BoundQuery.acquire(_argCount, _sql);
      int _argIndex = 1;
      for (Long _item : (List<Long>) geoDataIds) {
         _statement.bindLong(_argIndex, _item);
         _argIndex++;
      }
      final CancellationSignal _cancellationSignal = new CancellationSignal();
      final FeatureQueryCallable _callable = new FeatureQueryCallable(this, _statement, 1);
      return MapTileUtils.executeQuery(__db, false, _cancellationSignal, _callable, continuation);
   }

   /**
    * Switching on a null value throws NullPointerException before any case is reached; any
    * non-null value other than the three listed throws IllegalArgumentException.
    */
   public static String toDbString(final GeoDataType _value) {
      switch (_value) {
        case POINT: {
          return "POINT";
        }
        case LINE: {
          return "LINE";
        }
        case POLYGON: {
          return "POLYGON";
        }
        default: {
          throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
        }
      }
   }

   /**
    * The inverse of toDbString. Unknown strings throw instead of returning null, and a null string
    * fails in the string switch with NullPointerException.
    */
   public static GeoDataType __GeoDataType_stringToEnum(final GeoFeatureDaoImpl dao, final String _value) {
      switch (_value) {
        case "POINT": {
          return GeoDataType.POINT;
        }
        case "LINE": {
          return GeoDataType.LINE;
        }
        case "POLYGON": {
          return GeoDataType.POLYGON;
        }
        default: {
          throw new IllegalArgumentException("Can't convert value to enum, unknown value: ".concat(_value));
        }
      }
   }
}
