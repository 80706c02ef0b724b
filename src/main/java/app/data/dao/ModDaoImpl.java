package app.data.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.navigation.R$id;

import app.cache.data.TypeConverters;

import com.melriza.app.model.entity.Download;
import com.melriza.app.model.entity.Image;
import com.melriza.app.model.entity.Mod;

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
 * Room-style DAO for the Mod table: one bulk insert plus four paged or limited LiveData queries
 * that map rows the same way.
 */
public final class ModDaoImpl implements ModDao {
    public final m_2 database;
    public final d.x.h_2<Mod> insertionAdapter;
    public final TypeConverters converters = new TypeConverters();

    public ModDaoImpl(m_2 $database) {
        database = $database;

        // OR REPLACE means a Mod whose key already exists overwrites the stored row, so a
        // refreshed list replaces the older copies.
        insertionAdapter = new h_2<Mod>($database) {
            @Override
            public String c() {
                return "INSERT OR REPLACE INTO `Mod` (`id`,`d`,`i`,`text`,`title`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void e(f_2 statement, Mod value) {
                // Bind order must match the column list: id, d, i, text, title.
                if (value.getId() == null) {
                    statement.y(1);
                } else {
                    statement.p(1, value.getId());
                }
                statement.p(2, converters.downloadsToJson(value.getD()));
                statement.p(3, converters.imagesToJson(value.getI()));
                if (value.getText() == null) {
                    statement.y(4);
                } else {
                    statement.p(4, value.getText());
                }
                if (value.getTitle() == null) {
                    statement.y(5);
                } else {
                    statement.p(5, value.getTitle());
                }

            }
        };
        new AtomicBoolean(false);

        new AtomicBoolean(false);

        new AtomicBoolean(false);
    }

    @Override
    public Object insertAll(List<? extends Mod> list,
            h.r.d_2<? super n_2> continuation) {
        // The whole list is written in one transaction, so a failure part way through rolls back
        // every row, not only the failing one.
        return d.x.d_2.a(database, true, new Callable<n_2>() {
            @Override
            public n_2 call() {
                // insert the whole list inside one transaction
                database.c();
                try {
                    // An empty list commits a transaction with no rows written.
                    insertionAdapter.f(list);
                    database.n();
                    return n_2.a;
                } finally {
                    database.f();
                }
            }
        }, continuation);
    }

    @Override
    public LiveData<List<Mod>> getModsByTitle(int limit, int offset) {
        // Paging: limit 20 with offset 40 returns rows 41 to 60 in title order. Rows sharing a
        // title have no fixed order between them, so a page boundary can repeat or skip one of
        // them.
        final o_2 _statement = o_2.k("SELECT * FROM Mod ORDER BY title ASC limit ? offset ? ", 2);
        int _argIndex = 1;
        _statement.U(_argIndex, limit);
        _argIndex = 2;
        _statement.U(_argIndex, offset);
        // Watches the Mod table, so every insertAll refreshes the pages that are observed.
        return database.e_4.b(new String[] {"Mod"}, false, new Callable<List<Mod>>() {
            @Override
            public List<Mod> call() {
                final Cursor _cursor = d.x.v.b.b(database, _statement, false, null);
                try {
                    final int _cursorIndexOfId = R$id.h(_cursor, "id");
                    final int _cursorIndexOfD = R$id.h(_cursor, "d");
                    final int _cursorIndexOfI = R$id.h(_cursor, "i");
                    final int _cursorIndexOfText = R$id.h(_cursor, "text");
                    final int _cursorIndexOfTitle = R$id.h(_cursor, "title");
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
                        // The Mod constructor order matches the column order, unlike Favorite,
                        // which takes type last.
                        _result.add(new Mod(_tmpId, _tmpD, _tmpI, _tmpText, _tmpTitle));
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
    public LiveData<List<Mod>> getModsByIdDesc(int limit, int offset) {
        // The cast gives numeric order: ids 9, 10, 100 come back as 100, 10, 9. A text sort would
        // give 9, 100, 10.
        final o_2 _statement = o_2.k("SELECT * FROM Mod ORDER BY cast(id as Int) DESC limit ? offset ? ", 2);
        int _argIndex = 1;
        _statement.U(_argIndex, limit);
        _argIndex = 2;
        _statement.U(_argIndex, offset);
        return database.e_4.b(new String[] {"Mod"}, false, new Callable<List<Mod>>() {
            @Override
            public List<Mod> call() {
                final Cursor _cursor = d.x.v.b.b(database, _statement, false, null);
                try {
                    final int _cursorIndexOfId = R$id.h(_cursor, "id");
                    final int _cursorIndexOfD = R$id.h(_cursor, "d");
                    final int _cursorIndexOfI = R$id.h(_cursor, "i");
                    final int _cursorIndexOfText = R$id.h(_cursor, "text");
                    final int _cursorIndexOfTitle = R$id.h(_cursor, "title");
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
                _statement.s();
            }
        });
    }

    @Override
    public LiveData<List<Mod>> searchMods(String title, int limit) {
        // Argument 1 is the pattern and argument 2 the limit; the bind indexes below must stay in
        // that order.
        final o_2 _statement = o_2.k("SELECT * FROM Mod WHERE title LIKE ? limit?", 2);
        int _argIndex = 1;
        if (title == null) {
            _statement.y(_argIndex);
        } else {
            _statement.p(_argIndex, title);
        }
        _argIndex = 2;
        _statement.U(_argIndex, limit);
        return database.e_4.b(new String[] {"Mod"}, false, new Callable<List<Mod>>() {
            @Override
            public List<Mod> call() {
                final Cursor _cursor = d.x.v.b.b(database, _statement, false, null);
                try {
                    final int _cursorIndexOfId = R$id.h(_cursor, "id");
                    final int _cursorIndexOfD = R$id.h(_cursor, "d");
                    final int _cursorIndexOfI = R$id.h(_cursor, "i");
                    final int _cursorIndexOfText = R$id.h(_cursor, "text");
                    final int _cursorIndexOfTitle = R$id.h(_cursor, "title");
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
                _statement.s();
            }


        });
    }
    
    @Override
    public LiveData<List<Mod>> getRandomMods(int limit) {
        // RANDOM() sorts the whole table on every run, and each table change re-runs it, so
        // observers get a fresh random set each time.
        final o_2 _statement = o_2.k("SELECT * FROM mod ORDER BY RANDOM() limit ?", 1);
        int _argIndex = 1;
        _statement.U(_argIndex, limit);
        // The lowercase table name still matches, because SQLite table names ignore case.
        return database.e_4.b(new String[] {"mod"}, false, new Callable<List<Mod>>() {
            @Override
            public List<Mod> call() {
                final Cursor _cursor = d.x.v.b.b(database, _statement, false, null);
                try {
                    final int _cursorIndexOfId = R$id.h(_cursor, "id");
                    final int _cursorIndexOfD = R$id.h(_cursor, "d");
                    final int _cursorIndexOfI = R$id.h(_cursor, "i");
                    final int _cursorIndexOfText = R$id.h(_cursor, "text");
                    final int _cursorIndexOfTitle = R$id.h(_cursor, "title");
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
                _statement.s();
            }
        });
    }
}
