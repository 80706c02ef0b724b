package app.data.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.navigation.R$id;

import app.cache.data.TypeConverters;

import com.melriza.app.model.entity.Download;
import com.melriza.app.model.entity.Favorite;
import com.melriza.app.model.entity.Image;

import d.x.g_2;
import d.x.h_2;
import d.x.m_2;
import d.x.o_2;
import d.z.a.f_2;

import h.n_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Room-style DAO for the Favorite table: one insert adapter, one delete adapter and four
 * observable queries that all map rows the same way, plus a blocking count.
 */
public final class FavoriteDaoImpl implements FavoriteDao {
    public final m_2 database;
    public final d.x.h_2<Favorite> insertionAdapter;
    public final g_2<Favorite> deletionAdapter;
    /**
     * Shared by the insert binding and every row mapper, so the JSON written for `d` and `i` is
     * always read back by the same converter.
     */
    public final TypeConverters converters = new TypeConverters();

    public FavoriteDaoImpl(m_2 $database) {
        database = $database;
        new AtomicBoolean(false);

        // OR IGNORE means inserting a Favorite whose key already exists leaves the stored row
        // untouched and does not fail; the returned row id is then not that of a new row.
        insertionAdapter = new h_2<Favorite>($database) {
            @Override
            public String c() {
                return "INSERT OR IGNORE INTO `Favorite` (`type`,`id`,`d`,`i`,`text`,`title`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            public void e(f_2 statement, Favorite value) {
                // Bind indexes are 1-based and must follow the column order in the INSERT text:
                // type, id, d, i, text, title. Reordering either side silently swaps columns.
                if (value.getType() == null) {
                    statement.y(1);
                } else {
                    statement.p(1, value.getType());
                }
                if (value.getId() == null) {
                    statement.y(2);
                } else {
                    statement.p(2, value.getId());
                }
                // The lists are stored as JSON text, and no null check is made here, unlike the
                // plain string columns.
                statement.p(3, converters.downloadsToJson(value.getD()));
                statement.p(4, converters.imagesToJson(value.getI()));
                if (value.getText() == null) {
                    statement.y(5);
                } else {
                    statement.p(5, value.getText());
                }
                if (value.getTitle() == null) {
                    statement.y(6);
                } else {
                    statement.p(6, value.getTitle());
                }

            }

        };

        // Deletion matches on `id` alone, so any Favorite object carrying the same id removes the
        // stored row, whatever its other fields hold.
        deletionAdapter = new g_2<Favorite>($database) {
            @Override
            public String c() {
                return "DELETE FROM `Favorite` WHERE `id` = ?";
            }

            @Override
            public void e(f_2 statement, Favorite value) {
                // A null id binds SQL NULL, and `id = NULL` is never true, so such a delete
                // removes nothing.
                if (value.getId() == null) {
                    statement.y(1);
                } else {
                    statement.p(1, value.getId());
                }
            }

        };

        new AtomicBoolean(false);
    }

    @Override
    public Object insertFavorite(Favorite favorite,
            h.r.d_2<? super Long> continuation) {
        // Runs the insert off the caller as a suspending call; the callable owns the transaction,
        // and the row id reaches the continuation.
        return d.x.d_2.a(database, true, new InsertFavoriteCallable(this, favorite), continuation);
    }

    @Override
    public Object deleteFavorite(Favorite favorite,
            h.r.d_2<? super n_2> continuation) {
        return d.x.d_2.a(database, true, new DeleteFavoriteCallable(this, favorite), continuation);
    }

    @Override
    public LiveData<List<Favorite>> getFavoritesDescById() {
        // The cast makes ids sort numerically rather than as text, so "10" comes after "9" in this
        // descending order. Ids that are not numeric cast to 0 and fall to the end.
        final o_2 _statement = o_2.k("SELECT * from Favorite  ORDER BY cast(id as Int) DESC", 0);
        // The table name list tells the invalidation tracker which table to watch, so the LiveData
        // re-runs this query whenever Favorite changes.
        return database.e_4.b(new String[] {"Favorite"}, false, new Callable<List<Favorite>>() {
            @Override
            public List<Favorite> call() {
                // The same bound statement is reused on every re-run; it is released only in
                // finalize, not after each query.
                final Cursor _cursor = d.x.v.b.b(database, _statement, false, null);
                try {
                    // Columns are looked up by name because the query uses SELECT *, so the
                    // mapping survives a change of column order in the table.
                    final int _cursorIndexOfType = R$id.h(_cursor, "type");
                    final int _cursorIndexOfId = R$id.h(_cursor, "id");
                    final int _cursorIndexOfD = R$id.h(_cursor, "d");
                    final int _cursorIndexOfI = R$id.h(_cursor, "i");
                    final int _cursorIndexOfText = R$id.h(_cursor, "text");
                    final int _cursorIndexOfTitle = R$id.h(_cursor, "title");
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
                        // The converter gets null when the column is NULL, so it has to cope with
                        // a missing JSON value.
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
                        // The constructor order (id, d, i, text, title, type) differs from the
                        // column order; type goes last.
                        _result.add(new Favorite(_tmpId, _tmpD, _tmpI, _tmpText, _tmpTitle, _tmpType));
                    }
                    return _result;
                } finally {
                    // Closing in finally frees the cursor even when a converter throws mid-row.
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                _statement.s();
            }
        });
    }

    @Override
    public LiveData<List<Favorite>> getFavoritesByTitle() {
        // Rows with a NULL title come first, since SQLite sorts NULL before any text in ascending
        // order.
        final o_2 _statement = o_2.k("SELECT * from Favorite ORDER BY title ASC", 0);
        return database.e_4.b(new String[] {"Favorite"}, false, new Callable<List<Favorite>>() {
            @Override
            public List<Favorite> call() {
                final Cursor _cursor = d.x.v.b.b(database, _statement, false, null);
                try {
                    final int _cursorIndexOfType = R$id.h(_cursor, "type");
                    final int _cursorIndexOfId = R$id.h(_cursor, "id");
                    final int _cursorIndexOfD = R$id.h(_cursor, "d");
                    final int _cursorIndexOfI = R$id.h(_cursor, "i");
                    final int _cursorIndexOfText = R$id.h(_cursor, "text");
                    final int _cursorIndexOfTitle = R$id.h(_cursor, "title");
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
                _statement.s();
            }
        });
    }

    @Override
    public LiveData<List<Favorite>> searchFavorites(String title) {
        // The argument is bound as is, so callers must add their own % or _ wildcards; without
        // them LIKE needs an exact match, though SQLite compares ASCII letters without regard to
        // case.
        final o_2 _statement = o_2.k("SELECT * FROM Favorite WHERE title LIKE ?", 1);
        int _argIndex = 1;
        // A null title binds NULL, and LIKE NULL matches no row, so the result is an empty list.
        if (title == null) {
            _statement.y(_argIndex);
        } else {
            _statement.p(_argIndex, title);
        }
        return database.e_4.b(new String[] {"Favorite"}, false, new Callable<List<Favorite>>() {
            @Override
            public List<Favorite> call() {
                final Cursor _cursor = d.x.v.b.b(database, _statement, false, null);
                try {
                    final int _cursorIndexOfType = R$id.h(_cursor, "type");
                    final int _cursorIndexOfId = R$id.h(_cursor, "id");
                    final int _cursorIndexOfD = R$id.h(_cursor, "d");
                    final int _cursorIndexOfI = R$id.h(_cursor, "i");
                    final int _cursorIndexOfText = R$id.h(_cursor, "text");
                    final int _cursorIndexOfTitle = R$id.h(_cursor, "title");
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
                _statement.s();
            }
        });
    }

    @Override
    public LiveData<List<Favorite>> getFavoritesWithLimit(int limit) {
        // A negative limit means no limit in SQLite, and no order is given, so which rows come
        // back is not fixed.
        final o_2 _statement = o_2.k("SELECT * FROM Favorite limit ?", 1);
        int _argIndex = 1;
        _statement.U(_argIndex, limit);
        return database.e_4.b(new String[] {"Favorite"}, false, new Callable<List<Favorite>>() {
            @Override
            public List<Favorite> call() {
                final Cursor _cursor = d.x.v.b.b(database, _statement, false, null);
                try {
                    final int _cursorIndexOfType = R$id.h(_cursor, "type");
                    final int _cursorIndexOfId = R$id.h(_cursor, "id");
                    final int _cursorIndexOfD = R$id.h(_cursor, "d");
                    final int _cursorIndexOfI = R$id.h(_cursor, "i");
                    final int _cursorIndexOfText = R$id.h(_cursor, "text");
                    final int _cursorIndexOfTitle = R$id.h(_cursor, "title");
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
                _statement.s();
            }
        });
    }

    @Override
    public int countById(String id) {
        // A blocking one-shot query: it must not run on the main thread, and it is not observed.
        final o_2 _statement = o_2.k("SELECT COUNT() FROM Favorite where id =?", 1);
        int _argIndex = 1;
        if (id == null) {
            _statement.y(_argIndex);
        } else {
            _statement.p(_argIndex, id);
        }
        // Checks whether this thread may query; the call comes before opening the cursor so a
        // misuse fails before any work is done.
        database.b();
        final Cursor _cursor = d.x.v.b.b(database, _statement, false, null);
        try {
            int _result = 0;
            // COUNT always yields one row; the 0 default only covers an empty cursor.
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            }
            return _result;
        } finally {
            _cursor.close();
            // Unlike the LiveData queries, the statement is released right away because it is used
            // only once.
            _statement.s();
        }
    }




}
