/*
 * Deletes one Favorite, matched by id, through the dao's delete adapter inside a transaction of
 * its own; if handle throws, endTransaction runs without the success mark and the delete is rolled
 * back.
 */
package app.data.dao;

import com.melriza.app.model.entity.Favorite;

import kotlin.Unit;

import java.util.concurrent.Callable;

public class DeleteFavoriteCallable implements Callable<Unit> {

    public final Favorite favorite;
    public final FavoriteDaoImpl dao;

    public DeleteFavoriteCallable(FavoriteDaoImpl dao, Favorite favorite) {
        this.dao=dao;
        this.favorite=favorite;
    }

    @Override
    public Unit call() {

        // delete inside a transaction
        dao.database.beginTransaction();
        try {
            dao.deletionAdapter.handle(favorite);
            dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;

        } finally {
            dao.database.endTransaction();
        }
    }

}
