package app.data.dao;

import com.melriza.app.model.entity.Favorite;

import kotlin.Unit;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * Inserts a list of Favorites (OR REPLACE) in one transaction and yields the unit value.
 */
public class InsertAllFavoriteCallable implements Callable<Unit> {

    public final List<? extends Favorite> favorites;
    public final FavoriteDaoImpl dao;

    public InsertAllFavoriteCallable(FavoriteDaoImpl dao, List<? extends Favorite> favorites) {
        this.dao=dao;
        this.favorites=favorites;
    }

    @Override
    public Unit call() {

        // insert the whole list inside one transaction
        dao.database.beginTransaction();
        try {
            // The whole list goes in as one transaction. If any row throws, endTransaction runs
            // without the success mark and no row of the list is kept.
            dao.replacingInsertionAdapter.insert(favorites);
            dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;

        } finally {
            dao.database.endTransaction();
        }
    }

}
