/*
 * Reads and writes Cache rows through Room, handing each call to CoroutinesRoom.execute with its
 * Continuation, so callers suspend until the database work finishes. Writes pass true for the
 * transaction flag and also open their own begin/endTransaction pair, so a throwing step rolls
 * back. The four row-returning queries share queryCaches, which maps columns by name, while
 * getKeys reads its single column itself. Both delete statements are built once, then acquired and
 * released around each call.
 */
package cache;

import android.database.Cursor;
import android.os.CancellationSignal;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.cache.repository.CacheDao;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import rocks.tommylee.apps.maruneko.database.Cache;
import rocks.tommylee.apps.maruneko.database.LocalDateTimeConverter;

/**
 * CacheDao over cache_table. created_time goes through LocalDateTimeConverter as epoch
 * milliseconds; a query without the body reads value as "".
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CacheDaoImpl implements CacheDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Cache> __insertionAdapterOfCache;

  private final LocalDateTimeConverter __localDateTimeConverter = new LocalDateTimeConverter();

  // Shared statements compile once and are reused; each use must acquire and later release, which
  // the delete methods do in finally.
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByKey;

  public CacheDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCache = new EntityInsertionAdapter<Cache>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so SQLite picks the id: a Cache with id 0 gets
        // a fresh one, while id 5 is stored as 5. OR ABORT makes a constraint clash, such as an
        // existing id, throw and cancel the insert.
        return "INSERT OR ABORT INTO `cache_table` (`id`,`key`,`value`,`tag`,`created_time`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Cache value) {
        stmt.bindLong(1, value.getId());
        stmt.bindString(2, value.getKey());
        stmt.bindString(3, value.getValue());
        stmt.bindString(4, value.getTag());
        final Long _tmp = __localDateTimeConverter.toTimestamp(value.getTimestamp());
        // A null timestamp is stored as SQL NULL instead of failing the bind.
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp);
        }
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM cache_table WHERE id = ?";
      }
    };
    this.__preparedStmtOfDeleteByKey = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM cache_table WHERE `key` = ?";
      }
    };
  }

  @Override
  public Object getAll(boolean includeBody, Continuation<? super List<Cache>> $completion) {
    // The flag picks the value column: includeBody true binds 1 and returns each body, false binds
    // 0 and returns '' for it, so a listing skips reading the bodies. Rows come highest id first.
    final String _sql = "SELECT id, `key`, CASE WHEN ? THEN value ELSE '' END AS value, tag, created_time FROM cache_table ORDER BY id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // SQLite has no boolean type, so the flag is bound as 1 or 0.
    _statement.bindLong(1, includeBody ? 1 : 0);
    return queryCaches(_statement, $completion);
  }

  @Override
  public Object getByKey(String key, boolean includeBody, Continuation<? super List<Cache>> $completion) {
    final String _sql = "SELECT id, `key`, CASE WHEN ? THEN value ELSE '' END AS value, tag, created_time FROM cache_table WHERE `key` = ? ORDER BY id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    _statement.bindLong(1, includeBody ? 1 : 0);
    _statement.bindString(2, key);
    return queryCaches(_statement, $completion);
  }

  @Override
  public Object getByPrefix(String prefix, Continuation<? super List<Cache>> $completion) {
    // instr = 1 matches the prefix literally; LIKE would read _ and % in keys as wildcards.
    final String _sql = "SELECT * FROM cache_table WHERE instr(`key`, ?) = 1 ORDER BY id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // For prefix "img_" the key "img_1" matches and "imgX1" does not; SELECT * returns the bodies
    // in full.
    _statement.bindString(1, prefix);
    return queryCaches(_statement, $completion);
  }

  @Override
  public Object search(String query, Continuation<? super List<Cache>> $completion) {
    // Reusing ?1 three times needs one bind; a row matches when the query occurs anywhere in its
    // key, value or tag, so "cat" finds key "blackcat". LIKE treats % and _ in the query as
    // wildcards and, in SQLite, ignores ASCII case.
    final String _sql = "SELECT * FROM cache_table WHERE `key` LIKE '%' || ?1 || '%' OR value LIKE '%' || ?1 || '%' OR tag LIKE '%' || ?1 || '%' ORDER BY id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindString(1, query);
    return queryCaches(_statement, $completion);
  }

  @Override
  public Object getKeys(Continuation<? super List<String>> $completion) {
    // DISTINCT lists a key stored in several rows once; keys come in ascending order.
    final String _sql = "SELECT DISTINCT `key` FROM cache_table ORDER BY `key`";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<String>>() {
      @Override
      public List<String> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(_cursor.getString(0));
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object insert(final Cache cache, Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls the
        // insert back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfCache.insert(cache);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteById(final int id, Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired before the transaction and released in finally, so it returns
        // to the shared pool on success or failure.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
        _stmt.bindLong(1, id);
        __db.beginTransaction();
        try {
          // The count of deleted rows is dropped; an id with no row deletes nothing and is not an
          // error.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteById.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteByKey(final String key, Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByKey.acquire();
        _stmt.bindString(1, key);
        __db.beginTransaction();
        try {
          // A key held by several rows removes all of them in one call.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteByKey.release(_stmt);
        }
      }
    }, $completion);
  }

  // Every query given here must yield columns named id, key, value, tag and created_time, since
  // getColumnIndexOrThrow throws when one is absent; that is why the body switch aliases its CASE
  // as value.
  private Object queryCaches(final RoomSQLiteQuery _statement, Continuation<? super List<Cache>> $completion) {
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Cache>>() {
      @Override
      public List<Cache> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
          final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
          final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "created_time");
          final List<Cache> _result = new ArrayList<Cache>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            // A NULL created_time is passed to the converter as null rather than read as 0.
            final Long _tmp = _cursor.isNull(_cursorIndexOfTimestamp) ? null : _cursor.getLong(_cursorIndexOfTimestamp);
            final LocalDateTime _tmpTimestamp = __localDateTimeConverter.fromTimestamp(_tmp);
            _result.add(new Cache(_cursor.getInt(_cursorIndexOfId), _cursor.getString(_cursorIndexOfKey),
                _cursor.getString(_cursorIndexOfValue), _cursor.getString(_cursorIndexOfTag), _tmpTimestamp));
          }
          return _result;
        } finally {
          _cursor.close();
          // The query object is released after one run, so each call acquires a new one.
          _statement.release();
        }
      }
    }, $completion);
  }
}
