/*
 * Maps Favorite objects to and from the Favorite table of a Room database. The constructor builds
 * SQL adapters that bind a Favorite's fields to statement parameters. The write methods wrap
 * callables that reach those adapters through this object's public fields, and they hand the
 * callables to CoroutinesRoom.execute. Each read acquires one statement and binds its arguments
 * once. It then returns LiveData that reruns the query whenever the Favorite table is invalidated
 * and rebuilds the Favorite objects through the shared converters. countById is the only blocking
 * read, and it releases its statement at once.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import app.cache.data.TypeConverters;

import com.melriza.app.model.entity.Download;
import com.melriza.app.model.entity.Favorite;
import com.melriza.app.model.entity.Image;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Room-style DAO for the Favorite table: one insert adapter, one delete adapter and four
 * observable queries that all map rows the same way, plus a blocking count.
 * The Dao methods insert, insertAll and update have adapters of their own.
 */
public final class FavoriteDaoImpl implements FavoriteDao {
    /**
     * The database every adapter and query here runs on. The callables in this package reach it
     * through this public field to open and close their transactions, so it must stay the instance
     * the adapters were built with.
     */
    public final RoomDatabase database;
    /**
     * INSERT OR IGNORE adapter that InsertFavoriteCallable uses for single inserts.
     */
    public final EntityInsertionAdapter<Favorite> insertionAdapter;
    /**
     * Delete-by-id adapter that DeleteFavoriteCallable runs; only the id of the passed Favorite
     * matters.
     */
    public final EntityDeletionOrUpdateAdapter<Favorite> deletionAdapter;
    public final EntityInsertionAdapter<Favorite> replacingInsertionAdapter;
    /**
     * Rewrites every column of the row whose id matches the passed Favorite; it needs seven
     * parameters because the id is bound twice.
     */
    public final EntityDeletionOrUpdateAdapter<Favorite> updateAdapter;
    /**
     * One converter instance serves both directions: the adapters turn the d and i lists into
     * strings for binding, and the queries turn those strings back into lists when rebuilding
     * rows.
     */
    public final TypeConverters converters = new TypeConverters();

    /**
     * Each adapter is an anonymous subclass that supplies its SQL in createQuery and its parameter
     * binding in bind. Room compiles that SQL and reuses the compiled statement across calls, so
     * every bind fills all of its placeholders itself.
     */
    public FavoriteDaoImpl(RoomDatabase $database) {
        database = $database;
        new AtomicBoolean(false);
        // OR REPLACE for insertAll: a Favorite whose key exists overwrites the stored row.
        replacingInsertionAdapter = new EntityInsertionAdapter<Favorite>($database) {
            @Override
            public String createQuery() {
                // Placeholders follow the column list: type is parameter 1, id 2, d 3, i 4, text 5
                // and title 6, and bind below must use the same numbers.
                return "INSERT OR REPLACE INTO `Favorite` (`type`,`id`,`d`,`i`,`text`,`title`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Favorite value) {
                // Nullable text fields get bindNull rather than bindString, so a Favorite with a
                // null type stores SQL NULL in that column.
                if (value.getType() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getType());
                }
                if (value.getId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getId());
                }
                // d and i have no null branch: whatever downloadsToJson and imagesToJson return
                // for the lists is bound as the column string.
                statement.bindString(3, converters.downloadsToJson(value.getD()));
                statement.bindString(4, converters.imagesToJson(value.getI()));
                if (value.getText() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getText());
                }
                if (value.getTitle() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.getTitle());
                }
            }
        };

        insertionAdapter = new EntityInsertionAdapter<Favorite>($database) {
            @Override
            public String createQuery() {
                // OR IGNORE: if the new row conflicts with a stored one, SQLite skips it and
                // raises no error, and the stored row is kept unchanged.
                return "INSERT OR IGNORE INTO `Favorite` (`type`,`id`,`d`,`i`,`text`,`title`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Favorite value) {
                if (value.getType() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getType());
                }
                if (value.getId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getId());
                }
                // The binding matches the replacing adapter parameter for parameter, so the two
                // adapters differ only in their conflict clause.
                statement.bindString(3, converters.downloadsToJson(value.getD()));
                statement.bindString(4, converters.imagesToJson(value.getI()));
                if (value.getText() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getText());
                }
                if (value.getTitle() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.getTitle());
                }

            }

        };

        deletionAdapter = new EntityDeletionOrUpdateAdapter<Favorite>($database) {
            @Override
            public String createQuery() {
                // Rows are matched by id alone and the other fields of the passed Favorite are
                // ignored. A Favorite with a null id deletes nothing, because id = NULL is never
                // true in SQL.
                return "DELETE FROM `Favorite` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Favorite value) {
                if (value.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getId());
                }
            }

        };

        updateAdapter = new EntityDeletionOrUpdateAdapter<Favorite>($database) {
            @Override
            public String createQuery() {
                // OR REPLACE: if the new values collide with a different stored row, SQLite
                // deletes that row so this update can go through. The SET id and the WHERE id
                // receive the same value, so this statement can change every column but never move
                // a row to another id.
                return "UPDATE OR REPLACE `Favorite` SET `type` = ?,`id` = ?,`d` = ?,`i` = ?,`text` = ?,`title` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Favorite value) {
                if (value.getType() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getType());
                }
                if (value.getId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getId());
                }
                statement.bindString(3, converters.downloadsToJson(value.getD()));
                statement.bindString(4, converters.imagesToJson(value.getI()));
                if (value.getText() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getText());
                }
                if (value.getTitle() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.getTitle());
                }
                // Parameter 7 is the id in WHERE.
                if (value.getId() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, value.getId());
                }
            }
        };
        new AtomicBoolean(false);
    }

    @Override
    public Object insert(Favorite favorite, Continuation<? super Long> continuation) {
        // Forwards to insertFavorite. As with any suspend function called from Java, the Object
        // result is either the row id or the coroutine suspension marker.
        return insertFavorite(favorite, continuation);
    }

    public Object insertFavorite(Favorite favorite,
            Continuation<? super Long> continuation) {
        // The true flag makes CoroutinesRoom run the callable on Room's transaction executor
        // instead of the calling thread; the callable still opens its own transaction around the
        // insert.
        return CoroutinesRoom.execute(database, true, new InsertFavoriteCallable(this, favorite), continuation);
    }

    @Override
    public Object delete(Favorite favorite, Continuation<? super Unit> continuation) {
        return deleteFavorite(favorite, continuation);
    }

    public Object deleteFavorite(Favorite favorite,
            Continuation<? super Unit> continuation) {
        // Follows the pattern of insertFavorite, with DeleteFavoriteCallable doing the delete
        // inside its own transaction.
        return CoroutinesRoom.execute(database, true, new DeleteFavoriteCallable(this, favorite), continuation);
    }

    @Override
    public Object update(Favorite favorite,
            Continuation<? super Unit> continuation) {
        // Passes the Favorite to UpdateFavoriteCallable, with the same transaction flag as insert
        // and delete.
        return CoroutinesRoom.execute(database, true, new UpdateFavoriteCallable(this, favorite), continuation);
    }

    @Override
    public Object insertAll(List<? extends Favorite> favorites,
            Continuation<? super Unit> continuation) {
        // The whole list goes to one InsertAllFavoriteCallable in one execute call, not one call
        // per element.
        return CoroutinesRoom.execute(database, true, new InsertAllFavoriteCallable(this, favorites), continuation);
    }

    @Override
    public LiveData<List<Favorite>> getAllOrderById() {
        // Forwards to getFavoritesDescById; each call builds a new LiveData with its own
        // statement.
        return getFavoritesDescById();
    }

    public LiveData<List<Favorite>> getFavoritesDescById() {
        // The cast makes the text id sort as a number: ids 9 and 10 come out 10 then 9, whereas
        // plain text order DESC would give 9 then 10. An id that does not start with digits casts
        // to 0 and sorts after all positive numbers.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * from Favorite  ORDER BY cast(id as Int) DESC", 0);
        // The table array names the tables whose changes rerun the callable, so every insert,
        // update or delete on Favorite sends observers a freshly queried list. false means the
        // query is not wrapped in a transaction.
        return database.getInvalidationTracker().createLiveData(new String[] {"Favorite"}, false, new Callable<List<Favorite>>() {
            @Override
            public List<Favorite> call() {
                // Runs on each refresh; false skips copying the cursor into memory, and null means
                // there is no cancellation signal.
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    // Column positions are looked up by name on each run, so SELECT * may return
                    // the columns in any order. A missing column throws here instead of being read
                    // from the wrong position.
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfD = CursorUtil.getColumnIndexOrThrow(_cursor, "d");
                    final int _cursorIndexOfI = CursorUtil.getColumnIndexOrThrow(_cursor, "i");
                    final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
                    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    // Presizes the list to the row count so adding each row never grows the array.
                    final List<Favorite> _result = new ArrayList<Favorite>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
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
                        final String _tmp;
                        // A NULL d column reaches jsonToDownloads as null, and the converter's
                        // result is passed on as is.
                        if (_cursor.isNull(_cursorIndexOfD)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfD);
                        }
                        final List<Download> _tmpD = converters.jsonToDownloads(_tmp);
                        final String _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfI)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfI);
                        }
                        final List<Image> _tmpI = converters.jsonToImages(_tmp_1);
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
                        // The constructor takes id, d, i, text, title, type, which is not the
                        // table's column order. The arguments must follow the constructor, so a
                        // new column has to be added in both places.
                        _result.add(new Favorite(_tmpId, _tmpD, _tmpI, _tmpText, _tmpTitle, _tmpType));
                    }
                    return _result;
                } finally {
                    // Only the cursor is closed per run; the statement stays acquired because the
                    // LiveData reuses it every time the table changes.
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                // The statement goes back to Room's pool only when this callable is garbage
                // collected, because a release after each run would break later refreshes.
                _statement.release();
            }
        });
    }

    @Override
    public LiveData<List<Favorite>> getAllOrderByTitle() {
        return getFavoritesByTitle();
    }

    public LiveData<List<Favorite>> getFavoritesByTitle() {
        // Ascending title uses SQLite's default binary collation: NULL titles come first, and
        // uppercase sorts before lowercase, so Zebra precedes apple.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * from Favorite ORDER BY title ASC", 0);
        // The row mapping below matches getFavoritesDescById column for column; only the SQL
        // differs.
        return database.getInvalidationTracker().createLiveData(new String[] {"Favorite"}, false, new Callable<List<Favorite>>() {
            @Override
            public List<Favorite> call() {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfD = CursorUtil.getColumnIndexOrThrow(_cursor, "d");
                    final int _cursorIndexOfI = CursorUtil.getColumnIndexOrThrow(_cursor, "i");
                    final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
                    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    final List<Favorite> _result = new ArrayList<Favorite>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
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
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfD)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfD);
                        }
                        final List<Download> _tmpD = converters.jsonToDownloads(_tmp);
                        final String _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfI)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfI);
                        }
                        final List<Image> _tmpI = converters.jsonToImages(_tmp_1);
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
                        // The argument order is the same as in getFavoritesDescById: id first and
                        // type last.
                        _result.add(new Favorite(_tmpId, _tmpD, _tmpI, _tmpText, _tmpTitle, _tmpType));
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public LiveData<List<Favorite>> searchFavorites(String title) {
        // The title is bound as the whole LIKE pattern with no wildcards added. car matches only
        // titles equal to car in any ASCII case, while %car% also matches Race Car.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM Favorite WHERE title LIKE ?", 1);
        int _argIndex = 1;
        // A null title binds NULL, and title LIKE NULL is never true, so the LiveData holds an
        // empty list.
        if (title == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, title);
        }
        // The argument is bound once, before the LiveData exists, so refreshes repeat the same
        // search; a new search term needs a new call.
        return database.getInvalidationTracker().createLiveData(new String[] {"Favorite"}, false, new Callable<List<Favorite>>() {
            @Override
            public List<Favorite> call() {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfD = CursorUtil.getColumnIndexOrThrow(_cursor, "d");
                    final int _cursorIndexOfI = CursorUtil.getColumnIndexOrThrow(_cursor, "i");
                    final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
                    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    final List<Favorite> _result = new ArrayList<Favorite>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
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
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfD)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfD);
                        }
                        final List<Download> _tmpD = converters.jsonToDownloads(_tmp);
                        final String _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfI)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfI);
                        }
                        final List<Image> _tmpI = converters.jsonToImages(_tmp_1);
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
                        _result.add(new Favorite(_tmpId, _tmpD, _tmpI, _tmpText, _tmpTitle, _tmpType));
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public LiveData<List<Favorite>> getRecentFavorites(int limit) {
        return getFavoritesWithLimit(limit);
    }

    public LiveData<List<Favorite>> getFavoritesWithLimit(int limit) {
        // No ORDER BY is given, so SQLite's scan order decides which rows fill the limit. A limit
        // of 0 yields an empty list, and in SQLite a negative limit means no limit, so -1 returns
        // every row.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM Favorite limit ?", 1);
        int _argIndex = 1;
        // The int limit widens to long for bindLong, and it stays fixed for the life of the
        // returned LiveData.
        _statement.bindLong(_argIndex, limit);
        return database.getInvalidationTracker().createLiveData(new String[] {"Favorite"}, false, new Callable<List<Favorite>>() {
            @Override
            public List<Favorite> call() {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfD = CursorUtil.getColumnIndexOrThrow(_cursor, "d");
                    final int _cursorIndexOfI = CursorUtil.getColumnIndexOrThrow(_cursor, "i");
                    final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
                    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    final List<Favorite> _result = new ArrayList<Favorite>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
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
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfD)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfD);
                        }
                        final List<Download> _tmpD = converters.jsonToDownloads(_tmp);
                        final String _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfI)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfI);
                        }
                        final List<Image> _tmpI = converters.jsonToImages(_tmp_1);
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
                        _result.add(new Favorite(_tmpId, _tmpD, _tmpI, _tmpText, _tmpTitle, _tmpType));
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public int countById(String id) {
        // A blocking one-shot query, not observed; AppDatabase allows it on the main thread.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT() FROM Favorite where id =?", 1);
        int _argIndex = 1;
        // A null id binds NULL, and id = NULL matches no row, so the count is 0.
        if (id == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, id);
        }
        // Room throws here, before any query runs, if the caller is inside a suspending
        // transaction.
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            int _result = 0;
            // COUNT() always yields one row, so moveToFirst succeeds and column 0 holds the count;
            // the starting value of 0 covers only a cursor with no rows.
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            }
            return _result;
        } finally {
            _cursor.close();
            // Unlike the LiveData queries, this statement is used once, so it goes back to the
            // pool right after the cursor is closed.
            _statement.release();
        }
    }




}
