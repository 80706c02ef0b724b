package app.data.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.navigation.R$id;

import app.ui.base.cache.data.Converters;

import com.melriza.app.model.entity.Addon;
import com.melriza.app.model.entity.Download;
import com.melriza.app.model.entity.Image;

import d.x.m_2;
import d.x.o_2;

import h.n_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Data access for the addon table. Columns d and i hold download and image lists as JSON text
 * through converters. id, text and title are plain strings that may be NULL.
 */
public final class AddonDaoImpl implements AddonDao {
    public final m_2 __db;
    public final d.x.h_2<Addon> __insertionAdapterOfAddon;
    /**
     * One Converters instance serves both the insert binding and every read, so writes and reads
     * use the same JSON form.
     */
    public final Converters converters = new Converters();

    public AddonDaoImpl(m_2 database) {
        this.__db = database;
        this.__insertionAdapterOfAddon = new d.x.h_2(database) {
            @Override
            public String c() {
                // With OR REPLACE, a row that clashes on a unique or primary key is deleted and
                // rewritten instead of rejected, so re-inserting an addon refreshes it.
                return "INSERT OR REPLACE INTO `Addon` (`id`,`d`,`i`,`text`,`title`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void e(d.z.a.f_2 supportSQLiteStatement, Object o1) {
                Addon addon = (Addon) o1;
                if (addon.getId() == null) {
                    supportSQLiteStatement.y(1);
                } else {
                    supportSQLiteStatement.p(1, addon.getId());
                }
                // d and i have no null branch. The lists always go through the converters, unlike
                // id, text and title.
                supportSQLiteStatement.p(2, AddonDaoImpl.this.converters.downloadsToJson(addon.getD()));
                supportSQLiteStatement.p(3, AddonDaoImpl.this.converters.imagesToJson(addon.getI()));
                if (addon.getText() == null) {
                    supportSQLiteStatement.y(4);
                } else {
                    supportSQLiteStatement.p(4, addon.getText());
                }
                if (addon.getTitle() == null) {
                    supportSQLiteStatement.y(5);
                } else {
                    supportSQLiteStatement.p(5, addon.getTitle());
                }
            }
        };
        // created but never used
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        new AtomicBoolean(false);
    }

    /**
     * Hands the whole list to the insertion adapter in one call. An addon whose key already exists
     * replaces the stored row.
     */
    @Override
    public Object insertAll(final List<? extends Addon> addons, h.r.d_2<? super n_2> $completion) {
        return d.x.d_2.a(this.__db, true, new Callable<n_2>() {
            @Override
            public n_2 call() {
                // __db.c() is matched by __db.f() in finally, which runs whether insertion
                // succeeds or throws. __db.n() is reached only after f(addons) returns.
                AddonDaoImpl.this.__db.c();
                try {
                    AddonDaoImpl.this.__insertionAdapterOfAddon.f(addons);
                    AddonDaoImpl.this.__db.n();
                    return n_2.a;
                } finally {
                    AddonDaoImpl.this.__db.f();
                }
            }
        }, $completion);
    }

    @Override
    public LiveData<List<Addon>> getRandomAddons(int limit) {
        // RANDOM() makes each run return a different sample. With limit 5 on a table of 3 rows,
        // all 3 come back.
        final o_2 _statement = o_2.k("SELECT * FROM addon ORDER BY RANDOM() limit ?", 1);
        _statement.U(1, (long) limit);
        return this.__db.e_4.b(new String[]{"addon"}, false, new Callable<List<Addon>>() {
            @Override
            public List<Addon> call() {
                String _tmp;
                String _tmp_1;
                String _tmp_2;
                String _tmp_3;
                String _tmp_4;
                // The cursor is closed in finally, so it is released even when a converter throws
                // while mapping a row.
                Cursor _cursor = d.x.v.b.b(AddonDaoImpl.this.__db, _statement, false, null);
                try {
                    // Column indices are resolved from the column names once, before the loop, so
                    // the mapping does not depend on the column order of SELECT *.
                    int _cursorIndexOfId = R$id.h(_cursor, "id");
                    int _cursorIndexOfD = R$id.h(_cursor, "d");
                    int _cursorIndexOfI = R$id.h(_cursor, "i");
                    int _cursorIndexOfText = R$id.h(_cursor, "text");
                    int _cursorIndexOfTitle = R$id.h(_cursor, "title");
                    // Presized to the row count, so the list does not regrow while rows are added.
                    ArrayList<Addon> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        // A NULL column becomes a null field. For d and i the converters then
                        // receive null.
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
                        // Arguments go in the order id, d, i, text, title.
                        _result.add(new Addon(_tmp, _tmpDownloads, _tmpImages, _tmp_3, _tmp_4));
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // Every call() of this callable shares the bound statement. It is passed to s() only
            // at finalization, not after each query.
            @Override
            public void finalize() {
                _statement.s();
            }
        });
    }

    @Override
    public LiveData<List<Addon>> getAddonsByTitle(int limit, int offset) {
        // Titles sort ascending, and SQLite puts NULL titles first. Example: limit 20 with offset
        // 40 returns rows 41 to 60 of that order.
        final o_2 _statement = o_2.k("SELECT * FROM addon ORDER BY title ASC limit ? offset ? ", 2);
        _statement.U(1, (long) limit);
        _statement.U(2, (long) offset);
        return this.__db.e_4.b(new String[]{"addon"}, false, new Callable<List<Addon>>() {
            @Override
            public List<Addon> call() {
                String _tmp;
                String _tmp_1;
                String _tmp_2;
                String _tmp_3;
                String _tmp_4;
                Cursor _cursor = d.x.v.b.b(AddonDaoImpl.this.__db, _statement, false, null);
                try {
                    // Row mapping is the same as in getRandomAddons. A column change must be made
                    // in all four readers.
                    int _cursorIndexOfId = R$id.h(_cursor, "id");
                    int _cursorIndexOfD = R$id.h(_cursor, "d");
                    int _cursorIndexOfI = R$id.h(_cursor, "i");
                    int _cursorIndexOfText = R$id.h(_cursor, "text");
                    int _cursorIndexOfTitle = R$id.h(_cursor, "title");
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
                _statement.s();
            }
        });
    }

    @Override
    public LiveData<List<Addon>> getAddonsByIdDesc(int limit, int offset) {
        // The cast sorts ids as numbers. As text, "9" would come before "10" in descending order;
        // as integers, 10 comes first. Ids without a leading number cast to 0 and follow all
        // positive ids.
        final o_2 _statement = o_2.k("SELECT * FROM addon ORDER BY cast(id as Int) DESC limit ? offset ? ", 2);
        _statement.U(1, (long) limit);
        _statement.U(2, (long) offset);
        return this.__db.e_4.b(new String[]{"addon"}, false, new Callable<List<Addon>>() {
            @Override
            public List<Addon> call() {
                String _tmp;
                String _tmp_1;
                String _tmp_2;
                String _tmp_3;
                String _tmp_4;
                Cursor _cursor = d.x.v.b.b(AddonDaoImpl.this.__db, _statement, false, null);
                try {
                    int _cursorIndexOfId = R$id.h(_cursor, "id");
                    int _cursorIndexOfD = R$id.h(_cursor, "d");
                    int _cursorIndexOfI = R$id.h(_cursor, "i");
                    int _cursorIndexOfText = R$id.h(_cursor, "text");
                    int _cursorIndexOfTitle = R$id.h(_cursor, "title");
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
                _statement.s();
            }
        });
    }

    @Override
    public LiveData<List<Addon>> searchAddonsByTitle(String title, int limit) {
        // LIKE uses the pattern as given. The caller must add % wildcards, as in "%sword%", or
        // only whole-title matches are found. SQLite compares ASCII letters here without regard to
        // case.
        final o_2 _statement = o_2.k("SELECT * FROM addon WHERE title LIKE ? limit ?", 2);
        // A null title binds NULL, and LIKE NULL matches no row, so the query returns an empty
        // list.
        if (title == null) {
            _statement.y(1);
        } else {
            _statement.p(1, title);
        }
        _statement.U(2, (long) limit);
        return this.__db.e_4.b(new String[]{"addon"}, false, new Callable<List<Addon>>() {
            @Override
            public List<Addon> call() {
                String _tmp;
                String _tmp_1;
                String _tmp_2;
                String _tmp_3;
                String _tmp_4;
                Cursor _cursor = d.x.v.b.b(AddonDaoImpl.this.__db, _statement, false, null);
                try {
                    int _cursorIndexOfId = R$id.h(_cursor, "id");
                    int _cursorIndexOfD = R$id.h(_cursor, "d");
                    int _cursorIndexOfI = R$id.h(_cursor, "i");
                    int _cursorIndexOfText = R$id.h(_cursor, "text");
                    int _cursorIndexOfTitle = R$id.h(_cursor, "title");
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
                _statement.s();
            }
        });
    }
}
