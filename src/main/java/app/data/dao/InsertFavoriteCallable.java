/*
 * Inserts one Favorite through the dao's INSERT OR IGNORE adapter inside its own transaction and
 * returns the row id, which is -1 when a conflicting row is already stored and SQLite skips the
 * insert.
 */
package app.data.dao;

import com.melriza.app.model.entity.Favorite;

import java.util.concurrent.Callable;

public class InsertFavoriteCallable implements Callable<Long> {
    public final Favorite favorite;
    public final FavoriteDaoImpl dao;

    public InsertFavoriteCallable(FavoriteDaoImpl dao, Favorite favorite) {
        this.dao=dao;
        this.favorite=favorite;
    }

    @Override
    public Long call() {

        // insert inside a transaction and return the new row id
        dao.database.beginTransaction();
        try {
            long _result = dao.insertionAdapter.insertAndReturnId(favorite);
            dao.database.setTransactionSuccessful();
            return _result;

        } finally {
            dao.database.endTransaction();
        }
    }

}
