/*
 * Runs one of several stored SQL queries against the DAO's database and turns the cursor it
 * returns into a Java value. queryIndex picks both the shape of the result and the cleanup. Each
 * call() opens a cursor through InteropHelpers.copyWindowedCursor, reads it according to the
 * chosen branch, and closes the cursor in a finally block. Indexes 0 and 1 yield a Boolean, 4 and
 * 5 an Integer, 8 a single GeoFeature or null, and 2, 3, 6, 7 and every other index a List of
 * GeoFeature built row by row. The query object is shared state: most branches release it after
 * reading, while 2 and 6 leave it for finalize().
 */
package unnamed;

import android.database.Cursor;

import com.caldatia.ls_map_android.data.model.GeoDataType;
import com.caldatia.ls_map_android.data.model.GeoFeature;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * The three fields are final and set once, so the branch that call() takes never changes over the
 * object's life. A different query needs a new instance.
 */
public final class GeoFeatureQueryCallable implements Callable {
    /**
     * Selects the branch in both call() and finalize(). Values 0 to 8 have their own cases, and
     * anything else, including negative numbers, falls to the default list-mapping branch.
     */
    public final int queryIndex;
    /**
     * Supplies the database handle __db used to open each cursor and the parseGeoDataType helper
     * used to decode the type column.
     */
    public final GeoFeatureDaoImpl dao;
    /**
     * The statement each branch executes. It is released in the finally block of every branch
     * except 2 and 6, and in finalize() for those two, so when it is let go depends on queryIndex.
     */
    public final RoomSqlQuery query;

/**
 * Only stores its arguments. Nothing is queried until call() runs, so building the callable does
 * no database work.
 */
public GeoFeatureQueryCallable(GeoFeatureDaoImpl dao, RoomSqlQuery query, int queryIndex) {
            this.queryIndex = queryIndex;
				this.dao = dao;
				this.query = query;
        }

			@Override
			public final Object call()throws IOException{
            // Every case ends in a return from its try block, so no case falls through into the
            // next one.
            switch (queryIndex) {
                // Boolean result taken from the first column of the first row, using the rule that
                // any nonzero value is true.
                case 0:
                    {
    // Each branch opens its own cursor from dao.__db and the stored query, passing the same false
    // argument every time.
    final Cursor _cursor = InteropHelpers.copyWindowedCursor(dao.__db, query, false);
    try {
        final boolean _result;
        // moveToFirst() returns false when the query produced no rows, and this branch then
        // answers false instead of failing.
        if (_cursor.moveToFirst()) {
            final int _tmp;
            _tmp = _cursor.getInt(0);
            // Any nonzero integer counts as true, so 1 or 5 give true and only 0 gives false.
            _result = _tmp != 0;
        } else {
            _result = false;
        }
        return _result;
    } finally {
        // The cursor is closed and the query released whether the value was read or an exception
        // escaped, so this branch leaves no cursor open.
        _cursor.close();
        query.release();
    }
}
                // Same mapping and cleanup as case 0, run against the statement supplied for index
                // 1. An empty result again gives false.
                case 1:
                    {
    final Cursor _cursor = InteropHelpers.copyWindowedCursor(dao.__db, query, false);
    try {
        final boolean _result;
        if (_cursor.moveToFirst()) {
            final int _tmp;
            _tmp = _cursor.getInt(0);
            _result = _tmp != 0;
        } else {
            _result = false;
        }
        return _result;
    } finally {
        _cursor.close();
        query.release();
    }
}
                // List of GeoFeature, one per row. Unlike most branches, the finally here closes
                // only the cursor and does not release query.
                case 2:
                    {
    final Cursor _cursor = InteropHelpers.copyWindowedCursor(dao.__db, query, false);
    try {
        // Column positions are looked up once by name before the loop, so each row reads its
        // thirteen values by position instead of resolving names again.
        final int _cursorIndexOfId = CursorColumns.columnIndex(_cursor, "id");
        final int _cursorIndexOfGeoDataId = CursorColumns.columnIndex(_cursor, "geoDataId");
        final int _cursorIndexOfName = CursorColumns.columnIndex(_cursor, "name");
        final int _cursorIndexOfType = CursorColumns.columnIndex(_cursor, "type");
        final int _cursorIndexOfGeometryJson = CursorColumns.columnIndex(_cursor, "geometryJson");
        final int _cursorIndexOfDescription = CursorColumns.columnIndex(_cursor, "description");
        final int _cursorIndexOfIconBuiltIn = CursorColumns.columnIndex(_cursor, "iconBuiltIn");
        final int _cursorIndexOfIconUri = CursorColumns.columnIndex(_cursor, "iconUri");
        final int _cursorIndexOfAttachmentsJson = CursorColumns.columnIndex(_cursor, "attachmentsJson");
        final int _cursorIndexOfTemplateId = CursorColumns.columnIndex(_cursor, "templateId");
        final int _cursorIndexOfExtraJson = CursorColumns.columnIndex(_cursor, "extraJson");
        final int _cursorIndexOfCreatedAt = CursorColumns.columnIndex(_cursor, "createdAt");
        final int _cursorIndexOfTaskName = CursorColumns.columnIndex(_cursor, "taskName");
        // Capacity is preset to the row count, so a 3-row result reserves room for 3 items up
        // front. An empty result gives an empty list, never null.
        final List<GeoFeature> _result = new ArrayList<GeoFeature>(_cursor.getCount());
        // A freshly opened cursor sits before the first row, so moveToNext() lands on the first
        // row, visits each row once, and stops after the last.
        while (_cursor.moveToNext()) {
            final GeoFeature _item;
            final long _tmpId;
            // id, geoDataId and createdAt are read as long values. Every other column is read as a
            // String, and the type column is then decoded.
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpGeoDataId;
            _tmpGeoDataId = _cursor.getLong(_cursorIndexOfGeoDataId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final GeoDataType _tmpType;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfType);
            // The type column is stored as text and decoded through the DAO's parseGeoDataType
            // helper, so the resulting GeoDataType depends on that helper's mapping rather than on
            // this class.
            _tmpType = GeoFeatureDaoImpl.parseGeoDataType(dao, _tmp);
            final String _tmpGeometryJson;
            _tmpGeometryJson = _cursor.getString(_cursorIndexOfGeometryJson);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final String _tmpIconBuiltIn;
            // iconBuiltIn, iconUri and templateId are the only columns tested with isNull, so a
            // SQL NULL there becomes an explicit Java null. The other text columns go straight
            // through getString.
            if (_cursor.isNull(_cursorIndexOfIconBuiltIn)) {
                _tmpIconBuiltIn = null;
            } else {
                _tmpIconBuiltIn = _cursor.getString(_cursorIndexOfIconBuiltIn);
            }
            final String _tmpIconUri;
            if (_cursor.isNull(_cursorIndexOfIconUri)) {
                _tmpIconUri = null;
            } else {
                _tmpIconUri = _cursor.getString(_cursorIndexOfIconUri);
            }
            final String _tmpAttachmentsJson;
            _tmpAttachmentsJson = _cursor.getString(_cursorIndexOfAttachmentsJson);
            final String _tmpTemplateId;
            if (_cursor.isNull(_cursorIndexOfTemplateId)) {
                _tmpTemplateId = null;
            } else {
                _tmpTemplateId = _cursor.getString(_cursorIndexOfTemplateId);
            }
            final String _tmpExtraJson;
            _tmpExtraJson = _cursor.getString(_cursorIndexOfExtraJson);
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final String _tmpTaskName;
            _tmpTaskName = _cursor.getString(_cursorIndexOfTaskName);
            // The constructor takes the thirteen values in a fixed order. Adding or reordering a
            // GeoFeature field means changing this call in every list branch and in the single-row
            // branch alike.
            _item = new GeoFeature(_tmpId,_tmpGeoDataId,_tmpName,_tmpType,_tmpGeometryJson,_tmpDescription,_tmpIconBuiltIn,_tmpIconUri,_tmpAttachmentsJson,_tmpTemplateId,_tmpExtraJson,_tmpCreatedAt,_tmpTaskName);
            _result.add(_item);
        }
        return _result;
    } finally {
        // Only the cursor is closed here. This branch's query is released in finalize().
        _cursor.close();
    }
}
                // Same row mapping as case 2, but this branch releases query in its finally, so
                // its statement is let go after one call.
                case 3:
                    {
    final Cursor _cursor = InteropHelpers.copyWindowedCursor(dao.__db, query, false);
    try {
        final int _cursorIndexOfId = CursorColumns.columnIndex(_cursor, "id");
        final int _cursorIndexOfGeoDataId = CursorColumns.columnIndex(_cursor, "geoDataId");
        final int _cursorIndexOfName = CursorColumns.columnIndex(_cursor, "name");
        final int _cursorIndexOfType = CursorColumns.columnIndex(_cursor, "type");
        final int _cursorIndexOfGeometryJson = CursorColumns.columnIndex(_cursor, "geometryJson");
        final int _cursorIndexOfDescription = CursorColumns.columnIndex(_cursor, "description");
        final int _cursorIndexOfIconBuiltIn = CursorColumns.columnIndex(_cursor, "iconBuiltIn");
        final int _cursorIndexOfIconUri = CursorColumns.columnIndex(_cursor, "iconUri");
        final int _cursorIndexOfAttachmentsJson = CursorColumns.columnIndex(_cursor, "attachmentsJson");
        final int _cursorIndexOfTemplateId = CursorColumns.columnIndex(_cursor, "templateId");
        final int _cursorIndexOfExtraJson = CursorColumns.columnIndex(_cursor, "extraJson");
        final int _cursorIndexOfCreatedAt = CursorColumns.columnIndex(_cursor, "createdAt");
        final int _cursorIndexOfTaskName = CursorColumns.columnIndex(_cursor, "taskName");
        final List<GeoFeature> _result = new ArrayList<GeoFeature>(_cursor.getCount());
        while (_cursor.moveToNext()) {
            final GeoFeature _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpGeoDataId;
            _tmpGeoDataId = _cursor.getLong(_cursorIndexOfGeoDataId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final GeoDataType _tmpType;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfType);
            _tmpType = GeoFeatureDaoImpl.parseGeoDataType(dao, _tmp);
            final String _tmpGeometryJson;
            _tmpGeometryJson = _cursor.getString(_cursorIndexOfGeometryJson);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final String _tmpIconBuiltIn;
            if (_cursor.isNull(_cursorIndexOfIconBuiltIn)) {
                _tmpIconBuiltIn = null;
            } else {
                _tmpIconBuiltIn = _cursor.getString(_cursorIndexOfIconBuiltIn);
            }
            final String _tmpIconUri;
            if (_cursor.isNull(_cursorIndexOfIconUri)) {
                _tmpIconUri = null;
            } else {
                _tmpIconUri = _cursor.getString(_cursorIndexOfIconUri);
            }
            final String _tmpAttachmentsJson;
            _tmpAttachmentsJson = _cursor.getString(_cursorIndexOfAttachmentsJson);
            final String _tmpTemplateId;
            if (_cursor.isNull(_cursorIndexOfTemplateId)) {
                _tmpTemplateId = null;
            } else {
                _tmpTemplateId = _cursor.getString(_cursorIndexOfTemplateId);
            }
            final String _tmpExtraJson;
            _tmpExtraJson = _cursor.getString(_cursorIndexOfExtraJson);
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final String _tmpTaskName;
            _tmpTaskName = _cursor.getString(_cursorIndexOfTaskName);
            _item = new GeoFeature(_tmpId,_tmpGeoDataId,_tmpName,_tmpType,_tmpGeometryJson,_tmpDescription,_tmpIconBuiltIn,_tmpIconUri,_tmpAttachmentsJson,_tmpTemplateId,_tmpExtraJson,_tmpCreatedAt,_tmpTaskName);
            _result.add(_item);
        }
        return _result;
    } finally {
        _cursor.close();
        query.release();
    }
}
                // Integer result from the first column of the first row. An empty result returns
                // 0, so the caller cannot tell it apart from a stored value of 0.
                case 4:
                    {
    final Cursor _cursor = InteropHelpers.copyWindowedCursor(dao.__db, query, false);
    try {
        final Integer _result;
        if (_cursor.moveToFirst()) {
            final int _tmp;
            _tmp = _cursor.getInt(0);
            // The int is autoboxed into the Integer result unchanged, so 42 stays 42.
            _result = _tmp;
        } else {
            _result = 0;
        }
        return _result;
    } finally {
        _cursor.close();
        query.release();
    }
}
                // Same Integer mapping and cleanup as case 4, run against the statement supplied
                // under index 5.
                case 5:
                    {
    final Cursor _cursor = InteropHelpers.copyWindowedCursor(dao.__db, query, false);
    try {
        final Integer _result;
        if (_cursor.moveToFirst()) {
            final int _tmp;
            _tmp = _cursor.getInt(0);
            _result = _tmp;
        } else {
            _result = 0;
        }
        return _result;
    } finally {
        _cursor.close();
        query.release();
    }
}
                // Same list mapping as case 2, and like case 2, its finally closes only the cursor
                // and does not release query.
                case 6:
                    {
    final Cursor _cursor = InteropHelpers.copyWindowedCursor(dao.__db, query, false);
    try {
        final int _cursorIndexOfId = CursorColumns.columnIndex(_cursor, "id");
        final int _cursorIndexOfGeoDataId = CursorColumns.columnIndex(_cursor, "geoDataId");
        final int _cursorIndexOfName = CursorColumns.columnIndex(_cursor, "name");
        final int _cursorIndexOfType = CursorColumns.columnIndex(_cursor, "type");
        final int _cursorIndexOfGeometryJson = CursorColumns.columnIndex(_cursor, "geometryJson");
        final int _cursorIndexOfDescription = CursorColumns.columnIndex(_cursor, "description");
        final int _cursorIndexOfIconBuiltIn = CursorColumns.columnIndex(_cursor, "iconBuiltIn");
        final int _cursorIndexOfIconUri = CursorColumns.columnIndex(_cursor, "iconUri");
        final int _cursorIndexOfAttachmentsJson = CursorColumns.columnIndex(_cursor, "attachmentsJson");
        final int _cursorIndexOfTemplateId = CursorColumns.columnIndex(_cursor, "templateId");
        final int _cursorIndexOfExtraJson = CursorColumns.columnIndex(_cursor, "extraJson");
        final int _cursorIndexOfCreatedAt = CursorColumns.columnIndex(_cursor, "createdAt");
        final int _cursorIndexOfTaskName = CursorColumns.columnIndex(_cursor, "taskName");
        final List<GeoFeature> _result = new ArrayList<GeoFeature>(_cursor.getCount());
        while (_cursor.moveToNext()) {
            final GeoFeature _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpGeoDataId;
            _tmpGeoDataId = _cursor.getLong(_cursorIndexOfGeoDataId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final GeoDataType _tmpType;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfType);
            _tmpType = GeoFeatureDaoImpl.parseGeoDataType(dao, _tmp);
            final String _tmpGeometryJson;
            _tmpGeometryJson = _cursor.getString(_cursorIndexOfGeometryJson);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final String _tmpIconBuiltIn;
            if (_cursor.isNull(_cursorIndexOfIconBuiltIn)) {
                _tmpIconBuiltIn = null;
            } else {
                _tmpIconBuiltIn = _cursor.getString(_cursorIndexOfIconBuiltIn);
            }
            final String _tmpIconUri;
            if (_cursor.isNull(_cursorIndexOfIconUri)) {
                _tmpIconUri = null;
            } else {
                _tmpIconUri = _cursor.getString(_cursorIndexOfIconUri);
            }
            final String _tmpAttachmentsJson;
            _tmpAttachmentsJson = _cursor.getString(_cursorIndexOfAttachmentsJson);
            final String _tmpTemplateId;
            if (_cursor.isNull(_cursorIndexOfTemplateId)) {
                _tmpTemplateId = null;
            } else {
                _tmpTemplateId = _cursor.getString(_cursorIndexOfTemplateId);
            }
            final String _tmpExtraJson;
            _tmpExtraJson = _cursor.getString(_cursorIndexOfExtraJson);
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final String _tmpTaskName;
            _tmpTaskName = _cursor.getString(_cursorIndexOfTaskName);
            _item = new GeoFeature(_tmpId,_tmpGeoDataId,_tmpName,_tmpType,_tmpGeometryJson,_tmpDescription,_tmpIconBuiltIn,_tmpIconUri,_tmpAttachmentsJson,_tmpTemplateId,_tmpExtraJson,_tmpCreatedAt,_tmpTaskName);
            _result.add(_item);
        }
        return _result;
    } finally {
        _cursor.close();
    }
}
                // Same list mapping as case 3, including the release of query after reading.
                case 7:
                    {
    final Cursor _cursor = InteropHelpers.copyWindowedCursor(dao.__db, query, false);
    try {
        final int _cursorIndexOfId = CursorColumns.columnIndex(_cursor, "id");
        final int _cursorIndexOfGeoDataId = CursorColumns.columnIndex(_cursor, "geoDataId");
        final int _cursorIndexOfName = CursorColumns.columnIndex(_cursor, "name");
        final int _cursorIndexOfType = CursorColumns.columnIndex(_cursor, "type");
        final int _cursorIndexOfGeometryJson = CursorColumns.columnIndex(_cursor, "geometryJson");
        final int _cursorIndexOfDescription = CursorColumns.columnIndex(_cursor, "description");
        final int _cursorIndexOfIconBuiltIn = CursorColumns.columnIndex(_cursor, "iconBuiltIn");
        final int _cursorIndexOfIconUri = CursorColumns.columnIndex(_cursor, "iconUri");
        final int _cursorIndexOfAttachmentsJson = CursorColumns.columnIndex(_cursor, "attachmentsJson");
        final int _cursorIndexOfTemplateId = CursorColumns.columnIndex(_cursor, "templateId");
        final int _cursorIndexOfExtraJson = CursorColumns.columnIndex(_cursor, "extraJson");
        final int _cursorIndexOfCreatedAt = CursorColumns.columnIndex(_cursor, "createdAt");
        final int _cursorIndexOfTaskName = CursorColumns.columnIndex(_cursor, "taskName");
        final List<GeoFeature> _result = new ArrayList<GeoFeature>(_cursor.getCount());
        while (_cursor.moveToNext()) {
            final GeoFeature _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpGeoDataId;
            _tmpGeoDataId = _cursor.getLong(_cursorIndexOfGeoDataId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final GeoDataType _tmpType;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfType);
            _tmpType = GeoFeatureDaoImpl.parseGeoDataType(dao, _tmp);
            final String _tmpGeometryJson;
            _tmpGeometryJson = _cursor.getString(_cursorIndexOfGeometryJson);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final String _tmpIconBuiltIn;
            if (_cursor.isNull(_cursorIndexOfIconBuiltIn)) {
                _tmpIconBuiltIn = null;
            } else {
                _tmpIconBuiltIn = _cursor.getString(_cursorIndexOfIconBuiltIn);
            }
            final String _tmpIconUri;
            if (_cursor.isNull(_cursorIndexOfIconUri)) {
                _tmpIconUri = null;
            } else {
                _tmpIconUri = _cursor.getString(_cursorIndexOfIconUri);
            }
            final String _tmpAttachmentsJson;
            _tmpAttachmentsJson = _cursor.getString(_cursorIndexOfAttachmentsJson);
            final String _tmpTemplateId;
            if (_cursor.isNull(_cursorIndexOfTemplateId)) {
                _tmpTemplateId = null;
            } else {
                _tmpTemplateId = _cursor.getString(_cursorIndexOfTemplateId);
            }
            final String _tmpExtraJson;
            _tmpExtraJson = _cursor.getString(_cursorIndexOfExtraJson);
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final String _tmpTaskName;
            _tmpTaskName = _cursor.getString(_cursorIndexOfTaskName);
            _item = new GeoFeature(_tmpId,_tmpGeoDataId,_tmpName,_tmpType,_tmpGeometryJson,_tmpDescription,_tmpIconBuiltIn,_tmpIconUri,_tmpAttachmentsJson,_tmpTemplateId,_tmpExtraJson,_tmpCreatedAt,_tmpTaskName);
            _result.add(_item);
        }
        return _result;
    } finally {
        _cursor.close();
        query.release();
    }
}
                // At most one GeoFeature. Only the first row is mapped, any further rows are
                // ignored, and the result is null when the query returns nothing.
                case 8:
                    {
    final Cursor _cursor = InteropHelpers.copyWindowedCursor(dao.__db, query, false);
    try {
        final int _cursorIndexOfId = CursorColumns.columnIndex(_cursor, "id");
        final int _cursorIndexOfGeoDataId = CursorColumns.columnIndex(_cursor, "geoDataId");
        final int _cursorIndexOfName = CursorColumns.columnIndex(_cursor, "name");
        final int _cursorIndexOfType = CursorColumns.columnIndex(_cursor, "type");
        final int _cursorIndexOfGeometryJson = CursorColumns.columnIndex(_cursor, "geometryJson");
        final int _cursorIndexOfDescription = CursorColumns.columnIndex(_cursor, "description");
        final int _cursorIndexOfIconBuiltIn = CursorColumns.columnIndex(_cursor, "iconBuiltIn");
        final int _cursorIndexOfIconUri = CursorColumns.columnIndex(_cursor, "iconUri");
        final int _cursorIndexOfAttachmentsJson = CursorColumns.columnIndex(_cursor, "attachmentsJson");
        final int _cursorIndexOfTemplateId = CursorColumns.columnIndex(_cursor, "templateId");
        final int _cursorIndexOfExtraJson = CursorColumns.columnIndex(_cursor, "extraJson");
        final int _cursorIndexOfCreatedAt = CursorColumns.columnIndex(_cursor, "createdAt");
        final int _cursorIndexOfTaskName = CursorColumns.columnIndex(_cursor, "taskName");
        final GeoFeature _result;
        // Using moveToFirst() instead of a loop limits the result to one row, so when several rows
        // match, the caller gets whichever row the query returns first.
        if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpGeoDataId;
            _tmpGeoDataId = _cursor.getLong(_cursorIndexOfGeoDataId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final GeoDataType _tmpType;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfType);
            _tmpType = GeoFeatureDaoImpl.parseGeoDataType(dao, _tmp);
            final String _tmpGeometryJson;
            _tmpGeometryJson = _cursor.getString(_cursorIndexOfGeometryJson);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final String _tmpIconBuiltIn;
            if (_cursor.isNull(_cursorIndexOfIconBuiltIn)) {
                _tmpIconBuiltIn = null;
            } else {
                _tmpIconBuiltIn = _cursor.getString(_cursorIndexOfIconBuiltIn);
            }
            final String _tmpIconUri;
            if (_cursor.isNull(_cursorIndexOfIconUri)) {
                _tmpIconUri = null;
            } else {
                _tmpIconUri = _cursor.getString(_cursorIndexOfIconUri);
            }
            final String _tmpAttachmentsJson;
            _tmpAttachmentsJson = _cursor.getString(_cursorIndexOfAttachmentsJson);
            final String _tmpTemplateId;
            if (_cursor.isNull(_cursorIndexOfTemplateId)) {
                _tmpTemplateId = null;
            } else {
                _tmpTemplateId = _cursor.getString(_cursorIndexOfTemplateId);
            }
            final String _tmpExtraJson;
            _tmpExtraJson = _cursor.getString(_cursorIndexOfExtraJson);
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final String _tmpTaskName;
            _tmpTaskName = _cursor.getString(_cursorIndexOfTaskName);
            _result = new GeoFeature(_tmpId,_tmpGeoDataId,_tmpName,_tmpType,_tmpGeometryJson,_tmpDescription,_tmpIconBuiltIn,_tmpIconUri,_tmpAttachmentsJson,_tmpTemplateId,_tmpExtraJson,_tmpCreatedAt,_tmpTaskName);
        } else {
            // A query with no rows gives null, so callers must null-check the returned value
            // before using it.
            _result = null;
        }
        return _result;
    } finally {
        _cursor.close();
        query.release();
    }
}
                // Every index outside 0 to 8 lands here and gets the same list mapping as case 3,
                // with query released afterwards. A mistyped index therefore still runs the query
                // and returns a list instead of failing.
                default:
                    {
    // this.query is the same field that the other branches refer to as query.
    final Cursor _cursor = InteropHelpers.copyWindowedCursor(dao.__db, this.query, false);
    try {
        final int _cursorIndexOfId = CursorColumns.columnIndex(_cursor, "id");
        final int _cursorIndexOfGeoDataId = CursorColumns.columnIndex(_cursor, "geoDataId");
        final int _cursorIndexOfName = CursorColumns.columnIndex(_cursor, "name");
        final int _cursorIndexOfType = CursorColumns.columnIndex(_cursor, "type");
        final int _cursorIndexOfGeometryJson = CursorColumns.columnIndex(_cursor, "geometryJson");
        final int _cursorIndexOfDescription = CursorColumns.columnIndex(_cursor, "description");
        final int _cursorIndexOfIconBuiltIn = CursorColumns.columnIndex(_cursor, "iconBuiltIn");
        final int _cursorIndexOfIconUri = CursorColumns.columnIndex(_cursor, "iconUri");
        final int _cursorIndexOfAttachmentsJson = CursorColumns.columnIndex(_cursor, "attachmentsJson");
        final int _cursorIndexOfTemplateId = CursorColumns.columnIndex(_cursor, "templateId");
        final int _cursorIndexOfExtraJson = CursorColumns.columnIndex(_cursor, "extraJson");
        final int _cursorIndexOfCreatedAt = CursorColumns.columnIndex(_cursor, "createdAt");
        final int _cursorIndexOfTaskName = CursorColumns.columnIndex(_cursor, "taskName");
        final List<GeoFeature> _result = new ArrayList<GeoFeature>(_cursor.getCount());
        while (_cursor.moveToNext()) {
            final GeoFeature _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpGeoDataId;
            _tmpGeoDataId = _cursor.getLong(_cursorIndexOfGeoDataId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final GeoDataType _tmpType;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfType);
            _tmpType = GeoFeatureDaoImpl.parseGeoDataType(dao, _tmp);
            final String _tmpGeometryJson;
            _tmpGeometryJson = _cursor.getString(_cursorIndexOfGeometryJson);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final String _tmpIconBuiltIn;
            if (_cursor.isNull(_cursorIndexOfIconBuiltIn)) {
                _tmpIconBuiltIn = null;
            } else {
                _tmpIconBuiltIn = _cursor.getString(_cursorIndexOfIconBuiltIn);
            }
            final String _tmpIconUri;
            if (_cursor.isNull(_cursorIndexOfIconUri)) {
                _tmpIconUri = null;
            } else {
                _tmpIconUri = _cursor.getString(_cursorIndexOfIconUri);
            }
            final String _tmpAttachmentsJson;
            _tmpAttachmentsJson = _cursor.getString(_cursorIndexOfAttachmentsJson);
            final String _tmpTemplateId;
            if (_cursor.isNull(_cursorIndexOfTemplateId)) {
                _tmpTemplateId = null;
            } else {
                _tmpTemplateId = _cursor.getString(_cursorIndexOfTemplateId);
            }
            final String _tmpExtraJson;
            _tmpExtraJson = _cursor.getString(_cursorIndexOfExtraJson);
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final String _tmpTaskName;
            _tmpTaskName = _cursor.getString(_cursorIndexOfTaskName);
            _item = new GeoFeature(_tmpId,_tmpGeoDataId,_tmpName,_tmpType,_tmpGeometryJson,_tmpDescription,_tmpIconBuiltIn,_tmpIconUri,_tmpAttachmentsJson,_tmpTemplateId,_tmpExtraJson,_tmpCreatedAt,_tmpTaskName);
            _result.add(_item);
        }
        return _result;
    } finally {
        _cursor.close();
        // Releasing here, after the cursor closes, matches cases 3 and 7, so this branch also uses
        // its statement only once.
        this.query.release();
    }
}
        }
    }

		// Queries 2 and 6 keep their statement across calls and release it only here.
		@Override
		public void finalize() throws Throwable {
			// Runs when the object is garbage-collected. Only indexes 2 and 6 release their query
			// on this path.
			switch (this.queryIndex) {
                case 2:
					// Releases the statement that the case 2 branch of call() left in place.
					this.query.release();
					return;
                case 6:
					// Releases the statement that the case 6 branch of call() left in place.
					this.query.release();
					return;
                default:
					// Every other index already released its query inside call(), so this path
					// only defers to the inherited finalize().
					super.finalize();
					return;
        }
		}
}
