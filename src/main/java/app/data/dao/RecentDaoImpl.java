/*
 * Maps Recent rows to and from SQLite through Room: prepared adapters bind a Recent's seven
 * columns for insert, update and delete, and a query rebuilds Recent objects from a cursor. The
 * suspending methods hand small Callable tasks to CoroutinesRoom.execute, and each task reaches
 * back into this object's public fields (the database and the adapters). clearAll runs on the
 * calling thread, and getRecentPage returns LiveData that re-runs its query whenever the Recent
 * table changes. All seven columns share one TypeConverters instance, which turns the Date into
 * millis and the download and image lists into JSON text.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.cache.data.TypeConverters;

import com.melriza.app.model.entity.Download;
import com.melriza.app.model.entity.Image;
import com.melriza.app.model.entity.Recent;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

public final class RecentDaoImpl implements RecentDao {
  public final RoomDatabase __db;

  /**
   * Used by RecentInsertTask; with OR IGNORE, a row that clashes with an existing key is skipped
   * and the stored row stays unchanged.
   */
  public final EntityInsertionAdapter<Recent> __insertionAdapterOfRecent;

  /**
   * Same column binding as the adapter above, but OR REPLACE deletes the clashing row and writes
   * the new one in its place.
   */
  public final EntityInsertionAdapter<Recent> __insertionAdapterOfRecent_1;

  /**
   * Shared by every adapter and by the read path, so both directions of the time, d and i columns
   * go through the same conversions.
   */
  public final TypeConverters __converters = new TypeConverters();

  /**
   * Deletes match on id alone; the other columns of the passed Recent are not read.
   */
  public final EntityDeletionOrUpdateAdapter<Recent> __deletionAdapterOfRecent;

  public final EntityDeletionOrUpdateAdapter<Recent> __updateAdapterOfRecent;

  /**
   * One compiled statement reused across clearAll calls; acquire and release must be paired so
   * that it can be shared.
   */
  public final SharedSQLiteStatement __preparedStmtOfClearAll;

  public RecentDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRecent = new EntityInsertionAdapter<Recent>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `Recent` (`time`,`type`,`id`,`d`,`i`,`text`,`title`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Recent value) {
        // Placeholders are 1-based and follow the column list in the SQL above: time, type, id, d,
        // i, text, title.
        stmt.bindLong(1, __converters.dateToMillis(value.getTime()));
        if (value.getType() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getType());
        }
        if (value.getId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getId());
        }
        final String _tmp_1;
        // The two list columns have no null branch, unlike text and title; bindString needs the
        // converter to return a non-null string.
        _tmp_1 = __converters.downloadsToJson(value.getD());
        stmt.bindString(4, _tmp_1);
        final String _tmp_2;
        _tmp_2 = __converters.imagesToJson(value.getI());
        stmt.bindString(5, _tmp_2);
        if (value.getText() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getText());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getTitle());
        }
      }
    };
    this.__insertionAdapterOfRecent_1 = new EntityInsertionAdapter<Recent>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `Recent` (`time`,`type`,`id`,`d`,`i`,`text`,`title`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Recent value) {
        stmt.bindLong(1, __converters.dateToMillis(value.getTime()));
        if (value.getType() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getType());
        }
        if (value.getId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getId());
        }
        final String _tmp_1;
        _tmp_1 = __converters.downloadsToJson(value.getD());
        stmt.bindString(4, _tmp_1);
        final String _tmp_2;
        _tmp_2 = __converters.imagesToJson(value.getI());
        stmt.bindString(5, _tmp_2);
        if (value.getText() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getText());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getTitle());
        }
      }
    };
    this.__deletionAdapterOfRecent = new EntityDeletionOrUpdateAdapter<Recent>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `Recent` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Recent value) {
        // When id is null, NULL is bound, and since `id = NULL` is never true in SQL, nothing is
        // deleted.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfRecent = new EntityDeletionOrUpdateAdapter<Recent>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE lets the update remove any other row whose unique constraint the new values
        // would break.
        return "UPDATE OR REPLACE `Recent` SET `time` = ?,`type` = ?,`id` = ?,`d` = ?,`i` = ?,`text` = ?,`title` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Recent value) {
        stmt.bindLong(1, __converters.dateToMillis(value.getTime()));
        if (value.getType() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getType());
        }
        if (value.getId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getId());
        }
        final String _tmp_1;
        _tmp_1 = __converters.downloadsToJson(value.getD());
        stmt.bindString(4, _tmp_1);
        final String _tmp_2;
        _tmp_2 = __converters.imagesToJson(value.getI());
        stmt.bindString(5, _tmp_2);
        if (value.getText() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getText());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getTitle());
        }
        // The eighth placeholder feeds the WHERE clause with the same id bound to column 3, so the
        // row is found by its own id and the id itself stays the same.
        if (value.getId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getId());
        }
      }
    };
    this.__preparedStmtOfClearAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Recent";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final Recent item, final Continuation<? super Long> $completion) {
    // The true flag runs the task inside a transaction on Room's executor; the Object return is
    // the task's result or Kotlin's suspended marker.
    return CoroutinesRoom.execute(__db, true, new RecentInsertTask(this, item), $completion);
  }

  @Override
  public Object update(final Recent item, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new DeleteRecentCallable(this, item), $completion);
  }

  @Override
  public Object insertAll(final List<? extends Recent> items, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new RecentInsertAllTask(this, items), $completion);
  }

  @Override
  public Object delete(final Recent item, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new RecentDeleteTask(this, item), $completion);
  }

  @Override
  public void clearAll() {
    // Throws when called from inside a suspending Room transaction, because this blocking method
    // would run outside that transaction's thread.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearAll.acquire();
    __db.beginTransaction();
    try {
      // Removes every row from Recent; the transaction commits only if setTransactionSuccessful is
      // reached.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released only after endTransaction, so the shared statement is handed back even when the
      // delete throws.
      __preparedStmtOfClearAll.release(_stmt);
    }
  }

  @Override
  public LiveData<List<Recent>> getRecentPage(final int limit, final int offset) {
    // Newest first by numeric time; for example, limit 20 with offset 40 returns the 41st to 60th
    // newest rows.
    final String _sql = "SELECT * FROM Recent ORDER BY cast(time as Long ) DESC limit ? offset ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, limit);
    _argIndex = 2;
    _statement.bindLong(_argIndex, offset);
    // The callable re-runs whenever the Recent table is invalidated and the LiveData has an
    // observer; the false flag means no transaction wraps the read.
    return __db.getInvalidationTracker().createLiveData(new String[]{"Recent"}, false, new Callable<List<Recent>>() {
      @Override
      public List<Recent> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name and the lookup throws if one is missing, so the SELECT *
          // column order doesn't matter.
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDownloads = CursorUtil.getColumnIndexOrThrow(_cursor, "d");
          final int _cursorIndexOfImages = CursorUtil.getColumnIndexOrThrow(_cursor, "i");
          final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          // The cursor's row count sets the capacity up front, so the list never has to grow.
          final List<Recent> _result = new ArrayList<Recent>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Date _tmpTime;
            final Long _tmp;
            // Time is read as a long with no null check, then turned back into a Date by the
            // converter.
            _tmp = _cursor.getLong(_cursorIndexOfTime);
            _tmpTime = __converters.fromTimestamp(_tmp);
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final List<Download> _tmpDownloads;
            final String _tmp_1;
            // A NULL in d reaches jsonToDownloads as null, so the converter decides what an empty
            // cell becomes.
            if (_cursor.isNull(_cursorIndexOfDownloads)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfDownloads);
            }
            _tmpDownloads = __converters.jsonToDownloads(_tmp_1);
            final List<Image> _tmpImages;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfImages)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfImages);
            }
            _tmpImages = __converters.jsonToImages(_tmp_2);
            final String _tmpText;
            if (_cursor.isNull(_cursorIndexOfText)) {
              _tmpText = null;
            } else {
              _tmpText = _cursor.getString(_cursorIndexOfText);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            // Constructor order differs from column order: id, downloads, images, text, title,
            // time, type.
            _result.add(new Recent(_tmpId,_tmpDownloads,_tmpImages,_tmpText,_tmpTitle,_tmpTime,_tmpType));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // Hands the query object back to Room's pool once this callable is garbage collected,
        // because the LiveData may run it many times before then.
        _statement.release();
      }
    });
  }
}
