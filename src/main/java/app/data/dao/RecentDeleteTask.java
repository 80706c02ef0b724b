/*
 * Wraps one Recent deletion on RecentDaoImpl's database as a Callable, so the work runs on
 * whichever thread invokes call(); it shares the DAO's database and deletion adapter rather than
 * holding its own.
 */
package app.data.dao;

import com.melriza.app.model.entity.Recent;

import kotlin.Unit;

import java.util.concurrent.Callable;

/**
 * Deletes one Recent by id in its own transaction and yields the unit value.
 */
public class RecentDeleteTask implements Callable<Unit> {
    public final RecentDaoImpl dao;
    public final Recent recent;

    public RecentDeleteTask(RecentDaoImpl dao, Recent recent) {
        this.dao = dao;
        this.recent = recent;
    }

    @Override
    public Unit call() {
        // If handle throws, setTransactionSuccessful is skipped, so endTransaction in finally
        // rolls the deletion back and the exception reaches the caller.
        this.dao.__db.beginTransaction();
        try {
            this.dao.__deletionAdapterOfRecent.handle(this.recent);
            this.dao.__db.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.__db.endTransaction();
        }
    }
}
