/*
 * Maps Mod objects to and from the Mod table of a Room database, storing id, d, i, text and title.
 * The constructor builds two insert adapters that differ only in their conflict clause, plus a
 * delete adapter and an update adapter. Each write method wraps one adapter in an anonymous
 * callable that opens and commits a transaction, and it hands that callable to
 * CoroutinesRoom.execute. The four reads each acquire a statement and bind their limit, offset or
 * search arguments once. They return LiveData that reruns the query and rebuilds the list whenever
 * the Mod table changes, and all reads and writes share one TypeConverters instance for the d and
 * i columns.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import app.cache.data.TypeConverters;

import com.melriza.app.model.entity.Download;
import com.melriza.app.model.entity.Image;
import com.melriza.app.model.entity.Mod;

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

public final class ModDaoImpl implements ModDao {
    /**
     * The database all adapters and callables run on; the callables read it from this field to
     * open their transactions.
     */
    public final RoomDatabase database;
    /**
     * INSERT OR REPLACE adapter, used only by insertAll.
     */
    public final EntityInsertionAdapter<Mod> insertionAdapter;
    /**
     * Used only by insert, whose result is the row id this adapter reports.
     */
    public final EntityInsertionAdapter<Mod> ignoringInsertionAdapter;
    /**
     * Deletes by id, used only by delete.
     */
    public final EntityDeletionOrUpdateAdapter<Mod> deletionAdapter;
    /**
     * Used only by update; it binds six parameters because the id is bound twice.
     */
    public final EntityDeletionOrUpdateAdapter<Mod> updateAdapter;
    /**
     * The adapters use it to write d and i as strings, and the queries use it to read them back.
     */
    public final TypeConverters converters = new TypeConverters();

    /**
     * Unlike FavoriteDaoImpl, the write callables are anonymous classes inside the methods below,
     * so they use the adapters built here directly instead of through other classes.
     */
    public ModDaoImpl(RoomDatabase $database) {
        database = $database;

        insertionAdapter = new EntityInsertionAdapter<Mod>($database) {
            @Override
            public String createQuery() {
                // OR REPLACE: a row that conflicts with a stored one removes the stored row first,
                // so within one insertAll a later duplicate overwrites an earlier one.
                // Placeholders follow the column list, with id first and title fifth.
                return "INSERT OR REPLACE INTO `Mod` (`id`,`d`,`i`,`text`,`title`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Mod value) {
                if (value.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getId());
                }
                // d and i have no null branch: whatever string the converters return is bound as
                // is, while the nullable text fields below use bindNull.
                statement.bindString(2, converters.downloadsToJson(value.getD()));
                statement.bindString(3, converters.imagesToJson(value.getI()));
                if (value.getText() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getText());
                }
                if (value.getTitle() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getTitle());
                }

            }
        };
        // OR IGNORE for insert: a Mod whose key exists is left as stored and the row id is -1.
        ignoringInsertionAdapter = new EntityInsertionAdapter<Mod>($database) {
            @Override
            public String createQuery() {
                return "INSERT OR IGNORE INTO `Mod` (`id`,`d`,`i`,`text`,`title`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Mod value) {
                if (value.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getId());
                }
                // The binding is identical to insertionAdapter; only the SQL conflict clause
                // differs.
                statement.bindString(2, converters.downloadsToJson(value.getD()));
                statement.bindString(3, converters.imagesToJson(value.getI()));
                if (value.getText() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getText());
                }
                if (value.getTitle() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getTitle());
                }
            }
        };

        deletionAdapter = new EntityDeletionOrUpdateAdapter<Mod>($database) {
            @Override
            public String createQuery() {
                // Matches by id only, so a Mod with a null id deletes nothing, since id = NULL is
                // never true.
                return "DELETE FROM `Mod` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Mod value) {
                if (value.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getId());
                }
            }
        };

        updateAdapter = new EntityDeletionOrUpdateAdapter<Mod>($database) {
            @Override
            public String createQuery() {
                // OR REPLACE lets an update that would collide with another stored row delete that
                // row instead of failing. Both id parameters carry the same value, so the row
                // keeps its id.
                return "UPDATE OR REPLACE `Mod` SET `id` = ?,`d` = ?,`i` = ?,`text` = ?,`title` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Mod value) {
                if (value.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getId());
                }
                statement.bindString(2, converters.downloadsToJson(value.getD()));
                statement.bindString(3, converters.imagesToJson(value.getI()));
                if (value.getText() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getText());
                }
                if (value.getTitle() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getTitle());
                }
                // Parameter 6 is the id in WHERE.
                if (value.getId() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.getId());
                }
            }
        };
        new AtomicBoolean(false);

        new AtomicBoolean(false);

        new AtomicBoolean(false);
    }

    @Override
    public Object insertAll(List<? extends Mod> list,
            Continuation<? super Unit> continuation) {
        // The true flag runs the callable on Room's transaction executor. The returned Object is
        // either the result or the coroutine suspension marker.
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                // insert the whole list inside one transaction
                database.beginTransaction();
                try {
                    // All elements go through one transaction. If any insert throws,
                    // endTransaction runs without the success mark and the rows already written in
                    // this call are rolled back. An empty list commits an empty transaction and
                    // changes nothing.
                    insertionAdapter.insert(list);
                    // setTransactionSuccessful must come after the last write and before
                    // endTransaction; without it endTransaction rolls everything back.
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object insert(Mod mod, Continuation<? super Long> continuation) {
        return CoroutinesRoom.execute(database, true, new Callable<Long>() {
            @Override
            public Long call() {
                // beginTransaction sits before try, so endTransaction in finally runs only for a
                // transaction that actually began.
                database.beginTransaction();
                try {
                    // insert and insertAll differ on conflict: this call keeps the stored row,
                    // while insertAll would overwrite it.
                    long _result = ignoringInsertionAdapter.insertAndReturnId(mod);
                    database.setTransactionSuccessful();
                    return _result;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object update(Mod mod, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                database.beginTransaction();
                try {
                    // The number of rows changed is dropped, so a Mod whose id matches no row
                    // makes this call a silent no-op.
                    updateAdapter.handle(mod);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object delete(Mod mod, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                database.beginTransaction();
                try {
                    // As with update, deleting a Mod that has no stored row raises no error and
                    // changes nothing.
                    deletionAdapter.handle(mod);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public LiveData<List<Mod>> getModsByTitle(int limit, int offset) {
        // limit and offset page through the title order: limit 20 with offset 40 returns the 41st
        // to 60th titles. Under the default collation, NULL titles sort first and uppercase sorts
        // before lowercase.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM Mod ORDER BY title ASC limit ? offset ? ", 2);
        int _argIndex = 1;
        // The int arguments widen to long for bindLong; parameter 1 is the limit and parameter 2
        // the offset, in the order of the placeholders.
        _statement.bindLong(_argIndex, limit);
        _argIndex = 2;
        _statement.bindLong(_argIndex, offset);
        // Observers get a fresh page whenever the Mod table changes, but limit and offset stay as
        // bound above, so moving to another page needs a new call and a new LiveData.
        return database.getInvalidationTracker().createLiveData(new String[] {"Mod"}, false, new Callable<List<Mod>>() {
            @Override
            public List<Mod> call() {
                // Runs on every refresh; the cursor is not copied and no cancellation signal is
                // passed.
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    // Indexes are looked up by name on each run, and a missing column throws
                    // instead of being read from the wrong position.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfD = CursorUtil.getColumnIndexOrThrow(_cursor, "d");
                    final int _cursorIndexOfI = CursorUtil.getColumnIndexOrThrow(_cursor, "i");
                    final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
                    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    // Presized to the row count, so the list never grows while rows are added.
                    final List<Mod> _result = new ArrayList<Mod>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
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
                        // A NULL d column reaches jsonToDownloads as null, and its result is
                        // passed to Mod unchanged.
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
                        // Mod's constructor takes the five values in the table's column order.
                        _result.add(new Mod(_tmpId, _tmpD, _tmpI, _tmpText, _tmpTitle));
                    }
                    return _result;
                } finally {
                    // Only the cursor is closed per run; the statement is kept for the next
                    // refresh.
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                // Releases the statement to Room's pool once the callable is garbage collected,
                // not after each run, since the LiveData keeps reusing it.
                _statement.release();
            }
        });
    }

    @Override
    public LiveData<List<Mod>> getModsByIdDesc(int limit, int offset) {
        // cast(id as Int) orders the text ids as numbers: here 10 comes before 9, while text order
        // DESC would put 9 first. Ids without leading digits cast to 0 and land after the positive
        // ones, and paging with offset keeps this numeric order.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM Mod ORDER BY cast(id as Int) DESC limit ? offset ? ", 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, limit);
        _argIndex = 2;
        _statement.bindLong(_argIndex, offset);
        return database.getInvalidationTracker().createLiveData(new String[] {"Mod"}, false, new Callable<List<Mod>>() {
            @Override
            public List<Mod> call() {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfD = CursorUtil.getColumnIndexOrThrow(_cursor, "d");
                    final int _cursorIndexOfI = CursorUtil.getColumnIndexOrThrow(_cursor, "i");
                    final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
                    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    final List<Mod> _result = new ArrayList<Mod>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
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
                        // The mapping matches getModsByTitle column for column.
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
                        _result.add(new Mod(_tmpId, _tmpD, _tmpI, _tmpText, _tmpTitle));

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
    public LiveData<List<Mod>> searchMods(String title, int limit) {
        // limit? parses like limit ?, since ? is a token of its own. The title is the full LIKE
        // pattern: %ship% matches Big Ship because LIKE ignores ASCII case, while ship matches
        // only a title equal to it.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM Mod WHERE title LIKE ? limit?", 2);
        int _argIndex = 1;
        // A null title binds NULL, which LIKE never matches, so the list is empty.
        if (title == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, title);
        }
        _argIndex = 2;
        // A negative limit means no limit in SQLite, so -1 returns every match and 0 returns none.
        _statement.bindLong(_argIndex, limit);
        // Both arguments stay fixed for the life of the LiveData; a new search term or limit needs
        // a new call.
        return database.getInvalidationTracker().createLiveData(new String[] {"Mod"}, false, new Callable<List<Mod>>() {
            @Override
            public List<Mod> call() {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    // The per-row mapping matches the other Mod queries; only the SQL and its
                    // arguments differ.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfD = CursorUtil.getColumnIndexOrThrow(_cursor, "d");
                    final int _cursorIndexOfI = CursorUtil.getColumnIndexOrThrow(_cursor, "i");
                    final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
                    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    final List<Mod> _result = new ArrayList<Mod>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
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
                        _result.add(new Mod(_tmpId, _tmpD, _tmpI, _tmpText, _tmpTitle));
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
    public LiveData<List<Mod>> getRandomMods(int limit) {
        // ORDER BY RANDOM() draws a new order on every run, so each change to the table hands
        // observers a different random selection, not just updated rows. The lowercase mod names
        // the same table as Mod, since SQLite table names ignore case.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM mod ORDER BY RANDOM() limit ?", 1);
        int _argIndex = 1;
        // One bound limit caps every refresh of this LiveData.
        _statement.bindLong(_argIndex, limit);
        return database.getInvalidationTracker().createLiveData(new String[] {"mod"}, false, new Callable<List<Mod>>() {
            @Override
            public List<Mod> call() {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfD = CursorUtil.getColumnIndexOrThrow(_cursor, "d");
                    final int _cursorIndexOfI = CursorUtil.getColumnIndexOrThrow(_cursor, "i");
                    final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
                    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    final List<Mod> _result = new ArrayList<Mod>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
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
                        // The d and i column strings are converted back into lists for every row
                        // of every refresh.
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
                        // The list keeps the random cursor order, and nothing sorts it afterwards.
                        _result.add(new Mod(_tmpId, _tmpD, _tmpI, _tmpText, _tmpTitle));

                    }
                    return _result;
                } finally {
                    // Closing the cursor here frees it even when a converter or a column lookup
                    // throws.
                    _cursor.close();
                }

            }

            @Override
            public void finalize() {
                // Released once, when the callable is collected, as in the other three queries.
                _statement.release();
            }
        });
    }
}
