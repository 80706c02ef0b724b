/*
 * Stores Addon rows in the Room table Addon and reads them back as observable lists. Writes go
 * through four statement adapters built once in the constructor. Each write method runs its
 * adapter inside one transaction through CoroutinesRoom.execute as a suspending call. Reads bind
 * their arguments once and hand a Callable to the invalidation tracker, which reruns it while
 * observed whenever the addon table changes. Each run maps cursor rows to Addon objects, turning
 * the d and i columns back into lists through the shared converters.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import app.cache.data.TypeConverters;

import com.melriza.app.model.entity.Addon;
import com.melriza.app.model.entity.Download;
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

public final class AddonDaoImpl implements AddonDao {
    /**
     * The database every adapter and query here is bound to; the write methods begin and end their
     * transactions on it directly.
     */
    public final RoomDatabase __db;
    /**
     * Used by insertAll: OR REPLACE means an incoming addon whose id already exists replaces the
     * stored row instead of failing the statement.
     */
    public final EntityInsertionAdapter<Addon> __insertionAdapterOfAddon;
    /**
     * Used by insert, the single-row path that hands back a row id.
     */
    public final EntityInsertionAdapter<Addon> __insertionAdapterOfAddon_1;
    /**
     * Used by delete; it matches on id alone.
     */
    public final EntityDeletionOrUpdateAdapter<Addon> __deletionAdapterOfAddon;
    /**
     * Used by update; it rewrites every column of the row whose id equals the addon's id.
     */
    public final EntityDeletionOrUpdateAdapter<Addon> __updateAdapterOfAddon;
    /**
     * One TypeConverters instance serves both the insert binding and every read, so writes and reads
     * use the same JSON form.
     */
    public final TypeConverters converters = new TypeConverters();

    /**
     * All four adapters capture database and compile their SQL from createQuery. They reach
     * converters through AddonDaoImpl.this, and the field initializer has set it before this body
     * runs.
     */
    public AddonDaoImpl(RoomDatabase database) {
        this.__db = database;
        this.__insertionAdapterOfAddon = new EntityInsertionAdapter(database) {
            @Override
            public String createQuery() {
                // Placeholders 1 to 5 follow the column list, so bind must write id, d, i, text
                // and title in exactly that order.
                return "INSERT OR REPLACE INTO `Addon` (`id`,`d`,`i`,`text`,`title`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, Object o1) {
                Addon addon = (Addon) o1;
                // id, text and title take SQL NULL when the getter returns null; bindString is
                // reached only with a non-null value.
                if (addon.getId() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, addon.getId());
                }
                // The downloads and images lists are stored as strings produced by the shared
                // converters, and every read path decodes them with the matching jsonTo methods.
                supportSQLiteStatement.bindString(2, AddonDaoImpl.this.converters.downloadsToJson(addon.getD()));
                supportSQLiteStatement.bindString(3, AddonDaoImpl.this.converters.imagesToJson(addon.getI()));
                if (addon.getText() == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, addon.getText());
                }
                if (addon.getTitle() == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, addon.getTitle());
                }
            }
        };
        // OR IGNORE for insert: an addon whose key exists is left as stored and the row id is -1.
        this.__insertionAdapterOfAddon_1 = new EntityInsertionAdapter(database) {
            @Override
            public String createQuery() {
                return "INSERT OR IGNORE INTO `Addon` (`id`,`d`,`i`,`text`,`title`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, Object o1) {
                // Binds the same five values in the same positions as the OR REPLACE adapter, so
                // both insert paths write identical rows.
                Addon addon = (Addon) o1;
                if (addon.getId() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, addon.getId());
                }
                supportSQLiteStatement.bindString(2, AddonDaoImpl.this.converters.downloadsToJson(addon.getD()));
                supportSQLiteStatement.bindString(3, AddonDaoImpl.this.converters.imagesToJson(addon.getI()));
                if (addon.getText() == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, addon.getText());
                }
                if (addon.getTitle() == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, addon.getTitle());
                }
            }
        };
        this.__deletionAdapterOfAddon = new EntityDeletionOrUpdateAdapter(database) {
            @Override
            public String createQuery() {
                // Only the id is bound. An addon with a null id binds NULL, and id = NULL is never
                // true in SQL, so such a delete removes nothing.
                return "DELETE FROM `Addon` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, Object o1) {
                Addon addon = (Addon) o1;
                if (addon.getId() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, addon.getId());
                }
            }
        };
        this.__updateAdapterOfAddon = new EntityDeletionOrUpdateAdapter(database) {
            @Override
            public String createQuery() {
                // The first five placeholders set the columns. Both id slots receive
                // addon.getId(), so the key is not changed, and an id absent from the table
                // updates no row.
                return "UPDATE OR REPLACE `Addon` SET `id` = ?,`d` = ?,`i` = ?,`text` = ?,`title` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, Object o1) {
                Addon addon = (Addon) o1;
                if (addon.getId() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, addon.getId());
                }
                supportSQLiteStatement.bindString(2, AddonDaoImpl.this.converters.downloadsToJson(addon.getD()));
                supportSQLiteStatement.bindString(3, AddonDaoImpl.this.converters.imagesToJson(addon.getI()));
                if (addon.getText() == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, addon.getText());
                }
                if (addon.getTitle() == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, addon.getTitle());
                }
                // Parameter 6 is the id in WHERE.
                if (addon.getId() == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindString(6, addon.getId());
                }
            }
        };
        // created but never used
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        new AtomicBoolean(false);
    }

    @Override
    public Object insertAll(final List<? extends Addon> addons, Continuation<? super Unit> $completion) {
        // true asks Room to run the callable with transaction handling. As a suspending function
        // seen from Java, the method returns Object and its Unit result reaches the caller through
        // $completion.
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                // beginTransaction() is matched by endTransaction() in finally, which runs whether
                // insertion succeeds or throws. setTransactionSuccessful() is reached only after
                // insert(addons) returns.
                AddonDaoImpl.this.__db.beginTransaction();
                try {
                    // The whole list shares this one transaction. If the second of three addons
                    // throws, endTransaction runs without setTransactionSuccessful and none of the
                    // three rows is kept.
                    AddonDaoImpl.this.__insertionAdapterOfAddon.insert(addons);
                    AddonDaoImpl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    AddonDaoImpl.this.__db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object insert(final Addon addon, Continuation<? super Long> $completion) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Long>() {
            @Override
            public Long call() {
                AddonDaoImpl.this.__db.beginTransaction();
                try {
                    // The row id is computed inside try, and endTransaction commits in finally
                    // before the value is delivered through $completion.
                    long _result = AddonDaoImpl.this.__insertionAdapterOfAddon_1.insertAndReturnId(addon);
                    AddonDaoImpl.this.__db.setTransactionSuccessful();
                    return _result;
                } finally {
                    AddonDaoImpl.this.__db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object update(final Addon addon, Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                AddonDaoImpl.this.__db.beginTransaction();
                try {
                    // handle executes the UPDATE, but its affected-row count is not returned, so
                    // the caller cannot tell whether any row matched.
                    AddonDaoImpl.this.__updateAdapterOfAddon.handle(addon);
                    AddonDaoImpl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    AddonDaoImpl.this.__db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object delete(final Addon addon, Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                AddonDaoImpl.this.__db.beginTransaction();
                try {
                    // As with update, the delete count is dropped; deleting an addon that is not
                    // stored completes normally.
                    AddonDaoImpl.this.__deletionAdapterOfAddon.handle(addon);
                    AddonDaoImpl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    AddonDaoImpl.this.__db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public LiveData<List<Addon>> getRandomAddons(int limit) {
        // acquire takes a pooled statement sized for one argument. The limit is bound here, once,
        // so every rerun of the LiveData uses the limit given at this call.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM addon ORDER BY RANDOM() limit ?", 1);
        // In SQLite a negative limit means no limit, so -1 returns every row in random order.
        _statement.bindLong(1, limit);
        // Observes the addon table; false means the query is not wrapped in a transaction.
        // RANDOM() is evaluated again on each run, so every table change that reruns the callable
        // delivers a freshly shuffled selection.
        return this.__db.getInvalidationTracker().createLiveData(new String[]{"addon"}, false, new Callable<List<Addon>>() {
            @Override
            public List<Addon> call() {
                String _tmp;
                String _tmp_1;
                String _tmp_2;
                String _tmp_3;
                String _tmp_4;
                // null passes no cancellation signal, so a started query runs to completion.
                Cursor _cursor = DBUtil.query(AddonDaoImpl.this.__db, _statement, false, null);
                try {
                    // Column positions are looked up once before the loop; getColumnIndexOrThrow
                    // throws IllegalArgumentException if the result lacks one of these names.
                    int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    int _cursorIndexOfD = CursorUtil.getColumnIndexOrThrow(_cursor, "d");
                    int _cursorIndexOfI = CursorUtil.getColumnIndexOrThrow(_cursor, "i");
                    int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
                    int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    // getCount presizes the list; an empty table yields an empty list, not null.
                    ArrayList<Addon> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        // Each nullable column is read as either null or its string, and the five
                        // values go to the Addon constructor in id, downloads, images, text, title
                        // order.
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfId);
                        }
                        if (_cursor.isNull(_cursorIndexOfD)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfD);
                        }
                        // The raw d string, possibly null, is decoded by the same converters
                        // instance that encoded it on write.
                        List<Download> _tmpDownloads = AddonDaoImpl.this.converters.jsonToDownloads(_tmp_1);
                        if (_cursor.isNull(_cursorIndexOfI)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getString(_cursorIndexOfI);
                        }
                        List<Image> _tmpImages = AddonDaoImpl.this.converters.jsonToImages(_tmp_2);
                        if (_cursor.isNull(_cursorIndexOfText)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getString(_cursorIndexOfText);
                        }
                        if (_cursor.isNull(_cursorIndexOfTitle)) {
                            _tmp_4 = null;
                        } else {
                            _tmp_4 = _cursor.getString(_cursorIndexOfTitle);
                        }
                        // Every temporary is reassigned on each row through one branch or the
                        // other, so no value carries over from the previous row.
                        _result.add(new Addon(_tmp, _tmpDownloads, _tmpImages, _tmp_3, _tmp_4));
                    }
                    return _result;
                } finally {
                    // Closing in finally releases the cursor even when a column lookup or a
                    // converter throws.
                    _cursor.close();
                }
            }

            // Every call() of this callable shares the bound statement. It is passed to release() only
            // at finalization, not after each query.
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public LiveData<List<Addon>> getAddonsByTitle(int limit, int offset) {
        // Paging by title: limit 10 with offset 20 returns the 21st to 30th rows in ascending
        // title order. SQLite puts NULL titles before all others in ascending order.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM addon ORDER BY title ASC limit ? offset ? ", 2);
        // limit and offset are fixed at this call, so a different page needs a new call and a new
        // LiveData.
        _statement.bindLong(1, limit);
        _statement.bindLong(2, offset);
        // Any write to addon, including rows replaced by insertAll, reruns this same page with the
        // same limit and offset.
        return this.__db.getInvalidationTracker().createLiveData(new String[]{"addon"}, false, new Callable<List<Addon>>() {
            @Override
            public List<Addon> call() {
                String _tmp;
                String _tmp_1;
                String _tmp_2;
                String _tmp_3;
                String _tmp_4;
                Cursor _cursor = DBUtil.query(AddonDaoImpl.this.__db, _statement, false, null);
                try {
                    int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    int _cursorIndexOfD = CursorUtil.getColumnIndexOrThrow(_cursor, "d");
                    int _cursorIndexOfI = CursorUtil.getColumnIndexOrThrow(_cursor, "i");
                    int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
                    int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    ArrayList<Addon> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfId);
                        }
                        if (_cursor.isNull(_cursorIndexOfD)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfD);
                        }
                        List<Download> _tmpDownloads = AddonDaoImpl.this.converters.jsonToDownloads(_tmp_1);
                        if (_cursor.isNull(_cursorIndexOfI)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getString(_cursorIndexOfI);
                        }
                        List<Image> _tmpImages = AddonDaoImpl.this.converters.jsonToImages(_tmp_2);
                        if (_cursor.isNull(_cursorIndexOfText)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getString(_cursorIndexOfText);
                        }
                        if (_cursor.isNull(_cursorIndexOfTitle)) {
                            _tmp_4 = null;
                        } else {
                            _tmp_4 = _cursor.getString(_cursorIndexOfTitle);
                        }
                        _result.add(new Addon(_tmp, _tmpDownloads, _tmpImages, _tmp_3, _tmp_4));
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
    public LiveData<List<Addon>> getAddonsByIdDesc(int limit, int offset) {
        // cast(id as Int) sorts ids as numbers, not text. The ids "9", "12" and "abc" come out as
        // 12, 9, then "abc", which casts to 0. Rows with equal cast values have no defined order
        // among themselves.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM addon ORDER BY cast(id as Int) DESC limit ? offset ? ", 2);
        _statement.bindLong(1, limit);
        _statement.bindLong(2, offset);
        // The row mapping matches the other queries; only the SQL and its bound page differ.
        return this.__db.getInvalidationTracker().createLiveData(new String[]{"addon"}, false, new Callable<List<Addon>>() {
            @Override
            public List<Addon> call() {
                String _tmp;
                String _tmp_1;
                String _tmp_2;
                String _tmp_3;
                String _tmp_4;
                Cursor _cursor = DBUtil.query(AddonDaoImpl.this.__db, _statement, false, null);
                try {
                    int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    int _cursorIndexOfD = CursorUtil.getColumnIndexOrThrow(_cursor, "d");
                    int _cursorIndexOfI = CursorUtil.getColumnIndexOrThrow(_cursor, "i");
                    int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
                    int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    ArrayList<Addon> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfId);
                        }
                        if (_cursor.isNull(_cursorIndexOfD)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfD);
                        }
                        List<Download> _tmpDownloads = AddonDaoImpl.this.converters.jsonToDownloads(_tmp_1);
                        if (_cursor.isNull(_cursorIndexOfI)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getString(_cursorIndexOfI);
                        }
                        List<Image> _tmpImages = AddonDaoImpl.this.converters.jsonToImages(_tmp_2);
                        if (_cursor.isNull(_cursorIndexOfText)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getString(_cursorIndexOfText);
                        }
                        if (_cursor.isNull(_cursorIndexOfTitle)) {
                            _tmp_4 = null;
                        } else {
                            _tmp_4 = _cursor.getString(_cursorIndexOfTitle);
                        }
                        _result.add(new Addon(_tmp, _tmpDownloads, _tmpImages, _tmp_3, _tmp_4));
                    }
                    // Each run builds a new ArrayList, so each LiveData emission is a new list
                    // object.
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
    public LiveData<List<Addon>> searchAddonsByTitle(String title, int limit) {
        // LIKE gets the argument as given, with no % added, so callers must supply their own
        // wildcards. "stone" matches only a title equal to "stone", ignoring ASCII case.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM addon WHERE title LIKE ? limit ?", 2);
        // A null title binds NULL, and title LIKE NULL is never true, so the list comes back
        // empty.
        if (title == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, title);
        }
        // Without ORDER BY, which rows fill the limit and in what order is left to SQLite.
        _statement.bindLong(2, limit);
        return this.__db.getInvalidationTracker().createLiveData(new String[]{"addon"}, false, new Callable<List<Addon>>() {
            @Override
            public List<Addon> call() {
                String _tmp;
                String _tmp_1;
                String _tmp_2;
                String _tmp_3;
                String _tmp_4;
                Cursor _cursor = DBUtil.query(AddonDaoImpl.this.__db, _statement, false, null);
                try {
                    int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    int _cursorIndexOfD = CursorUtil.getColumnIndexOrThrow(_cursor, "d");
                    int _cursorIndexOfI = CursorUtil.getColumnIndexOrThrow(_cursor, "i");
                    int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
                    int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    ArrayList<Addon> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfId);
                        }
                        if (_cursor.isNull(_cursorIndexOfD)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfD);
                        }
                        List<Download> _tmpDownloads = AddonDaoImpl.this.converters.jsonToDownloads(_tmp_1);
                        if (_cursor.isNull(_cursorIndexOfI)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getString(_cursorIndexOfI);
                        }
                        List<Image> _tmpImages = AddonDaoImpl.this.converters.jsonToImages(_tmp_2);
                        if (_cursor.isNull(_cursorIndexOfText)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getString(_cursorIndexOfText);
                        }
                        if (_cursor.isNull(_cursorIndexOfTitle)) {
                            _tmp_4 = null;
                        } else {
                            _tmp_4 = _cursor.getString(_cursorIndexOfTitle);
                        }
                        _result.add(new Addon(_tmp, _tmpDownloads, _tmpImages, _tmp_3, _tmp_4));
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
}
