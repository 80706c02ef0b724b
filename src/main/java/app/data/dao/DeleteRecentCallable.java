package app.data.dao;

import com.melriza.app.model.entity.Recent;

import kotlin.Unit;

import java.util.concurrent.Callable;

/**
 * Updates one Recent inside its own transaction and yields the unit value.
 */
public class DeleteRecentCallable implements Callable<Unit> {
    public final Recent recent;
    public final RecentDaoImpl dao;

    public DeleteRecentCallable(RecentDaoImpl dao, Recent recent) {
        this.dao=dao;
        this.recent=recent;
    }

    @Override
    public Unit call() {

        // update inside a transaction
        dao.__db.beginTransaction();
        try {
            dao.__updateAdapterOfRecent.handle(recent);
            // Success is marked only after the adapter returns, so an exception rolls the work
            // back in finally.
            dao.__db.setTransactionSuccessful();
            return Unit.INSTANCE;

        } finally {
            dao.__db.endTransaction();
        }
    }

}
