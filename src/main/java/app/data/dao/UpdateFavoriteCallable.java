package app.data.dao;

import com.melriza.app.model.entity.Favorite;

import kotlin.Unit;

import java.util.concurrent.Callable;

/**
 * Updates a single Favorite by id in its own transaction and yields the unit value.
 */
public class UpdateFavoriteCallable implements Callable<Unit> {

    public final Favorite favorite;
    public final FavoriteDaoImpl dao;

    public UpdateFavoriteCallable(FavoriteDaoImpl dao, Favorite favorite) {
        this.dao=dao;
        this.favorite=favorite;
    }

    @Override
    public Unit call() {

        // update inside a transaction
        dao.database.beginTransaction();
        try {
            // Matches on id. If no row matches, nothing changes and no error is raised. Without
            // the success mark below, endTransaction rolls the update back.
            dao.updateAdapter.handle(favorite);
            dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;

        } finally {
            dao.database.endTransaction();
        }
    }

}
