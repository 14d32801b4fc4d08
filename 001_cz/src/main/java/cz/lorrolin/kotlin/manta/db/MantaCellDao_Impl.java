/*
 * Reads and writes cellular cell records and their measurements through Room. Cells sit in
 * manta_cell, keyed by the nb, mcc and mnc triple plus latitude and longitude buckets, and
 * measurements sit in manta_measurement, linked to a cell through manta_id. Suspending methods
 * hand their work to CoroutinesRoom.execute, and observeCells instead returns a Flow that reruns
 * its query whenever either table changes. Queries that return MantaBundle read cells in two
 * passes over one cursor: the first collects cell ids, loadMeasurements then fills their
 * measurement lists with one IN query, and the second builds each bundle. Inserts and deletes each
 * run in their own transaction, using adapters and shared statements that the constructor creates
 * once.
 */
package cz.lorrolin.kotlin.manta.db;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.LongSparseArray;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * Implements MantaDao against the single RoomDatabase given to the constructor; all adapters and
 * shared statements below are tied to that database.
 */
public final class MantaCellDao_Impl implements MantaDao {
   /**
    * Database that every query, transaction and shared statement of this instance runs on.
    */
   private final RoomDatabase __db;
   /**
    * Insert adapter for manta_cell; because of OR ABORT, an insert that conflicts with an existing
    * row fails with an error, which surfaces from insertCell.
    */
   private final EntityInsertionAdapter<MantaCell> __insertionAdapterOfMantaCell;
   /**
    * Insert adapter for manta_measurement; because of OR REPLACE, a row that conflicts on a unique
    * or primary key replaces the old row instead of failing.
    */
   private final EntityInsertionAdapter<MantaMeasurement> __insertionAdapterOfMantaMeasurement;
   /**
    * Shared delete statements are compiled once and reused, so each acquire must be paired with a
    * release, which the delete methods do in finally blocks.
    */
   private final SharedSQLiteStatement __preparedStmtOfDeleteCellsByRoot;
   private final SharedSQLiteStatement __preparedStmtOfDeleteCellById;
   private final SharedSQLiteStatement __preparedStmtOfDeleteCellsByMccMnc;

   /**
    * Only creates the adapters and statements; no SQL runs against the database here.
    */
   public MantaCellDao_Impl(@NonNull final RoomDatabase __db) {
      this.__db = __db;
      this.__insertionAdapterOfMantaCell = new EntityInsertionAdapter<MantaCell>(__db) {
         @NonNull
         protected String createQuery() {
            // The column order here fixes bind indexes 1 to 8 in bind below: id, nb, mcc, mnc,
            // lat, lon, lat_bucket, lon_bucket.
            return "INSERT OR ABORT INTO `manta_cell` (`id`,`nb`,`mcc`,`mnc`,`lat`,`lon`,`lat_bucket`,`lon_bucket`) VALUES (?,?,?,?,?,?,?,?)";
         }

         @Override
         protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final MantaCell entity) {
            // A cell without an id binds NULL to the id column; insertAndReturnId then reports the
            // row id of the inserted row.
            if (entity.getRowIdValue() == null) {
               ((SupportSQLiteProgram)statement).bindNull(1);
            } else {
               ((SupportSQLiteProgram)statement).bindLong(1, entity.getRowIdValue());
            }

            ((SupportSQLiteProgram)statement).bindLong(2, entity.getNetworkBucketValue());
            ((SupportSQLiteProgram)statement).bindLong(3, (long)entity.getCountryCode());
            ((SupportSQLiteProgram)statement).bindLong(4, (long)entity.getNetworkCode());
            ((SupportSQLiteProgram)statement).bindDouble(5, entity.getLatitude());
            ((SupportSQLiteProgram)statement).bindDouble(6, entity.getLongitude());
            ((SupportSQLiteProgram)statement).bindLong(7, (long)entity.getLatBucketValue());
            ((SupportSQLiteProgram)statement).bindLong(8, (long)entity.getLonBucketValue());
         }
      };
      this.__insertionAdapterOfMantaMeasurement = new EntityInsertionAdapter<MantaMeasurement>(__db) {
         @NonNull
         protected String createQuery() {
            // Bind indexes follow this column list; the measurement's id goes into manta_id, which
            // ties the row to its cell.
            return "INSERT OR REPLACE INTO `manta_measurement` (`manta_id`,`ta`,`hits`,`accuracy`) VALUES (?,?,?,?)";
         }

         @Override
         protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final MantaMeasurement entity) {
            ((SupportSQLiteProgram)statement).bindLong(1, entity.getId());
            ((SupportSQLiteProgram)statement).bindLong(2, (long)entity.getTaValue());
            ((SupportSQLiteProgram)statement).bindLong(3, (long)entity.getHitsValue());
            ((SupportSQLiteProgram)statement).bindLong(4, (long)entity.getAccuracyValue());
         }
      };
      this.__preparedStmtOfDeleteCellsByRoot = new SharedSQLiteStatement(__db) {
         @NonNull
         public String createQuery() {
            // Removes every cell of one nb, mcc and mnc triple; deleteCells binds its arguments in
            // this same order.
            return "DELETE FROM manta_cell WHERE nb = ? AND mcc = ? AND mnc = ?";
         }
      };
      this.__preparedStmtOfDeleteCellById = new SharedSQLiteStatement(__db) {
         @NonNull
         public String createQuery() {
            return "DELETE FROM manta_cell WHERE id = ?";
         }
      };
      this.__preparedStmtOfDeleteCellsByMccMnc = new SharedSQLiteStatement(__db) {
         @NonNull
         public String createQuery() {
            // Removes every cell of one network, whatever its nb.
            return "DELETE FROM manta_cell WHERE mcc = ? AND mnc = ?";
         }
      };
   }

   /**
    * Public wrapper that runs loadMeasurements on the given DAO and returns Unit, for callers that
    * need a value back.
    */
   public static Unit loadMeasurementsStatic(MantaCellDao_Impl dao, LongSparseArray map) {
      return dao.loadMeasurementsUnit(map);
   }

   /**
    * These static accessors let the anonymous Callables below, and other code in the package,
    * reach this DAO's private fields.
    */
   static RoomDatabase getDb(MantaCellDao_Impl dao) {
      return dao.__db;
   }

   static EntityInsertionAdapter getCellInsertAdapter(MantaCellDao_Impl dao) {
      return dao.__insertionAdapterOfMantaCell;
   }

   static EntityInsertionAdapter getMeasurementInsertAdapter(MantaCellDao_Impl dao) {
      return dao.__insertionAdapterOfMantaMeasurement;
   }

   static SharedSQLiteStatement getDeleteCellsByRootStatement(MantaCellDao_Impl dao) {
      return dao.__preparedStmtOfDeleteCellsByRoot;
   }

   static SharedSQLiteStatement getDeleteCellByIdStatement(MantaCellDao_Impl dao) {
      return dao.__preparedStmtOfDeleteCellById;
   }

   static SharedSQLiteStatement getDeleteCellsByMccMncStatement(MantaCellDao_Impl dao) {
      return dao.__preparedStmtOfDeleteCellsByMccMnc;
   }

   /**
    * Passes the map straight to loadMeasurements, which appends to the lists already in it.
    */
   static void attachMeasurements(MantaCellDao_Impl dao, LongSparseArray map) {
      dao.loadMeasurements(map);
   }

   /**
    * Appends to each list in _map the measurements whose manta_id equals that list's key. Keys
    * with no measurement rows keep their empty lists, and an empty map runs no query. For example,
    * keys {3, 8} build "... IN (?,?)" with 3 and 8 bound, and a row with manta_id 8 is appended to
    * the list under key 8.
    */
   private void loadMeasurements(@NonNull final LongSparseArray<ArrayList<MantaMeasurement>> _map) {
      if (!_map.isEmpty()) {
         // Large key sets are fetched in chunks to stay within SQLite's bound argument limit
         if (_map.size() > 999) {
            // The whole map goes to RelationUtil together with a callback built from this DAO.
            RelationUtil.recursiveFetchLongSparseArray(_map, true, new MantaDaoCallback(this));
         } else {
            // One placeholder per key, so the statement's argument count equals the map size.
            StringBuilder _stringBuilder = StringUtil.newStringBuilder();
            _stringBuilder.append("SELECT `manta_id`,`ta`,`hits`,`accuracy` FROM `manta_measurement` WHERE `manta_id` IN (");
            int _inputSize = _map.size();
            StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
            _stringBuilder.append(")");
            String _sql = _stringBuilder.toString();
            int _argCount = 0 + _inputSize;
            RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
            int _argIndex = 1;

            // Keys are bound in the map's index order, starting at argument 1, matching the
            // placeholders appended above.
            for(int _i = 0; _i < _map.size(); ++_i) {
               long _item = _map.keyAt(_i);
               _stmt.bindLong(_argIndex, _item);
               ++_argIndex;
            }

            Cursor _cursor = DBUtil.query(this.__db, _stmt, false, (CancellationSignal)null);

            try {
               // If the cursor had no manta_id column, the index would be -1 and no measurement
               // would be added.
               int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "manta_id");
               if (_itemKeyIndex != -1) {
                  while(_cursor.moveToNext()) {
                     long _tmpKey;
                     _tmpKey = _cursor.getLong(_itemKeyIndex);
                     // Rows whose manta_id is not a key in the map are skipped.
                     ArrayList<MantaMeasurement> _tmpRelation = (ArrayList)_map.get(_tmpKey);
                     if (_tmpRelation != null) {
                        // Columns are read by position, in the SELECT order manta_id, ta, hits,
                        // accuracy.
                        long _tmpId = _cursor.getLong(0);
                        int _tmpTa = _cursor.getInt(1);
                        int _tmpHits = _cursor.getInt(2);
                        int _tmpAccuracy = _cursor.getInt(3);
                        MantaMeasurement _item_1 = new MantaMeasurement(_tmpId, _tmpTa, _tmpHits, _tmpAccuracy);
                        _tmpRelation.add(_item_1);
                     }
                  }
               }
            } finally {
               // Closing in finally frees the cursor even when building a measurement throws.
               _cursor.close();
            }

         }
      }
   }

   /**
    * Returns an empty list: no column bound or read in this class goes through a type converter.
    */
   @NonNull
   public static List<Class<?>> getRequiredConverters() {
      return Collections.emptyList();
   }

   /**
    * Runs loadMeasurements and returns Unit.INSTANCE so it can serve where a Unit result is
    * expected.
    */
   private Unit loadMeasurementsUnit(LongSparseArray map) {
      loadMeasurements(map);
      return Unit.INSTANCE;
   }

   @Override
   public Object getDistinctCellKeys(Continuation<? super List<MantaRoot>> $completion) {
      // Each distinct nb, mcc, mnc combination appears once however many cells share it; an empty
      // table gives an empty list.
      String _sql = "SELECT DISTINCT mcc, mnc, nb FROM manta_cell";
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
      CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
      // A read: passes false so CoroutinesRoom.execute does not open a transaction, and hands it a
      // cancellation signal.
      return CoroutinesRoom.execute(this.__db, false, _cancellationSignal, new Callable<List<MantaRoot>>() {
         @Override
         @NonNull
         public List<MantaRoot> call() throws Exception {
            Cursor _cursor = DBUtil.query(MantaCellDao_Impl.getDb(MantaCellDao_Impl.this), _statement, false, (CancellationSignal)null);

            List _output;
            try {
               ArrayList _result = new ArrayList(_cursor.getCount());

               while(_cursor.moveToNext()) {
                  Object _item;
                  // Columns are read by position in SELECT order mcc, mnc, nb, then passed to
                  // MantaRoot in its own order nb, mcc, mnc, so a row (262, 1, 5000) becomes
                  // MantaRoot(5000, 262, 1).
                  int _tmpMcc = _cursor.getInt(0);
                  int _tmpMnc = _cursor.getInt(1);
                  long _tmpNb = _cursor.getLong(2);
                  _item = new MantaRoot(_tmpNb, _tmpMcc, _tmpMnc);
                  _result.add(_item);
               }

               _output = _result;
            } finally {
               _cursor.close();
               // The pooled query is released after this one run, so the callable is meant to run
               // only once.
               _statement.release();
            }

            return _output;
         }
      }, $completion);
   }

   @Override
   public Object insertCell(final MantaCell cell, Continuation<? super Long> $completion) {
      // A write: passes true to CoroutinesRoom.execute, and call also opens its own transaction
      // around the insert.
      return CoroutinesRoom.execute(this.__db, true, new Callable<Long>() {
         @Override
         @NonNull
         public Long call() throws Exception {
            MantaCellDao_Impl.getDb(MantaCellDao_Impl.this).beginTransaction();

            Long _output;
            try {
               long _result = MantaCellDao_Impl.getCellInsertAdapter(MantaCellDao_Impl.this).insertAndReturnId(cell);
               // Marked successful only after the insert returns, so an exception skips this line
               // and endTransaction rolls the insert back.
               MantaCellDao_Impl.getDb(MantaCellDao_Impl.this).setTransactionSuccessful();
               _output = _result;
            } finally {
               MantaCellDao_Impl.getDb(MantaCellDao_Impl.this).endTransaction();
            }

            return _output;
         }
      }, $completion);
   }

   @Override
   public Object findCells(long nb, int mcc, int mnc, Continuation<? super List<MantaBundle>> $completion) {
      // Loads every cell of one nb, mcc, mnc triple together with its measurements; no match gives
      // an empty list.
      String _sql = "SELECT * FROM manta_cell WHERE nb = ? AND mcc = ? AND mnc = ?";
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
      int _argIndex = 1;
      _statement.bindLong(_argIndex, nb);
      _argIndex = 2;
      _statement.bindLong(_argIndex, (long)mcc);
      _argIndex = 3;
      _statement.bindLong(_argIndex, (long)mnc);
      CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
      return CoroutinesRoom.execute(this.__db, false, _cancellationSignal, new Callable<List<MantaBundle>>() {
         @Override
         @NonNull
         public List<MantaBundle> call() throws Exception {
            Cursor _cursor = DBUtil.query(MantaCellDao_Impl.getDb(MantaCellDao_Impl.this), _statement, true, (CancellationSignal)null);

            List _output;
            try {
               int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
               int _cursorIndexOfNetworkBucket = CursorUtil.getColumnIndexOrThrow(_cursor, "nb");
               int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "mcc");
               int _cursorIndexOfNetworkCode = CursorUtil.getColumnIndexOrThrow(_cursor, "mnc");
               int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
               int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
               int _cursorIndexOfLatBucketValue = CursorUtil.getColumnIndexOrThrow(_cursor, "lat_bucket");
               int _cursorIndexOfLonBucketValue = CursorUtil.getColumnIndexOrThrow(_cursor, "lon_bucket");
               // Maps each cell id to the list that its measurements will be appended to.
               LongSparseArray _collectionMeasurements = new LongSparseArray();

               while(_cursor.moveToNext()) {
                  Long _tmpKey;
                  if (_cursor.isNull(_cursorIndexOfId)) {
                     _tmpKey = null;
                  } else {
                     _tmpKey = _cursor.getLong(_cursorIndexOfId);
                  }

                  // containsKey keeps a repeated id from replacing a list already in the map; rows
                  // with a NULL id get no entry.
                  if (_tmpKey != null && !_collectionMeasurements.containsKey(_tmpKey)) {
                     _collectionMeasurements.put(_tmpKey, new ArrayList());
                  }
               }

               // Rewinds to before the first row so the second loop visits every row again.
               _cursor.moveToPosition(-1);
               // Runs one measurement query for all the collected ids instead of one query per
               // cell.
               MantaCellDao_Impl.attachMeasurements(MantaCellDao_Impl.this, _collectionMeasurements);
               ArrayList _result = new ArrayList(_cursor.getCount());

               while(_cursor.moveToNext()) {
                  Object _item;
                  Long _tmpId;
                  if (_cursor.isNull(_cursorIndexOfId)) {
                     _tmpId = null;
                  } else {
                     _tmpId = _cursor.getLong(_cursorIndexOfId);
                  }

                  long _tmpNetworkBucketValue = _cursor.getLong(_cursorIndexOfNetworkBucket);
                  int _tmpCountryCode = _cursor.getInt(_cursorIndexOfCountryCode);
                  int _tmpNetworkCode = _cursor.getInt(_cursorIndexOfNetworkCode);
                  double _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
                  double _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
                  int _tmpLatBucketValue = _cursor.getInt(_cursorIndexOfLatBucketValue);
                  int _tmpLonBucketValue = _cursor.getInt(_cursorIndexOfLonBucketValue);
                  // Constructor arguments follow the cell column order id, nb, mcc, mnc, lat, lon,
                  // lat_bucket, lon_bucket.
                  MantaCell _tmpMantaCell = new MantaCell(_tmpId, _tmpNetworkBucketValue, _tmpCountryCode, _tmpNetworkCode, _tmpLatitude, _tmpLongitude, _tmpLatBucketValue, _tmpLonBucketValue);
                  Long _tmpKey_1;
                  if (_cursor.isNull(_cursorIndexOfId)) {
                     _tmpKey_1 = null;
                  } else {
                     _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
                  }

                  ArrayList _tmpMeasurementsCollection;
                  // A cell with an id takes the list filled by attachMeasurements; a cell with a
                  // NULL id gets a new empty list.
                  if (_tmpKey_1 != null) {
                     _tmpMeasurementsCollection = (ArrayList)_collectionMeasurements.get(_tmpKey_1);
                  } else {
                     _tmpMeasurementsCollection = new ArrayList();
                  }

                  // The bundle holds the same list object that is stored in the map, not a copy.
                  _item = new MantaBundle(_tmpMantaCell, _tmpMeasurementsCollection);
                  _result.add(_item);
               }

               _output = _result;
            } finally {
               _cursor.close();
               _statement.release();
            }

            return _output;
         }
      }, $completion);
   }

   @Override
   public Object findNeighborCells(final double latMin, final double latMax, final double lonMin, final double lonMax, final int mcc, final int mnc, final long ignoredNb, Continuation<? super List<MantaBundle>> $completion) {
      // BETWEEN includes both ends, so with latMin 50.0 and latMax 50.1 a cell at latitude 50.1
      // matches, while a minimum above its maximum matches nothing. mcc and mnc must match
      // exactly, and cells whose nb equals ignoredNb are left out.
      String _sql = "SELECT * FROM manta_cell WHERE lat BETWEEN ? AND ? AND lon BETWEEN ? AND ? AND mcc = ? AND mnc = ? AND nb != ?";
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 7);
      int _argIndex = 1;
      _statement.bindDouble(_argIndex, latMin);
      _argIndex = 2;
      _statement.bindDouble(_argIndex, latMax);
      _argIndex = 3;
      _statement.bindDouble(_argIndex, lonMin);
      _argIndex = 4;
      _statement.bindDouble(_argIndex, lonMax);
      _argIndex = 5;
      _statement.bindLong(_argIndex, (long)mcc);
      _argIndex = 6;
      _statement.bindLong(_argIndex, (long)mnc);
      _argIndex = 7;
      // ignoredNb goes into the last placeholder, the one in "nb != ?".
      _statement.bindLong(_argIndex, ignoredNb);
      CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
      return CoroutinesRoom.execute(this.__db, false, _cancellationSignal, new Callable<List<MantaBundle>>() {
         @Override
         @NonNull
         public List<MantaBundle> call() throws Exception {
            Cursor _cursor = DBUtil.query(MantaCellDao_Impl.getDb(MantaCellDao_Impl.this), _statement, true, (CancellationSignal)null);

            List _output;
            try {
               int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
               int _cursorIndexOfNetworkBucket = CursorUtil.getColumnIndexOrThrow(_cursor, "nb");
               int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "mcc");
               int _cursorIndexOfNetworkCode = CursorUtil.getColumnIndexOrThrow(_cursor, "mnc");
               int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
               int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
               int _cursorIndexOfLatBucketValue = CursorUtil.getColumnIndexOrThrow(_cursor, "lat_bucket");
               int _cursorIndexOfLonBucketValue = CursorUtil.getColumnIndexOrThrow(_cursor, "lon_bucket");
               LongSparseArray _collectionMeasurements = new LongSparseArray();

               while(_cursor.moveToNext()) {
                  Long _tmpKey;
                  if (_cursor.isNull(_cursorIndexOfId)) {
                     _tmpKey = null;
                  } else {
                     _tmpKey = _cursor.getLong(_cursorIndexOfId);
                  }

                  if (_tmpKey != null && !_collectionMeasurements.containsKey(_tmpKey)) {
                     _collectionMeasurements.put(_tmpKey, new ArrayList());
                  }
               }

               _cursor.moveToPosition(-1);
               // The two-pass mapping is the same as in findCells: ids are collected, measurements
               // attached, then bundles built.
               MantaCellDao_Impl.attachMeasurements(MantaCellDao_Impl.this, _collectionMeasurements);
               ArrayList _result = new ArrayList(_cursor.getCount());

               while(_cursor.moveToNext()) {
                  Object _item;
                  Long _tmpId;
                  if (_cursor.isNull(_cursorIndexOfId)) {
                     _tmpId = null;
                  } else {
                     _tmpId = _cursor.getLong(_cursorIndexOfId);
                  }

                  long _tmpNetworkBucketValue = _cursor.getLong(_cursorIndexOfNetworkBucket);
                  int _tmpCountryCode = _cursor.getInt(_cursorIndexOfCountryCode);
                  int _tmpNetworkCode = _cursor.getInt(_cursorIndexOfNetworkCode);
                  double _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
                  double _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
                  int _tmpLatBucketValue = _cursor.getInt(_cursorIndexOfLatBucketValue);
                  int _tmpLonBucketValue = _cursor.getInt(_cursorIndexOfLonBucketValue);
                  MantaCell _tmpMantaCell = new MantaCell(_tmpId, _tmpNetworkBucketValue, _tmpCountryCode, _tmpNetworkCode, _tmpLatitude, _tmpLongitude, _tmpLatBucketValue, _tmpLonBucketValue);
                  Long _tmpKey_1;
                  if (_cursor.isNull(_cursorIndexOfId)) {
                     _tmpKey_1 = null;
                  } else {
                     _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
                  }

                  ArrayList _tmpMeasurementsCollection;
                  if (_tmpKey_1 != null) {
                     _tmpMeasurementsCollection = (ArrayList)_collectionMeasurements.get(_tmpKey_1);
                  } else {
                     _tmpMeasurementsCollection = new ArrayList();
                  }

                  _item = new MantaBundle(_tmpMantaCell, _tmpMeasurementsCollection);
                  _result.add(_item);
               }

               _output = _result;
            } finally {
               _cursor.close();
               _statement.release();
            }

            return _output;
         }
      }, $completion);
   }

   @Override
   public Object getCalibrationCandidates(Continuation<? super List<CalibrationCell>> $completion) {
      // Groups cells by nb, mcc and mnc, counting only cells with at least one measurement whose
      // ta is 1 or more; a group with five such cells gets count 5 and is kept, while one with
      // three is dropped by HAVING count > 3. Groups are sorted by tas descending and at most 10
      // return; tas only drives the ordering and is never read.
      String _sql = "SELECT COUNT(id) count, nb, mcc, mnc, (SELECT SUM(ta) FROM manta_measurement WHERE manta_id = id) tas FROM manta_cell WHERE EXISTS(SELECT 1 FROM manta_measurement WHERE manta_id = id AND ta >= 1) GROUP BY nb, mcc, mnc HAVING count > 3 ORDER BY tas DESC LIMIT 10";
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
      CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
      return CoroutinesRoom.execute(this.__db, false, _cancellationSignal, new Callable<List<CalibrationCell>>() {
         @Override
         @NonNull
         public List<CalibrationCell> call() throws Exception {
            Cursor _cursor = DBUtil.query(MantaCellDao_Impl.getDb(MantaCellDao_Impl.this), _statement, false, (CancellationSignal)null);

            List _output;
            try {
               ArrayList _result = new ArrayList(_cursor.getCount());

               while(_cursor.moveToNext()) {
                  Object _item;
                  // count is first in the SELECT but goes last to CalibrationCell, after nb, mcc
                  // and mnc.
                  int _tmpCount = _cursor.getInt(0);
                  long _tmpNb = _cursor.getLong(1);
                  int _tmpMcc = _cursor.getInt(2);
                  int _tmpMnc = _cursor.getInt(3);
                  _item = new CalibrationCell(_tmpNb, _tmpMcc, _tmpMnc, _tmpCount);
                  _result.add(_item);
               }

               _output = _result;
            } finally {
               _cursor.close();
               _statement.release();
            }

            return _output;
         }
      }, $completion);
   }

   @Override
   public Object deleteCellById(final long id, Continuation<? super Unit> $completion) {
      // Deletes the cell with this id; an id that matches no row deletes nothing and still
      // completes with Unit.
      return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
         @Override
         @NonNull
         public Unit call() throws Exception {
            // The statement is acquired and bound before the transaction starts, and the outer
            // finally hands it back even if the delete or the transaction throws.
            SupportSQLiteStatement _stmt = MantaCellDao_Impl.getDeleteCellByIdStatement(MantaCellDao_Impl.this).acquire();
            ((SupportSQLiteProgram)_stmt).bindLong(1, id);

            Unit _output;
            try {
               MantaCellDao_Impl.getDb(MantaCellDao_Impl.this).beginTransaction();

               try {
                  // The deleted-row count that executeUpdateDelete returns is not used.
                  _stmt.executeUpdateDelete();
                  MantaCellDao_Impl.getDb(MantaCellDao_Impl.this).setTransactionSuccessful();
                  _output = Unit.INSTANCE;
               } finally {
                  MantaCellDao_Impl.getDb(MantaCellDao_Impl.this).endTransaction();
               }
            } finally {
               MantaCellDao_Impl.getDeleteCellByIdStatement(MantaCellDao_Impl.this).release(_stmt);
            }

            return _output;
         }
      }, $completion);
   }

   @Override
   public Object deleteCells(final long root, final int mcc, final int mnc, Continuation<? super Unit> $completion) {
      // root is bound as nb; acquire, transaction and release happen in the same order as in
      // deleteCellById.
      return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
         @Override
         @NonNull
         public Unit call() throws Exception {
            SupportSQLiteStatement _stmt = MantaCellDao_Impl.getDeleteCellsByRootStatement(MantaCellDao_Impl.this).acquire();
            ((SupportSQLiteProgram)_stmt).bindLong(1, root);
            ((SupportSQLiteProgram)_stmt).bindLong(2, (long)mcc);
            ((SupportSQLiteProgram)_stmt).bindLong(3, (long)mnc);

            Unit _output;
            try {
               MantaCellDao_Impl.getDb(MantaCellDao_Impl.this).beginTransaction();

               try {
                  _stmt.executeUpdateDelete();
                  MantaCellDao_Impl.getDb(MantaCellDao_Impl.this).setTransactionSuccessful();
                  _output = Unit.INSTANCE;
               } finally {
                  MantaCellDao_Impl.getDb(MantaCellDao_Impl.this).endTransaction();
               }
            } finally {
               MantaCellDao_Impl.getDeleteCellsByRootStatement(MantaCellDao_Impl.this).release(_stmt);
            }

            return _output;
         }
      }, $completion);
   }

   @Override
   public Object insertMeasurement(final MantaMeasurement measurement, Continuation<? super Unit> $completion) {
      // Inserts or replaces one measurement in its own transaction; a failure rolls back and
      // reaches the caller.
      return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
         @Override
         @NonNull
         public Unit call() throws Exception {
            MantaCellDao_Impl.getDb(MantaCellDao_Impl.this).beginTransaction();

            Unit _output;
            try {
               MantaCellDao_Impl.getMeasurementInsertAdapter(MantaCellDao_Impl.this).insert(measurement);
               MantaCellDao_Impl.getDb(MantaCellDao_Impl.this).setTransactionSuccessful();
               _output = Unit.INSTANCE;
            } finally {
               MantaCellDao_Impl.getDb(MantaCellDao_Impl.this).endTransaction();
            }

            return _output;
         }
      }, $completion);
   }

   /**
    * Nothing runs until the Flow is collected; the statement is bound once here and reused by
    * every rerun.
    */
   @Override
   public Flow<List<MantaBundle>> observeCells(long nb, int mcc, int mnc) {
      String _sql = "SELECT * FROM manta_cell WHERE nb = ? AND mcc = ? AND mnc = ?";
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
      int _argIndex = 1;
      _statement.bindLong(_argIndex, nb);
      _argIndex = 2;
      _statement.bindLong(_argIndex, (long)mcc);
      _argIndex = 3;
      _statement.bindLong(_argIndex, (long)mnc);
      // Rows are reread whenever manta_measurement or manta_cell is invalidated, so adding a
      // measurement for a cell also emits a fresh list.
      return CoroutinesRoom.createFlow(this.__db, false, new String[]{"manta_measurement", "manta_cell"}, new Callable<List<MantaBundle>>() {
         @Override
         @NonNull
         public List<MantaBundle> call() throws Exception {
            Cursor _cursor = DBUtil.query(MantaCellDao_Impl.getDb(MantaCellDao_Impl.this), _statement, true, (CancellationSignal)null);

            Object _output;
            try {
               int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
               int _cursorIndexOfNetworkBucket = CursorUtil.getColumnIndexOrThrow(_cursor, "nb");
               int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "mcc");
               int _cursorIndexOfNetworkCode = CursorUtil.getColumnIndexOrThrow(_cursor, "mnc");
               int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
               int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
               int _cursorIndexOfLatBucketValue = CursorUtil.getColumnIndexOrThrow(_cursor, "lat_bucket");
               int _cursorIndexOfLonBucketValue = CursorUtil.getColumnIndexOrThrow(_cursor, "lon_bucket");
               LongSparseArray _collectionMeasurements = new LongSparseArray();

               while(_cursor.moveToNext()) {
                  Long _tmpKey;
                  if (_cursor.isNull(_cursorIndexOfId)) {
                     _tmpKey = null;
                  } else {
                     _tmpKey = _cursor.getLong(_cursorIndexOfId);
                  }

                  if (_tmpKey != null && !_collectionMeasurements.containsKey(_tmpKey)) {
                     _collectionMeasurements.put(_tmpKey, new ArrayList());
                  }
               }

               _cursor.moveToPosition(-1);
               MantaCellDao_Impl.attachMeasurements(MantaCellDao_Impl.this, _collectionMeasurements);
               ArrayList _result = new ArrayList(_cursor.getCount());

               while(_cursor.moveToNext()) {
                  Object _item;
                  Long _tmpId;
                  if (_cursor.isNull(_cursorIndexOfId)) {
                     _tmpId = null;
                  } else {
                     _tmpId = _cursor.getLong(_cursorIndexOfId);
                  }

                  long _tmpNetworkBucketValue = _cursor.getLong(_cursorIndexOfNetworkBucket);
                  int _tmpCountryCode = _cursor.getInt(_cursorIndexOfCountryCode);
                  int _tmpNetworkCode = _cursor.getInt(_cursorIndexOfNetworkCode);
                  double _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
                  double _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
                  int _tmpLatBucketValue = _cursor.getInt(_cursorIndexOfLatBucketValue);
                  int _tmpLonBucketValue = _cursor.getInt(_cursorIndexOfLonBucketValue);
                  MantaCell _tmpMantaCell = new MantaCell(_tmpId, _tmpNetworkBucketValue, _tmpCountryCode, _tmpNetworkCode, _tmpLatitude, _tmpLongitude, _tmpLatBucketValue, _tmpLonBucketValue);
                  Long _tmpKey_1;
                  if (_cursor.isNull(_cursorIndexOfId)) {
                     _tmpKey_1 = null;
                  } else {
                     _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
                  }

                  ArrayList _tmpMeasurementsCollection;
                  if (_tmpKey_1 != null) {
                     _tmpMeasurementsCollection = (ArrayList)_collectionMeasurements.get(_tmpKey_1);
                  } else {
                     _tmpMeasurementsCollection = new ArrayList();
                  }

                  _item = new MantaBundle(_tmpMantaCell, _tmpMeasurementsCollection);
                  _result.add(_item);
               }

               _output = _result;
            } finally {
               // Only the cursor is closed here; the statement must stay usable for the next
               // rerun.
               _cursor.close();
            }

            return (List)_output;
         }

         // The pooled statement is released only when the callable is garbage-collected, since the
         // Flow may call it any number of times.
         @Override
         protected void finalize() {
            _statement.release();
         }
      });
   }

   @Override
   public Object deleteCellsByMccMnc(final int mcc, final int mnc, Continuation<? super Unit> $completion) {
      // Deletes every cell of the mcc and mnc pair across all nb values, with the same acquire,
      // transaction and release order as deleteCellById.
      return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
         @Override
         @NonNull
         public Unit call() throws Exception {
            SupportSQLiteStatement _stmt = MantaCellDao_Impl.getDeleteCellsByMccMncStatement(MantaCellDao_Impl.this).acquire();
            ((SupportSQLiteProgram)_stmt).bindLong(1, (long)mcc);
            ((SupportSQLiteProgram)_stmt).bindLong(2, (long)mnc);

            Unit _output;
            try {
               MantaCellDao_Impl.getDb(MantaCellDao_Impl.this).beginTransaction();

               try {
                  _stmt.executeUpdateDelete();
                  MantaCellDao_Impl.getDb(MantaCellDao_Impl.this).setTransactionSuccessful();
                  _output = Unit.INSTANCE;
               } finally {
                  MantaCellDao_Impl.getDb(MantaCellDao_Impl.this).endTransaction();
               }
            } finally {
               MantaCellDao_Impl.getDeleteCellsByMccMncStatement(MantaCellDao_Impl.this).release(_stmt);
            }

            return _output;
         }
      }, $completion);
   }

   @Override
   public Object findCellByBuckets(final long nb, final int mcc, final int mnc, final int latBuck, final int lonBuck, Continuation<? super MantaBundle> $completion) {
      // All five columns must match, so lat_bucket and lon_bucket narrow the nb, mcc, mnc triple
      // to a single bucket.
      String _sql = "SELECT * FROM manta_cell WHERE nb = ? AND mcc = ? AND mnc = ? AND lat_bucket = ? AND lon_bucket = ?";
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
      int _argIndex = 1;
      _statement.bindLong(_argIndex, nb);
      _argIndex = 2;
      _statement.bindLong(_argIndex, (long)mcc);
      _argIndex = 3;
      _statement.bindLong(_argIndex, (long)mnc);
      _argIndex = 4;
      _statement.bindLong(_argIndex, (long)latBuck);
      _argIndex = 5;
      _statement.bindLong(_argIndex, (long)lonBuck);
      CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
      return CoroutinesRoom.execute(this.__db, false, _cancellationSignal, new Callable<MantaBundle>() {
         @Override
         @Nullable
         public MantaBundle call() throws Exception {
            Cursor _cursor = DBUtil.query(MantaCellDao_Impl.getDb(MantaCellDao_Impl.this), _statement, true, (CancellationSignal)null);

            MantaBundle _output;
            try {
               int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
               int _cursorIndexOfNetworkBucket = CursorUtil.getColumnIndexOrThrow(_cursor, "nb");
               int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "mcc");
               int _cursorIndexOfNetworkCode = CursorUtil.getColumnIndexOrThrow(_cursor, "mnc");
               int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
               int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
               int _cursorIndexOfLatBucketValue = CursorUtil.getColumnIndexOrThrow(_cursor, "lat_bucket");
               int _cursorIndexOfLonBucketValue = CursorUtil.getColumnIndexOrThrow(_cursor, "lon_bucket");
               LongSparseArray _collectionMeasurements = new LongSparseArray();

               while(_cursor.moveToNext()) {
                  Long _tmpKey;
                  if (_cursor.isNull(_cursorIndexOfId)) {
                     _tmpKey = null;
                  } else {
                     _tmpKey = _cursor.getLong(_cursorIndexOfId);
                  }

                  if (_tmpKey != null && !_collectionMeasurements.containsKey(_tmpKey)) {
                     _collectionMeasurements.put(_tmpKey, new ArrayList());
                  }
               }

               // Measurements are attached for every matching row, although only the first row is
               // returned.
               _cursor.moveToPosition(-1);
               MantaCellDao_Impl.attachMeasurements(MantaCellDao_Impl.this, _collectionMeasurements);
               MantaBundle _result;
               // Only the first row becomes the result; with no rows the method completes with
               // null.
               if (_cursor.moveToFirst()) {
                  Long _tmpId;
                  if (_cursor.isNull(_cursorIndexOfId)) {
                     _tmpId = null;
                  } else {
                     _tmpId = _cursor.getLong(_cursorIndexOfId);
                  }

                  long _tmpNetworkBucketValue = _cursor.getLong(_cursorIndexOfNetworkBucket);
                  int _tmpCountryCode = _cursor.getInt(_cursorIndexOfCountryCode);
                  int _tmpNetworkCode = _cursor.getInt(_cursorIndexOfNetworkCode);
                  double _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
                  double _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
                  int _tmpLatBucketValue = _cursor.getInt(_cursorIndexOfLatBucketValue);
                  int _tmpLonBucketValue = _cursor.getInt(_cursorIndexOfLonBucketValue);
                  MantaCell _tmpMantaCell = new MantaCell(_tmpId, _tmpNetworkBucketValue, _tmpCountryCode, _tmpNetworkCode, _tmpLatitude, _tmpLongitude, _tmpLatBucketValue, _tmpLonBucketValue);
                  Long _tmpKey_1;
                  if (_cursor.isNull(_cursorIndexOfId)) {
                     _tmpKey_1 = null;
                  } else {
                     _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
                  }

                  ArrayList _tmpMeasurementsCollection;
                  if (_tmpKey_1 != null) {
                     _tmpMeasurementsCollection = (ArrayList)_collectionMeasurements.get(_tmpKey_1);
                  } else {
                     _tmpMeasurementsCollection = new ArrayList();
                  }

                  _result = new MantaBundle(_tmpMantaCell, _tmpMeasurementsCollection);
               } else {
                  _result = null;
               }

               _output = _result;
            } finally {
               _cursor.close();
               _statement.release();
            }

            return _output;
         }
      }, $completion);
   }
}
