package app.data.dao;

import com.melriza.app.model.entity.Favorite;

import h.n_2;

import java.util.concurrent.Callable;

/**
 * Deletes a single Favorite by id in its own transaction and yields the unit value.
 */
public class DeleteFavoriteCallable implements Callable<n_2> {

    public final Favorite favorite;
    public final FavoriteDaoImpl dao;

    public DeleteFavoriteCallable(FavoriteDaoImpl dao, Favorite favorite) {
        this.dao=dao;
        this.favorite=favorite;
    }

    @Override
    public n_2 call() {

        // delete inside a transaction
        dao.database.c();
        try {
            dao.deletionAdapter.f(favorite);
            // Success is set only if the delete returns, so the finally end rolls back a failed
            // delete.
            dao.database.n();
            return n_2.a;

        } finally {
            dao.database.f();
        }
    }

}
