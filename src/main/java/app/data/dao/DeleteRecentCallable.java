package app.data.dao;

import com.melriza.app.model.entity.Recent;

import h.n_2;

import java.util.concurrent.Callable;

/**
 * Removes one Recent inside its own transaction and yields the unit value.
 */
public class DeleteRecentCallable implements Callable<n_2> {
    public final Recent recent;
    public final RecentDaoImpl dao;

    public DeleteRecentCallable(RecentDaoImpl dao, Recent recent) {
        this.dao=dao;
        this.recent=recent;
    }

    @Override
    public n_2 call() {

        // delete inside a transaction
        dao.database.c();
        try {
            dao.updateAdapter.f(recent);
            // Success is marked only after the adapter returns, so an exception rolls the work
            // back in finally.
            dao.database.n();
            return n_2.a;

        } finally {
            dao.database.f();
        }
    }

}
